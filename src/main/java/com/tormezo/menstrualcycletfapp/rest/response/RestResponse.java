package com.tormezo.menstrualcycletfapp.rest.response;

/**
 * Common envelope for server replies; callers check isSuccess before trusting data or code.
 */
public class RestResponse<T> {
    boolean success;
    int code;
    T data;
    String message;

    public int getCode() {
        return code;
    }

    /**
     * Callers holding a raw RestResponse get the payload as Object and cast it to the expected type.
     */
    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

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
     * Returns the payload as Object, so callers must cast it to the expected type.
     */
    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

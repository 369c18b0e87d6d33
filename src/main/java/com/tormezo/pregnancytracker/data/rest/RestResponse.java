/*
 * Response envelope that Gson fills by field name; getData returns the payload untyped, so callers
 * cast it.
 */
package com.tormezo.pregnancytracker.data.rest;

public class RestResponse<T> {

    boolean isError;

    T data;

    String message;

    int error;

    public Object getData() {
        return data;
    }

    public boolean isError() {
        return isError;
    }
}

package com.tormezo.menstrualcycletfapp.rest;

import android.content.Context;

/**
 * What a call hands to ErrorHandlingTransformer: the context for its messages, the endpoint name
 * and the tag it reports errors under.
 */
public class RequestParams {
    private final Context context;
    private final String endpoint;
    private final String tag;

    public RequestParams(Context context, String endpoint, String tag) {
        this.context = context;
        this.endpoint = endpoint;
        this.tag = tag;
    }

    public Context getContext() {
        return context;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getTag() {
        return tag;
    }
}

package com.tormezo.pregnancytracker;

/**
 * Wrapper class for managing string resources.
 */
public final class StringResources {
    private StringResources() {
    }

    /**
     * Resource ids; resolve the text through a Context before use.
     */
    public static final int shareText = R.string.share_text;

    public static final int shareSubject = R.string.share_subject;

    public static final int serviceError = R.string.service_error;

    public static final int networkError = R.string.network_error;
}

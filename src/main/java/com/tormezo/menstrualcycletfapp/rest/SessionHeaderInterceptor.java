package com.tormezo.menstrualcycletfapp.rest;

import android.content.Context;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import app.common.DisplayUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session token of the logged-in user, the app language and the device id to every
 * request. The token is read on each request, so a login or logout applies to the next call.
 */
public class SessionHeaderInterceptor implements Interceptor {
    private final Context context;
    private final UserManager userManager;
    private final AppPreferences appPreferences;

    public SessionHeaderInterceptor(Context context, UserManager userManager, AppPreferences appPreferences) {
        this.context = context;
        this.userManager = userManager;
        this.appPreferences = appPreferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = userManager.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("sessionToken", token);
        }
        builder.header("language", appPreferences.getLanguage());
        builder.header("deviceId", DisplayUtils.getDeviceId(context));
        return chain.proceed(builder.build());
    }
}

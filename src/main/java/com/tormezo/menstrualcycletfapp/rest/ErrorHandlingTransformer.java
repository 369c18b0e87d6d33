/*
 * Wraps an Rx request stream so that subscribers receive failures as RuntimeExceptions with a
 * user-facing message. Upstream errors go through createErrorObservable and emitError, which pick
 * a no-internet or server message and log the error. Each emitted item then passes through
 * checkResponse, which turns an unsuccessful RestResponse into an error or acts on its code.
 * Subscription runs on the io scheduler, and items arrive on the Android main thread.
 */
package com.tormezo.menstrualcycletfapp.rest;

import android.content.Context;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;
import com.google.gson.stream.MalformedJsonException;

import app.common.DisplayUtils;
import app.common.JsonUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import logging.Logger;

import retrofit2.HttpException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class ErrorHandlingTransformer<T> implements ObservableTransformer<T, T> {
    /**
     * This may be null; message lookups and the network check then fall back to the application
     * context from Injector.
     */
    private Context context;
    private String endpoint;
    private String tag;

    public ErrorHandlingTransformer(Context context, String endpoint, String tag) {
        this.context = context;
        this.endpoint = endpoint;
        this.tag = tag;
    }

    private static Context appContext() {
        return Injector.INSTANCE.appComponent().getContext();
    }

    /**
     * Runs on every emitted item; an object that is not a RestResponse passes unchecked, and a
     * successful RestResponse is only logged.
     */
    private void checkResponse(Object responseObject) {
        if (responseObject instanceof RestResponse) {
            RestResponse restResponse = (RestResponse) responseObject;
            Logger.debug("----response: " + JsonUtils.toJson(restResponse));
            if (!restResponse.isSuccess()) {
                if (restResponse.getCode() == 403) {
                    // Returns without error when no user is logged in; otherwise
                    // handleForbiddenSession logs out and returns true, so a 403 never reaches the
                    // throw below.
                    if (!Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn() || handleForbiddenSession()) {
                        return;
                    }
                } else if (restResponse.getCode() == 410) {
                    // A 410 opens the update alert and then still falls through to the throw, so
                    // the subscriber also gets an error.
                    showAppUpdateAlert(restResponse.getMessage());
                } else if (restResponse.getCode() == 423 || restResponse.getCode() == 409) {
                    return;
                }
                Logger.debug("----API success:false, %s", tag);
                // This is thrown inside doOnNext, which comes after onErrorResumeNext in apply, so
                // it reaches the subscriber with the server's message rather than being remapped
                // by emitError.
                throw new RuntimeException(restResponse.getMessage());
            }
        }
    }

    private ObservableSource<T> createErrorObservable(Throwable throwable) {
        return Observable.create(emitter -> emitError(throwable, emitter));
    }

    private void emitError(Throwable throwable, ObservableEmitter<T> emitter) {
        String message;
        // Gson's MalformedJsonException is an IOException, so it must be tested before the
        // IOException branch to count as a server error rather than a lost connection.
        if (throwable instanceof MalformedJsonException) {
            message = getServerErrorMessage(this.context);
            Logger.error(throwable, "Service error");
            DisplayUtils.logApiError(this.endpoint, this.tag, new Exception(throwable));
        } else if ((throwable instanceof IOException) || !DisplayUtils.isNetworkAvailable(resolveContext())) {
            message = getNoInternetMessage(this.context);
        } else {
            String serverErrorMessage = getServerErrorMessage(this.context);
            Logger.error(throwable, "Service error");
            if (throwable instanceof HttpException) {
                DisplayUtils.logApiError(this.endpoint, this.tag, new Exception("APIHttpException:", throwable));
            } else {
                DisplayUtils.logApiError(this.endpoint, this.tag, new Exception(throwable));
            }
            message = serverErrorMessage;
        }
        // tryOnError drops the error if the emitter was disposed in the meantime; the original
        // throwable is kept as the cause.
        if (!emitter.isDisposed()) {
            emitter.tryOnError(new RuntimeException(message, throwable));
        }
    }

    public static String getNoInternetMessage(Context context) {
        return context != null ? context.getString(R.string.error_internet_connection) : appContext().getString(R.string.error_internet_connection);
    }

    public static String getServerErrorMessage(Context context) {
        return context != null ? context.getString(R.string.error_server) : appContext().getString(R.string.error_server);
    }

    /**
     * Returns false only when no user is logged in; otherwise it logs out and relaunches the app
     * if any activity is active.
     */
    private boolean handleForbiddenSession() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        if (!appComponent.getUserManager().isUserLoggedIn()) {
            return false;
        }
        appComponent.getUserManager().logout();
        if (appComponent.getActivityLifecycleTracker().hasActiveActivities()) {
            restartApp();
        }
        return true;
    }

    private void restartApp() {
        // Falls back to MainActivity's intent when the package has no launch intent; the flags
        // clear the existing task, so the relaunch starts with an empty back stack.
        Intent launchIntentForPackage = appContext().getPackageManager().getLaunchIntentForPackage(appContext().getPackageName());
        if (launchIntentForPackage == null) {
            launchIntentForPackage = MainActivity.createIntent(appContext(), false);
        }
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext().startActivity(launchIntentForPackage);
    }

    private Context resolveContext() {
        Context context = this.context;
        return context == null ? appContext() : context;
    }

    private void showAppUpdateAlert(String message) {
        if (Injector.INSTANCE.appComponent().getActivityLifecycleTracker().isInForeground()) {
            // Shown only in the foreground; FLAG_ACTIVITY_NEW_TASK is needed to start from the
            // application context.
            AppUpdateAlertActivity.startWithFlags(appContext(), null, message, true, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Because onErrorResumeNext sits before doOnNext, only upstream errors are converted by
        // emitError; observeOn delivers both items and errors on the main thread.
        return upstream.onErrorResumeNext(throwable -> createErrorObservable(throwable)).doOnNext(response -> checkResponse(response))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Maps failures from a network Observable into a RuntimeException whose message is a localized
 * network-error or service-error string, with the original failure kept as its cause. apply()
 * swaps an upstream error for an Observable from createErrorSingle, which only calls emitError.
 * emitError picks the message and, for service errors, logs the failure under the logTag and
 * logName given to the constructor. ArticleDetailActivity tells a network failure apart by
 * comparing the resulting message to getNetworkErrorMessage.
 */
package com.tormezo.pregnancytracker.data.rest;

import android.content.Context;

import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.StringResources;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.HttpException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import timber.log.Timber;

import app.util.CommonUtils;

/**
 * Turns any upstream failure into a RuntimeException whose message can be shown to the user,
 * keeping the cause attached. It also moves work to the io scheduler and delivers the result on
 * the Android main thread.
 */
public class ErrorTransformer implements ObservableTransformer {

    /**
     * May be null; resolveContext and the static message helpers then fall back to the application
     * context from PTInjector.
     */
    private Context context;
    private String logTag;
    private String logName;

    public ErrorTransformer(Context context, String logTag, String logName) {
        this.context = context;
        this.logTag = logTag;
        this.logName = logName;
    }

    private static Context getAppContext() {
        return PTInjector.INSTANCE.getContext();
    }

    private Context resolveContext() {
        return context != null ? context : getAppContext();
    }

    public static String getNetworkErrorMessage(Context context) {

        return context != null? context.getString(StringResources.networkError) : getAppContext().getString(StringResources.networkError);
    }

    public static String getServiceErrorMessage(Context context) {

        return context != null? context.getString(StringResources.serviceError) : getAppContext().getString(StringResources.serviceError);
    }

    private void emitError(Throwable throwable, ObservableEmitter emitter){

        String message;
        // MalformedJsonException is an IOException, so it must be tested before the IOException
        // branch, or malformed responses would be reported as network errors.
        if(throwable instanceof MalformedJsonException){

            message = getServiceErrorMessage(context);

            Timber.e(throwable, "Service error");

            CommonUtils.logApiError(logTag, logName, new Exception(throwable));
        }
        else if(throwable instanceof IOException || !CommonUtils.hasInternetAccess(resolveContext())){

            // Network failures, and any failure while the device has no internet, only get the
            // message and are not logged.
            message = getNetworkErrorMessage(context);

        }else {

            message = getServiceErrorMessage(context);

            Timber.e(throwable, "Service error");

            if (throwable instanceof HttpException){
                CommonUtils.logApiError(logTag, logName, new Exception("APIHttpException:", (HttpException)throwable));
            }
            else {
                CommonUtils.logApiError(logTag, logName, new Exception(throwable));
            }
        }

        if (!emitter.isDisposed()) {
            emitter.tryOnError(new RuntimeException(message, throwable));
        }
    }

    private ObservableSource createErrorSingle(Throwable error){

        return Observable.create(emitter -> emitError(error, emitter));
    }


    @Override
    public ObservableSource apply(Observable upstream) {

        // Upstream work subscribes on the io scheduler, and every value or mapped error reaches
        // the subscriber on the main thread, so callers can update views directly.
        return upstream
                //on error resume with a custom error message
                .onErrorResumeNext(error -> createErrorSingle((Throwable) error))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Dagger module that builds the singleton RestApi from Retrofit, using Gson for JSON and RxJava 3
 * Observables, and a separate singleton OkHttpClient.
 */
package com.tormezo.pregnancytracker.data.rest;

import dagger.Module;
import dagger.Provides;

import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.R;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RestModule {

    @Provides @Singleton
    RestApi provideRestApi(){

        // The base URL comes from a string resource through PTInjector's context, so that context
        // must be set before RestApi is first provided; Retrofit rejects a base URL that does not
        // end in a slash.
        String baseUrl = PTInjector.INSTANCE.getContext().getString(R.string.pt_content_base_url);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        return retrofit.create(RestApi.class);
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient() {

        // Connect, write and read each wait up to two minutes before timing out.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES);

        return builder.build();
    }

}

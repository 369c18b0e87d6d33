package com.tormezo.pregnancytracker.data.rest;

import dagger.Module;
import dagger.Provides;

import j5.g_2;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class RestModule {

    @Provides @Singleton
    RestApi provideRestApi(){

        // Each path in RestApi is resolved against this base, so it must keep its trailing slash.
        String baseUrl = "https://www.pregnancy-content.example/conteudo/";
        Retrofit retrofit = new Retrofit.Builder().c(baseUrl)
                .b(w6.a_2.f())
                .a(g_2.d())
                .e();

        return retrofit.b(RestApi.class);
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient() {

        // Two-minute limits on each timeout setting leave room for large pages on slow links.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .c(2, TimeUnit.MINUTES)
                .I(2, TimeUnit.MINUTES)
                .H(2, TimeUnit.MINUTES);

        return builder.b();
    }

}

/*
 * Retrofit endpoints for week pages and articles; each answer is wrapped in RestResponse and
 * delivered as an Observable. Weeks are strings because DownloadPregnancyDataJob requests weeks 1
 * to 3 as one non-numeric value.
 */
package com.tormezo.pregnancytracker.data.rest;

import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestApi {

    @GET("wp-json/customapi/v2/getweekpage")
    Observable<RestResponse<WeekPage>> getWeekPage(@Query("week") String week);

    @GET("wp-json/customapi/v2/getpastweekpage")
    Observable<RestResponse<WeekPage>> getPastWeekPage(@Query("week") String week);

    @GET("wp-json/customapi/v2/getarticle_new_app/")
    Observable<RestResponse<Article>> getArticle(@Query("id") String id);
}

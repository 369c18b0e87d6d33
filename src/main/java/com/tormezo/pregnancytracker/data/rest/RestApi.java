package com.tormezo.pregnancytracker.data.rest;

import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;

import u5.l_2;

import x6.f_2;
import x6.t_2;

/**
 * Endpoints are relative to the base URL in RestModule. Week is passed as a string because weeks 1
 * to 3 share the key "1a3".
 */
public interface RestApi {

    @f_2("wp-json/customapi/v2/getweekpage")
    l_2<RestResponse<WeekPage>> getWeekPage(@t_2("week") String week);

    /**
     * Past-week pages hold the same WeekPage shape but are stored apart, keyed by completed mode.
     */
    @f_2("wp-json/customapi/v2/getpastweekpage")
    l_2<RestResponse<WeekPage>> getPastWeekPage(@t_2("week") String week);

    @f_2("wp-json/customapi/v2/getarticle_new_app/")
    l_2<RestResponse<Article>> getArticle(@t_2("id") String id);
}

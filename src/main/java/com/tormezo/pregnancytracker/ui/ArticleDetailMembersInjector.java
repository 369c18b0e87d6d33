/*
 * Static helpers that set ArticleDetailActivity's two injected fields directly; this works because
 * those fields are package-private and this class is in the same package.
 */
package com.tormezo.pregnancytracker.ui;

import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.rest.RestApi;

import dagger.MembersInjector;

public abstract class ArticleDetailMembersInjector implements MembersInjector<ArticleDetailActivity> {
    public static void injectRestApi(ArticleDetailActivity instance, RestApi restApi) {
        instance.restApi = restApi;
    }

    public static void injectArticleDao(ArticleDetailActivity instance, ArticleStore articleDao) {
        instance.articleDao = articleDao;
    }
}

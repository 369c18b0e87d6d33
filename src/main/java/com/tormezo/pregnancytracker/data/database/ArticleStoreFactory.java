/*
 * Provider for ArticleStore. On each get it fetches a Context and an article DAO from its two
 * wrapped providers and passes them to newInstance. Each call builds a new ArticleStore, and the
 * factory keeps no instance of its own.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class ArticleStoreFactory implements Provider {

    private final Provider contextProvider;
    private final Provider daoProvider;

    public ArticleStoreFactory(Provider contextProvider2, Provider daoProvider2) {
        this.contextProvider = contextProvider2;
        this.daoProvider = daoProvider2;
    }

    public static ArticleStoreFactory create(Provider contextProvider2, Provider daoProvider2) {
        return new ArticleStoreFactory(contextProvider2, daoProvider2);
    }

    /**
     * The DAO arrives untyped here and is handed to the constructor, which declares it as an
     * Article DAO keyed by String.
     */
    public static ArticleStore newInstance(Context context, RuntimeExceptionDao articleDao) {
        return new ArticleStore(context, articleDao);
    }

    @Override
    public ArticleStore get() {
        return newInstance((Context) this.contextProvider.get(), (RuntimeExceptionDao) this.daoProvider.get());
    }
}

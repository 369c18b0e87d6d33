/*
 * Declares what the component provides: WorkManager, two stores and preferences besides the
 * context and API, plus injection for the article detail screen and the content web fragment.
 * DaggerPTComponent implements it and PTInjector hands out the instance.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;
import com.tormezo.pregnancytracker.data.database.WeekPageStore;
import com.tormezo.pregnancytracker.data.rest.RestApi;
import com.tormezo.pregnancytracker.ui.ArticleDetailActivity;
import com.tormezo.pregnancytracker.ui.ContentWebFragment;

/**
 * The pregnancy module's component: its context, stores, preferences and content API.
 */
public interface PTComponent {
    Context context();
    WorkManager workManager();
    RestApi restApi();
    WeekPageStore weekPageStore();
    ArticleStore articleStore();
    PregnancyPrefs pregnancyPrefs();
    void inject(ArticleDetailActivity activity);
    void inject(ContentWebFragment fragment);
}

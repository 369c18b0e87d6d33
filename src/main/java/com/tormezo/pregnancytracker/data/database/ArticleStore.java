/*
 * Keeps downloaded Article rows in the database and keeps per-mode "all articles downloaded" flags
 * in shared preferences. saveArticle inserts or replaces a row by its id, getArticle looks a row
 * up by id, and hasArticle is getArticle tested against null. Database errors are logged as
 * non-fatal and become a silent no-op or a null result.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormezo.pregnancytracker.data.model.Article;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

import javax.inject.Inject;

import app.util.CommonUtils;

public class ArticleStore {

    private RuntimeExceptionDao articleDao;
    private final SharedPreferences preferences;

    @Inject
    public ArticleStore(Context context, RuntimeExceptionDao<Article, String> articleDao) {
        this.articleDao = articleDao;
        // The application context keeps this long-lived store from holding an activity.
        // PregnancyPrefs and PregnancyGuidePrefs open the same preferences file.
        preferences = context.getApplicationContext().getSharedPreferences("pregnancy_tracker_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so saves from different threads run one at a time, though reads are not locked.
     * A null article is ignored.
     */
    public synchronized void saveArticle(Article article) {
        if (article == null) {
            return;
        }
        try {
            articleDao.createOrUpdate(article);
        } catch (Exception e) {
            CommonUtils.logNonFatal(e);
        }
    }

    public Article getArticle(String articleId) {
        try {
            // Matches on the id column, so at most one row is expected, and the first one is
            // returned.
            List<Article> articleList = articleDao.queryBuilder().where().eq(Article.FIELD_ID, articleId).query();
            if (articleList == null || articleList.isEmpty()) {
                return null;
            }
            return articleList.get(0);
        } catch (Exception e) {
            CommonUtils.logNonFatal(e);
        }
        return null;
    }

    public boolean isAllArticlesDownloaded(boolean isCompletedWeekMode) {
        // Completed-week mode and normal mode each have their own key, so finishing one set does
        // not mark the other. A flag that was never set reads as false.
        return preferences.getBoolean(isCompletedWeekMode ? "is_all_completed_mode_articles_downloaded" : "is_all_articles_downloaded", false);
    }

    public boolean hasArticle(String articleId) {
        return getArticle(articleId) != null;
    }

    public void setAllArticlesDownloaded(boolean isCompletedWeekMode) {
        preferences.edit().putBoolean(isCompletedWeekMode ? "is_all_completed_mode_articles_downloaded" : "is_all_articles_downloaded", true).apply();
    }
}

/*
 * Creates and opens the app's SQLite database through OrmLite, with the WeekPage and Article
 * tables. The constructor fixes the file name and schema version. The framework calls onCreate
 * only when no database file exists yet, and onCreate runs createTables. If table creation throws,
 * the app's data is cleared and the error is logged as non-fatal rather than rethrown.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import app.util.CommonUtils;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "PregnancyTracker.db";

    @Inject
    public AppDatabaseHelper(Context context) {
        // A null cursor factory makes SQLite use its default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Both tables are created in one try block, so a failure on WeekPage also skips Article.
     */
    private void createTables(ConnectionSource connectionSource) {

        try {
            TableUtils.createTable(connectionSource, WeekPage.class);
            TableUtils.createTable(connectionSource, Article.class);

        } catch (SQLException e) {
            CommonUtils.clearAppData(PTInjector.INSTANCE.ptComponent().context());
            CommonUtils.logNonFatal(e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}

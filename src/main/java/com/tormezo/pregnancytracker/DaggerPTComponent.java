/*
 * Builds the pregnancy module's object graph from a Context and a RestModule and answers the
 * PTComponent accessors from it. The constructor runs initialize once, creating every provider
 * before any accessor or inject method can be called; accessors then just call get on the matching
 * provider. The two stores receive their ORMLite DAOs through lambdas that reach the shared
 * database helper when invoked, so the helper is first created when one of those lambdas runs.
 * workManager is the one accessor with no provider behind it.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import androidx.work.WorkManager;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.tormezo.pregnancytracker.data.database.AppDatabaseHelper;
import com.tormezo.pregnancytracker.data.database.AppDatabaseHelperFactory;
import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.database.ArticleStoreFactory;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefsFactory;
import com.tormezo.pregnancytracker.data.database.WeekPageStore;
import com.tormezo.pregnancytracker.data.database.WeekPageStoreFactory;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.data.rest.RestApi;
import com.tormezo.pregnancytracker.data.rest.RestModule;
import com.tormezo.pregnancytracker.data.rest.RestModuleFactory;
import com.tormezo.pregnancytracker.ui.ArticleDetailActivity;
import com.tormezo.pregnancytracker.ui.ArticleDetailMembersInjector;
import com.tormezo.pregnancytracker.ui.ContentWebFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component of the pregnancy module. Every binding except the context is wrapped in DoubleCheck,
 * so each is created once per component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPTComponent implements PTComponent {
  private Provider<Context> contextProvider;

  private Provider<AppDatabaseHelper> databaseHelperProvider;

  private Provider<RestApi> restApiProvider;

  private Provider<WeekPageStore> weekPageStoreProvider;

  private Provider<ArticleStore> articleStoreProvider;

  private Provider<PregnancyPrefs> pregnancyPrefsProvider;

  private DaggerPTComponent(Context contextParam, RestModule restModuleParam) {
    initialize(contextParam, restModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Context contextParam, final RestModule restModuleParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    // Creates the database helper at most once; both DAO lambdas below share this instance.
    this.databaseHelperProvider = DoubleCheck.provider(AppDatabaseHelperFactory.create(contextProvider));
    this.restApiProvider = DoubleCheck.provider(RestModuleFactory.create(restModuleParam));
    // The lambda fetches the WeekPage DAO from the helper each time it is invoked, reading
    // databaseHelperProvider at call time, which initialize has already assigned.
    this.weekPageStoreProvider = DoubleCheck.provider(WeekPageStoreFactory.create(
        (Provider<RuntimeExceptionDao>) () -> databaseHelperProvider.get().getRuntimeExceptionDao(WeekPage.class)));
    // ArticleStore needs the context as well as the Article DAO, taken from the same shared
    // helper.
    this.articleStoreProvider = DoubleCheck.provider(ArticleStoreFactory.create(contextProvider,
        (Provider<RuntimeExceptionDao>) () -> databaseHelperProvider.get().getRuntimeExceptionDao(Article.class)));
    this.pregnancyPrefsProvider = DoubleCheck.provider(PregnancyPrefsFactory.create(contextProvider));
  }

  // Sets the same RestApi and ArticleStore objects the accessors return, creating them here if
  // this is their first use.
  private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity instance) {
    ArticleDetailMembersInjector.injectRestApi(instance, restApiProvider.get());
    ArticleDetailMembersInjector.injectArticleDao(instance, articleStoreProvider.get());
    return instance;
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public WorkManager workManager() {
    // Nothing is held for this; each call returns whatever WorkManager.getInstance gives for the
    // module context.
    return WorkManager.getInstance(contextProvider.get());
  }

  @Override
  public RestApi restApi() {
    return restApiProvider.get();
  }

  @Override
  public WeekPageStore weekPageStore() {
    return weekPageStoreProvider.get();
  }

  @Override
  public ArticleStore articleStore() {
    return articleStoreProvider.get();
  }

  @Override
  public PregnancyPrefs pregnancyPrefs() {
    return pregnancyPrefsProvider.get();
  }

  @Override
  public void inject(ArticleDetailActivity activity) {
    injectArticleDetailActivity(activity);
  }

  @Override
  public void inject(ContentWebFragment fragment) {
    // ContentWebFragment has no injected members.
  }

  public static final class Builder {
    private Context context;

    private RestModule restModule;

    private Builder() {
    }

    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    public PTComponent build() {
      // Throws IllegalStateException if context was never called on the builder.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // The builder has no setter for restModule, so this branch always runs and each component
      // gets a new RestModule.
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      return new DaggerPTComponent(context, restModule);
    }
  }
}

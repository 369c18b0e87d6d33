/*
 * WorkManager job that fills the local stores with week pages 3 to 40 and then with every article
 * those pages list, reporting progress and the outcome through broadcasts. doWork resets its
 * state, starts one of the two chains, then blocks on the finished latch until a callback on an Rx
 * thread releases it. Each chain is sequential: a response handler saves the item and calls the
 * download method for the next one, and items already stored are skipped synchronously. The failed
 * flag, set true only by finishWithResult(false), decides between success and retry.
 */
package com.tormezo.pregnancytracker.service;

import android.content.Context;
import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.pregnancytracker.PTComponent;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.StringResources;
import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;
import com.tormezo.pregnancytracker.data.database.WeekPageStore;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.data.rest.RestApi;
import com.tormezo.pregnancytracker.data.rest.RestResponse;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import app.util.CommonUtils;
import app.util.PregnancyWeeks;

public class DownloadPregnancyDataJob extends Worker {

    private WeekPageStore weekPageDao;
    private ArticleStore articleDao;
    private RestApi restApi;
    private PregnancyPrefs preferences;
    /**
     * Read once per run from preferences; selects the past-week endpoint and the completed-mode
     * copy in both stores.
     */
    private boolean isCompletedMode;
    /**
     * Week and article requests use separate composites because a disposed CompositeDisposable
     * disposes anything added later; finishWithResult(true) disposes the week composite while the
     * article chain still has to run.
     */
    private CompositeDisposable weekPageDisposables = new CompositeDisposable();
    private CompositeDisposable articleDisposables = new CompositeDisposable();
    /**
     * Released by disposeRequests, by article failures, or by doWork when nothing is left to
     * download; countDown calls after the first do nothing.
     */
    private CountDownLatch finished = new CountDownLatch(1);
    /**
     * volatile because it is written on Rx threads and read in doWork after the latch opens.
     */
    private volatile boolean failed;

    public DownloadPregnancyDataJob(Context context, WorkerParameters params){
        super(context, params);
    }


    /**
     * Runs on a newThread scheduler thread. A null or error envelope ends the run as a failure; an
     * empty payload is not saved, but the chain still moves on to the next week.
     */
    private void onWeekPageResponse(int week, RestResponse response){

        if(response == null || response.isError()) {

            finishWithResult(false, getApplicationContext().getString(StringResources.serviceError));
            disposeRequests();
            return;
        }

        //save the data
        if(response.getData() != null) {

            WeekPage weekPage = (WeekPage) response.getData();

            setWeekNumber(weekPage, week);

            weekPageDao.saveWeekPage(weekPage, isCompletedMode);
        }

        //download next week
        downloadWeekPages(week+1);

    }

    /**
     * Reached after the request and its two retries fail. The error is reported only while the
     * device has internet; an IOException is broadcast as the network-error string, and other
     * errors use their own message.
     */
    private void onWeekPageError(String week, Throwable error){

        if (CommonUtils.hasInternetAccess(getApplicationContext())) {
            CommonUtils.logApiError("getWeekPage isCompletedMode:" + isCompletedMode, week, new Exception(error));
        }

        finishWithResult(false, error instanceof IOException? getApplicationContext().getString(StringResources.networkError) : error.getLocalizedMessage());

        disposeRequests();
    }

    /**
     * An error envelope opens the latch without setting failed, so the run ends as success and the
     * all-downloaded flag stays unset; the next run starts the article chain again and skips the
     * saved ones. Saving before moving on also means a duplicate id later in the list hits
     * hasArticle and is skipped.
     */
    private void onArticleResponse(String articleId, int currentIndex, List<String> articleIds, RestResponse response){

        if(response == null || response.isError()) {
            finished.countDown();
            return;
        }

        //save the data
        if(response.getData() != null) {

            Article weekPage = (Article) response.getData();
            weekPage.setArticleId(articleId);

            articleDao.saveArticle(weekPage);
        }

        //download next article
        downloadArticles( currentIndex + 1, articleIds );

    }

    /**
     * Handled like an error envelope: the latch opens with failed unchanged, so an article failure
     * never makes the job retry.
     */
    private void onArticleError(String articleId, Throwable error){

        error.printStackTrace();
        if (CommonUtils.hasInternetAccess(getApplicationContext())) {
            CommonUtils.logApiError("getArticleDetail isCompletedMode:" + isCompletedMode, articleId, new Exception(error));
        }
        finished.countDown();
    }

    /**
     * Stops both chains and releases doWork; the week chain, the end of the article list and a
     * stopped job all finish the run through here.
     */
    private void disposeRequests(){

        weekPageDisposables.dispose();
        articleDisposables.dispose();
        finished.countDown();
    }

    /**
     * When WorkManager stops the job, disposing releases the waiting doWork, which then returns
     * success or retry from the failed flag.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        disposeRequests();
    }

    /**
     * Does not open the latch. On success the caller goes on to the articles; on failure the
     * caller calls disposeRequests.
     */
    private void finishWithResult(boolean success, String errorMessage){
        if (!success) failed = true;
        weekPageDisposables.dispose();
        broadcastResult(success, errorMessage);
    }

    /**
     * Progress and result broadcasts share the KEY_EVENT_RESULT action and are told apart by the
     * KEY_EVENT_TYPE extra.
     */
    private void broadcastProgress(int progress) {
        Intent localIntent = new Intent(DownloadPregnancyDataJob.KEY_EVENT_RESULT);
        localIntent.putExtra(DownloadPregnancyDataJob.KEY_EVENT_TYPE, DownloadPregnancyDataJob.EVENT_DOWNLOAD_PROGRESS);
        localIntent.putExtra(DownloadPregnancyDataJob.KEY_PROGRESS, progress);
        getApplicationContext().sendBroadcast(localIntent);
    }

    /**
     * errorMessage is null on success.
     */
    private void broadcastResult(boolean success, String errorMessage) {
        Intent localIntent = new Intent(DownloadPregnancyDataJob.KEY_EVENT_RESULT);
        localIntent.putExtra(DownloadPregnancyDataJob.KEY_EVENT_TYPE, DownloadPregnancyDataJob.EVENT_DOWNLOAD_RESULT);
        localIntent.putExtra(DownloadPregnancyDataJob.KEY_RESULT_SUCCESS, success);
        localIntent.putExtra(DownloadPregnancyDataJob.KEY_RESULT_ERROR_MESSAGE, errorMessage);
        getApplicationContext().sendBroadcast(localIntent);
    }

    /**
     * Unique work under JOB_TAG with REPLACE, so enqueueing again cancels a pending or running
     * instance and starts a new one. Retries back off linearly from 10 seconds.
     */
    public static void enqueue() {

        /* Create a new job request */
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadPregnancyDataJob.class)
                .addTag(JOB_TAG)
                .setInitialDelay(1, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10 * 1000, TimeUnit.MILLISECONDS)
                .build();

        PTInjector.INSTANCE.ptComponent().workManager().enqueueUniqueWork(JOB_TAG, ExistingWorkPolicy.REPLACE, request);

    }

    private static final String JOB_TAG = "DownloadPregnancyDataJob";
    public static final String KEY_EVENT_TYPE = "extra_event";
    public static final String KEY_PROGRESS = "extra_progress";
    public static final String KEY_RESULT_SUCCESS = "extra_result_success";
    public static final String KEY_RESULT_ERROR_MESSAGE = "extra_result_error_message";
    public static final String KEY_EVENT_RESULT = "download_offline_data_events";

    public static final String EVENT_DOWNLOAD_PROGRESS = "event_download_progress";
    public static final String EVENT_DOWNLOAD_RESULT = "event_download_result";

    //set the right week
    public static void setWeekNumber(WeekPage weekPage, int weekNumber){
        // The stored week is the number that was requested, so the combined page for weeks 1 to 3
        // is stored as week 3.
        weekPage.setWeek(weekNumber);
    }

    /**
     * Builds the article id list from the stored week pages, nearest weeks first. Example: a start
     * date 10 weeks ago gives weeks 10 to 40, then 9 down to 3. Without a start date the current
     * week is 4.
     */
    private void downloadMissingArticles(){

        long pregnancyDateMillis = preferences.getPregnancyStartDayMillis();

        int currentWeek;
        if(pregnancyDateMillis > 0) {
            currentWeek = PregnancyWeeks.getWeeksSince(pregnancyDateMillis);
            // Clamps to 3..40: 2 weeks gives 3 and 45 weeks gives 40.
            currentWeek = currentWeek < 4? 3 : currentWeek;
            currentWeek = currentWeek > 40? 40 : currentWeek;
        }
        else currentWeek = 4;

        List<String> articles = new ArrayList<>();

        //start from current week then goes to the end of pregnancy
        for(int week = currentWeek; week <= 40; week++){
            WeekPage weekPage = weekPageDao.getWeekPage(week, isCompletedMode);
            if(weekPage != null){
                articles.addAll(weekPage.getArticleIds());
            }
        }

        //then collects the previous weeks
        for(int week = currentWeek-1; week >= 3; week--){
            WeekPage weekPage = weekPageDao.getWeekPage(week, isCompletedMode);
            if(weekPage != null){
                articles.addAll(weekPage.getArticleIds());
            }
        }

        // Duplicate ids stay in the list; downloadArticles skips ids that are already saved.
        downloadArticles(0, articles);

    }

    /**
     * Turning pregnancy mode off ends the run quietly, and doWork then reports success.
     */
    private void downloadWeekPages(int weekNumber){

        if (!preferences.isPregnancyModeOn()){
            disposeRequests();
            return;
        }

        // All week pages are done: success is broadcast and the week composite disposed before the
        // articles start.
        if (weekNumber > 40){
            finishWithResult(true, null);

            downloadMissingArticles();
            return;
        }

        //weeks 1 to 3 are served as a single page
        if (weekNumber < 4) {
            weekNumber = 3;
        }

        // Stored pages are skipped by recursing straight to the next week without a request.
        if (weekNumber == 3){
            if (weekPageDao.hasWeekPage(3, isCompletedMode)){
                downloadWeekPages(4);
                return;
            }
        } else {
            if (weekPageDao.hasWeekPage(weekNumber, isCompletedMode)){
                downloadWeekPages(weekNumber + 1);
                return;
            }
        }

        // Integer percent of 40 weeks: week 3 gives 7, week 20 gives 50, week 40 gives 100.
        broadcastProgress( weekNumber*100/40 );

        // Week 3 is requested with the combined-page key. requestedWeek is a final copy for the
        // lambda, since weekNumber is reassigned above.
        String week = weekNumber==3? "1a3" : String.valueOf(weekNumber);
        int requestedWeek = weekNumber;
        // retry(2) resubscribes up to twice, so there are three attempts before onWeekPageError.
        // Without subscribeOn, Retrofit's synchronous adapter runs the call on the calling thread:
        // doWork's thread for the first page, then the newThread thread that delivered the
        // previous response.
        weekPageDisposables.add(
                requestWeekPage(week).observeOn(Schedulers.newThread())
                        .retry(2)
                .subscribe(
                        response -> onWeekPageResponse(requestedWeek, (RestResponse) response),
                        error -> onWeekPageError(week, (Throwable) error))
        );
    }

    /**
     * A negative index or pregnancy mode turned off ends the run.
     */
    private void downloadArticles(int currentIndex, List<String> articleIds){

        if(!preferences.isPregnancyModeOn() || currentIndex < 0){
            disposeRequests();
            return;
        }

        // Past the end the list is complete, so the completed flag is set and the run ends with
        // failed still false.
        if(currentIndex >= articleIds.size()){

            articleDisposables.dispose();
            articleDao.setAllArticlesDownloaded(isCompletedMode);

            disposeRequests();
            return;
        }

        String articleId = articleIds.get(currentIndex);

        // Saved articles are skipped synchronously, and a long run of them recurses once per id.
        if(articleDao.hasArticle(articleId)){
            downloadArticles(currentIndex+1, articleIds);
            return;
        }

        articleDisposables.add(
                restApi.getArticle(articleId).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                        .subscribe(
                                response -> onArticleResponse(articleId, currentIndex, articleIds, (RestResponse) response),
                                error -> onArticleError(articleId, ((Throwable) error))
                        )
        );
    }

    /**
     * Completed mode reads from the past-week endpoint.
     */
    private Observable requestWeekPage(String week) {
        return isCompletedMode ? restApi.getPastWeekPage(week) : restApi.getWeekPage(week);
    }

    /**
     * Old disposables are cleared and replaced so a rerun of the same worker starts clean. The
     * result is returned once the downloads on Rx threads have ended.
     */
    @Override
    public ListenableWorker.Result doWork() {

        if (!weekPageDisposables.isDisposed()) {
            weekPageDisposables.dispose();
        }

        if (!articleDisposables.isDisposed()) {
            articleDisposables.dispose();
        }

        weekPageDisposables = new CompositeDisposable();
        articleDisposables = new CompositeDisposable();
        // A fresh latch is needed because a CountDownLatch cannot be reset once it has opened.
        finished = new CountDownLatch(1);
        failed = false;

        PTComponent component = PTInjector.INSTANCE.ptComponent();
        restApi = component.restApi();
        weekPageDao = component.weekPageStore();
        articleDao = component.articleStore();
        preferences = component.pregnancyPrefs();

        isCompletedMode = preferences.isCompletedWeekMode();

        // A missing last week page means the week chain has not finished, so it restarts from week
        // 3 and skips stored pages; otherwise only articles may remain.
        if (!weekPageDao.hasLastWeekPage(isCompletedMode)){
            downloadWeekPages(3);
        } else {
            if (!articleDao.isAllArticlesDownloaded(isCompletedMode)) {
                downloadMissingArticles();
            } else {
                finished.countDown();
            }
        }

        // Blocks the worker thread until a callback opens the latch. An interruption cancels the
        // requests and asks for a retry.
        try {
            finished.await();
        } catch (InterruptedException e) {
            disposeRequests();
            return ListenableWorker.Result.retry();
        }

        return failed ? ListenableWorker.Result.retry() : ListenableWorker.Result.success();
    }
}

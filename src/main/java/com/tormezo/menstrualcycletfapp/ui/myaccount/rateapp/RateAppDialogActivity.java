package com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.Device;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.FeedbackRatingRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.InputDialogFragment;
import com.tormezo.paula.R;

import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.DialogRateAppBinding;

import javax.inject.Inject;

/**
 * Rating dialog: five stars are sent at once and hand over to the Play Store dialog; fewer stars
 * ask for written feedback first. ratingSent decides whether closing is tracked as a plain close.
 */
public class RateAppDialogActivity extends BaseActivity {

    private static final String EXTRA_IS_AUTO_POPUP = "extra_is_auto_popup";

    @Inject UserManager userManager;
    @Inject AppPreferences preferences;
    @Inject ApiRouter restService;

    private DialogRateAppBinding binding;
    private ProgressDialogHelper progressDialog;
    private boolean autoPopup = false;
    /**
     * Set once any outcome has been tracked, so onDestroy does not also log a "Close" with rating
     * 0 for the same dialog.
     */
    private boolean ratingSent = false;

    /**
     * Instantiates and returns a new intent for this activity.
     *
     * @param context will be used as a context
     * @return a new intent for this activity
     */
    public static Intent createIntent(Context context, boolean autoPopup) {
        Intent intent = new Intent(context, RateAppDialogActivity.class);
        intent.putExtra(EXTRA_IS_AUTO_POPUP, autoPopup);
        return intent;
    }

    /**
     * Stops the progress bar from showing.
     */
    private void hideProgress() {
        progressDialog.setLoading(false);
    }

    /**
     * Closes the dialog when the feedback was accepted, otherwise shows the
     * server's message.
     */
    private void handleRatingResponse(RestResponse restResponse) {
        // Only a successful reply closes the dialog; on failure it stays open so the user can try
        // again.
        if (restResponse.isSuccess()) {
            finish();
        } else {
            showToast(restResponse.getMessage());
        }
    }

    /**
     * Shows the error message of a failed feedback request.
     */
    private void showRatingError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
    }

    /**
     * Closes the dialog.
     *
     * @param view is ignored by the method
     */
    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Called whenever the one star button is clicked. Sets rating state and
     * updates view UI so the user knows what rating they've selected.
     *
     * @param view is ignored by the method
     */
    private void onStarOneClicked(View view) {
        setStarRating(1);
    }

    /**
     * Called whenever the two star button is clicked. Sets rating state and
     * updates view UI so the user knows what rating they've selected.
     *
     * @param view is ignored by the method
     */
    private void onStarTwoClicked(View view) {
        setStarRating(2);
    }

    /**
     * Called whenever the three star button is clicked. Sets rating state and
     * updates view UI so the user knows what rating they've selected.
     *
     * @param view is ignored by the method
     */
    private void onStarThreeClicked(View view) {
        setStarRating(3);
    }

    /**
     * Called whenever the four star button is clicked. Sets rating state and
     * updates view UI so the user knows what rating they've selected.
     *
     * @param view is ignored by the method
     */
    private void onStarFourClicked(View view) {
        setStarRating(4);
    }

    /**
     * Called whenever the five star button is clicked. Sets rating state and
     * updates view UI so the user knows what rating they've selected.
     *
     * @param view is ignored by the method
     */
    private void onStarFiveClicked(View view) {
        setStarRating(5);
    }

    /**
     * Closes the rating dialog.
     *
     * @param view is ignored by the method
     */
    private void onLaterClicked(@SuppressWarnings("unused") View view) {
        finish();
    }

    /**
     * Called from the feedback dialog when the user clicks send. Rejects an
     * empty text, otherwise closes the dialog and sends the rating and the
     * feedback to the server.
     *
     * @param rating is the star value the user selected
     * @param dialog is the feedback dialog reference
     * @param text is the message the user typed
     */
    private void onFeedbackSubmitted(int rating, InputDialogFragment dialog, String text) {
        hideKeyboard();
        // An empty text keeps the feedback dialog open and sends nothing; only non-empty text
        // dismisses it and goes on to the request.
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.error_empty_feedback_text);
            return;
        } else {
            dialog.dismiss();
        }
        sendFeedback(text, rating);
    }

    /**
     * Called from the feedback dialog when the user clicks cancel. Tracks the
     * star value the user selected.
     *
     * @param rating is the star value the user selected
     * @param dialog is the feedback dialog reference
     * @param text is the message the user typed
     */
    private void onFeedbackCancelled(int rating, InputDialogFragment dialog, String text) {
        // Cancelling still counts as a handled rating, so the chosen stars are tracked and
        // onDestroy skips its "Close" event.
        trackStarGiven(rating);
    }

    /**
     * Called from the feedback dialog when the dialog is cancelled. Tracks the
     * star value the user selected.
     *
     * @param rating is the star value the user selected
     * @param dialog is the feedback dialog reference
     * @param text is the message the user typed
     */
    private void onFeedbackDismissed(int rating, InputDialogFragment dialog, String text) {
        trackStarGiven(rating);
    }

    /**
     * Called when the request to the server to send the star ratings has
     * finished. Hides the progress and opens the Play Store dialog.
     *
     * @param rating is the star value the user selected
     */
    private void onStarRatingSent(int rating) {
        // Runs from the terminate hook, so the Play Store dialog opens whether the request
        // succeeded or failed; a failure only adds a toast.
        progressDialog.setLoading(false);
        openPlayStore(rating);
    }

    /**
     * Checks the response from the server for sending the ratings. Only deals
     * with situation where server returns an error.
     */
    private void handleStarSendResponse(RestResponse restResponse) {
        // Success needs no handling here because onStarRatingSent already moves on to the Play
        // Store dialog.
        if (!restResponse.isSuccess()) {
            showToast(restResponse.getMessage());
        }
    }

    /**
     * Shows the error message of a failed rating request.
     */
    private void showStarSendError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
    }

    /**
     * Sends the rating and the feedback text to the server and tracks that
     * the user has provided feedback.
     *
     * @param text is the feedback to send.
     * @param rating is a number between 1 and 5 indicating how many stars.
     */
    private void sendFeedback(String text, int rating) {
        // The extra "Rate app" event is only logged when the dialog opened by itself; the rating
        // event is logged in both cases.
        if (autoPopup) {
            EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Send feedback");
        }
        EventTrackerUtils.trackRateApp(rating, "Rating: Send feedback");
        // Set before the request, so a failed send still counts as a given rating and is not
        // tracked again as a close.
        ratingSent = true;

        FeedbackRatingRequest request;
        Device device = new Device(DisplayUtils.getDeviceId(this));
        // Users with an email send their name and email with the rating; all others send only
        // rating, text and device info.
        if (userManager.hasUserEmail()) {
            User user = userManager.getUserInfo();
            request = new FeedbackRatingRequest(user.getEmail(), user.getFirstName(),
                    user.getLastName(), rating, text, device);
        } else {
            request = new FeedbackRatingRequest(rating, text, device);
        }

        progressDialog.setLoading(true);
        // The progress is hidden on termination, whether the request succeeded or failed.
        disposables.add(restService.submitReview(request)
                        .compose(new ErrorHandlingTransformer<>(this, "sendFeedbackRating",
                                JsonUtils.toJson(request)))
                        .doOnTerminate(this::hideProgress)
                        .subscribe(this::handleRatingResponse,
                        this::showRatingError)
        );
    }

    /**
     * Updates the stars to the selected star number. Five stars are sent to
     * the server right away; fewer stars open the feedback dialog.
     *
     * @param rating is a number between 1 and 5 indicating how many stars.
     */
    private void setStarRating(int rating) {
        // Fills every star up to the rating, e.g. 3 selects one to three and clears four and five.
        setStarIcon(binding.markerOne, rating >= 1);
        setStarIcon(binding.markerTwo, rating >= 2);
        setStarIcon(binding.markerThree, rating >= 3);
        setStarIcon(binding.markerFour, rating >= 4);
        setStarIcon(binding.markerFive, rating >= 5);
        // Only five stars skip the feedback dialog; 1 to 4 always ask for text.
        if (rating == 5) {
            // Set before sending, so leaving during the request does not log a close.
            ratingSent = true;
            sendStarsOnly(rating);
        } else {
            showFeedbackDialog(rating);
        }
    }

    /**
     * Shows an input dialog where the user can write feedback.
     *
     * @param rating is a number between 1 and 5 indicating how many stars.
     */
    private void showFeedbackDialog(int rating) {
        new InputDialogFragment.InputDialogBuilder(this)
                .setMessage(R.string.message_rate_app_feedback_dialog)
                .setHint(R.string.hint_rate_app_feedback_text)
                .setConfirmButton(R.string.action_send, (dialog, text) ->
                        onFeedbackSubmitted(rating, dialog, text))
                .setExtraButton(R.string.action_cancel, (dialog, text) ->
                        onFeedbackCancelled(rating, dialog, text))
                .setCancelListener((dialog, text) ->
                        onFeedbackDismissed(rating, dialog, text))
                .show();
        EventTrackerUtils.trackScreen("Rate app feedback dialog");
    }

    /**
     * Opens the Play Store rating dialog with the star rating and closes
     * this one.
     */
    private void openPlayStore(int rating) {
        startActivity(RateAppPlayStoreDialogActivity.createIntent(this, rating, autoPopup));
        // This dialog closes as the next one opens, so the rating flow shows one dialog at a time.
        finish();
    }

    /**
     * Sends the star rating without feedback text to the server.
     *
     * @param rating is a number between 1 and 5 indicating how many stars.
     */
    private void sendStarsOnly(int rating) {
        Device device = new Device(DisplayUtils.getDeviceId(this));
        FeedbackRatingRequest request;
        if (userManager.hasUserEmail()) {
            User user = userManager.getUserInfo();
            request = new FeedbackRatingRequest(user.getEmail(), user.getFirstName(),
                    user.getLastName(), rating, null, device);
        } else {
            // A null text marks a star-only rating, as opposed to sendFeedback, which always has
            // non-empty text.
            request = new FeedbackRatingRequest(rating, null, device);
        }

        progressDialog.setLoading(true);
        // The Play Store step follows from the terminate hook, after the result handlers run.
        disposables.add(restService.submitReview(request)
                        .compose(new ErrorHandlingTransformer<>(this, "sendFeedbackRating",
                                JsonUtils.toJson(request)))
                        .doOnTerminate(() -> onStarRatingSent(rating))
                        .subscribe(this::handleStarSendResponse,
                        this::showStarSendError)
        );
    }

    /**
     * Shows a star as selected or unselected.
     *
     * @param view is the star whose icon is getting modified.
     * @param selected indicates if the star is selected.
     */
    private void setStarIcon(ImageView view, boolean selected) {
        if (selected) {
            ImageLoader.loadFallbackImage(view, R.raw.icon_star_selected);
        } else {
            ImageLoader.loadFallbackImage(view, R.raw.icon_star_unselected);
        }
    }

    /**
     * Tracks the star value the user selected and marks the rating as handled.
     *
     * @param rating is a number between 1 and 5 indicating how many stars.
     */
    private void trackStarGiven(int rating) {
        if (autoPopup) {
            EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Give star");
        }
        EventTrackerUtils.trackRateApp(rating, "Rating: Give star");
        // Marks the rating as handled so onDestroy does not also log a "Close" with rating 0.
        ratingSent = true;
    }

    @Override
    protected boolean shouldTrackScreen() {
        // Screen tracking is done here under a fixed name; returning false leaves the base class
        // out of it.
        EventTrackerUtils.trackScreenWithClass("Rate app dialog", getClass());
        return false;
    }

    @Override
    protected void initContent() {
        AppComponent appInjector = Injector.INSTANCE.appComponent();
        // With no app component, injection is skipped and the injected fields stay null.
        if (appInjector != null) {
            RateAppComponent.builder()
                    .setAppComponent(appInjector)
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_rate_app);
        applyWindowInsets(binding.getRoot());
        progressDialog = new ProgressDialogHelper(this);
        // Defaults to false when the extra is missing, so only callers passing true count as an
        // automatic popup.
        autoPopup = getIntent().getBooleanExtra(EXTRA_IS_AUTO_POPUP, false);

        // A click on the container closes the dialog, like "later".
        binding.container.setOnClickListener((view) -> onCloseClicked(view));
        // All stars begin unselected until one is picked.
        setStarIcon(binding.markerOne, false);
        setStarIcon(binding.markerTwo, false);
        setStarIcon(binding.markerThree, false);
        setStarIcon(binding.markerFour, false);
        setStarIcon(binding.markerFive, false);
        binding.markerOne.setOnClickListener((view) -> onStarOneClicked(view));
        binding.markerTwo.setOnClickListener((view) -> onStarTwoClicked(view));
        binding.markerThree.setOnClickListener((view) -> onStarThreeClicked(view));
        binding.markerFour.setOnClickListener((view) -> onStarFourClicked(view));
        binding.markerFive.setOnClickListener((view) -> onStarFiveClicked(view));
        binding.iconView.setOnClickListener((view) -> onLaterClicked(view));
        // Recorded on every opening of the dialog, including a manual one, whether or not a rating
        // follows.
        preferences.setUserRatingDialogShown(true);
    }

    @Override
    protected void onDestroy() {
        // Only a dialog closed with no rating tracked logs "Close", with 0 as the rating.
        if (!ratingSent) {
            if (autoPopup) {
                EventTrackerUtils.trackAutoPopup("Rate app", "Close");
            }
            EventTrackerUtils.trackRateApp(0, "Close");
        }
        super.onDestroy();
    }

    interface RateAppInjector extends AppComponent {
        void inject(RateAppDialogActivity activity);
    }
}

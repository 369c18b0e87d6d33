/*
 * Shows a chain of one-time tooltip hints anchored to views of a host activity and records each
 * shown hint in AppPreferences. advance moves a step counter through the calendar, consultation
 * and theme hints. Each tooltip sets suspended, and dismissing it clears the flag and calls
 * advance(true) to continue from the current step. A one-shot RxJava timer, started by
 * advance(false), later offers the calendar-button hint or the FAB hint, but only when the host is
 * a resumed MainActivity with no dialog showing.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.app.Activity;
import android.view.View;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.paula.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import app.util.IntroTooltip;

import target.ViewTarget;

public class IntroHighlighter {

    private final Activity activity;
    private final AppPreferences preferences;
    private View scrollTarget;
    private View fabView;
    private View consultationView;
    private View calendarButtonView;
    private View themeView;
    private View calendarHintView;
    private CompletionCondition completionCondition;

    /**
     * Step meanings: 0 is the start; 1 means the calendar hint was chosen; 2 means go to
     * consultation or theme; 3 ends the chain; 4 is set by the calendar-button hint so the next
     * advance tries the FAB hint; 5 is set after the FAB hint and matches no case.
     */
    private int step = 0;
    /**
     * True while a tooltip is open or after setSuspended(true); each hint method holds back while
     * it is set.
     */
    private boolean suspended = false;

    private io.reactivex.rxjava3.disposables.Disposable timer = null;
    /**
     * Starts at 120. showFabHint lowers it to 10 for its retries, and nothing shown resets it, so
     * later timers also wait 10 seconds.
     */
    private long delaySeconds = 120;

    /**
     * Gate for the FAB hint; a null condition counts as not complete, so the hint keeps retrying
     * every 10 seconds.
     */
    interface CompletionCondition {
        boolean isComplete();
    }

    public IntroHighlighter(Activity activity, AppPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    // Shows the next intro hint in sequence; without skipTimer the sequence restarts and the delayed timer is rescheduled
    public void advance(boolean skipTimer) {
        // A full restart drops any pending tick and rewinds to step 0; recursive calls pass true
        // so they keep the step and do not reschedule.
        if (!skipTimer) {
            if (timer != null) timer.dispose();
            step = 0;
        }
        switch (step) {
            case 0:
                if (calendarHintView != null && calendarHintView.getVisibility() == View.VISIBLE) {
                    step = 1;
                    // Example: the key is not updated, so the hint is skipped, and advance(true)
                    // runs case 1 at once.
                    if (!preferences.isTopCalendarIntroGuideShown()
                            && preferences.isKeyUpdated()) {
                        showCalendarHint();
                    } else {
                        advance(true);
                    }
                    break;
                } else {
                    step = 2;
                    advance(true);
                }
                break;
            case 1:
                step = 2;
                if (consultationView != null && consultationView.getVisibility() == View.VISIBLE) {
                    if (!preferences.isConsultationIntroGuideShown()) {
                        showConsultationHint();
                    } else {
                        advance(true);
                    }
                } else {
                    advance(true);
                }
                break;
            case 2:
                step = 3;
                // With 3 sessions the theme hint is skipped; with 4 or more it shows if it was not
                // already shown.
                if (preferences.getTotalSession() > 3
                        && !preferences.isThemeIntroGuideShown()) {
                    showThemeHint();
                }
                break;
            // Ends the chain; only the timer path moves on, through showCalendarButtonHint.
            case 3:
                break;
            case 4:
                if (!preferences.isAddBodySignalsIntroGuideShown()) {
                    showFabHint();
                }
                break;
            default:
                break;
        }

        // Only the outermost call schedules, so one restart yields one timer.
        if (!skipTimer) {
            scheduleTimer();
        }
    }

    private void showCalendarButtonHint() {
        if (!isMainInteractionBlocked() && !suspended) {
            // The step is set before the null check, so the fallback advance(true) lands in case 4
            // and tries the FAB hint.
            step = 4;
            if (calendarButtonView == null) {
                advance(true);
                return;
            }
            showBubble(calendarButtonView, activity.getString(R.string.intro_text_calendar));
            preferences.setCalendarIntroGuideShown(true);
        }
    }

    private void showCalendarHint() {
        if (isMainInteractionBlocked() || suspended) {
            return;
        }
        if (scrollTarget == null || calendarHintView == null) {
            advance(true);
            return;
        }
        // post runs the scroll later on the view's message queue, after the current work.
        scrollTarget.post(this::scrollToTopForCalendar);
        showBubble(calendarHintView, activity.getString(R.string.msg_top_calendar_hint));
        preferences.setTopCalendarIntroGuideShown(true);
    }

    private void showConsultationHint() {
        if (isMainInteractionBlocked() || suspended) {
            return;
        }
        if (consultationView == null) {
            advance(true);
            return;
        }
        showBubble(consultationView, activity.getString(R.string.msg_pregnancy_consultation_hint));
        preferences.setConsultationIntroGuideShown(true);
    }

    private void showThemeHint() {
        if (isMainInteractionBlocked() || suspended) {
            return;
        }
        if (scrollTarget == null || themeView == null) {
            return;
        }
        scrollTarget.post(this::scrollToTopForTheme);
        showBubble(themeView, activity.getString(R.string.intro_text_change_theme));
        preferences.setThemeIntroGuideShown(true);
    }

    private void showFabHint() {
        if (scrollTarget == null || fabView == null) {
            advance(true);
            return;
        }
        // Not ready yet: retry shortly
        if (isMainInteractionBlocked() || suspended || fabView.getVisibility() != View.VISIBLE) {
            // A short retry delay while the screen is busy or the FAB is hidden.
            delaySeconds = 10;
            scheduleTimer();
            return;
        }
        if (completionCondition == null || !completionCondition.isComplete()) {
            delaySeconds = 10;
            scheduleTimer();
            return;
        }
        // Step 5 matches no case, so dismissing this tooltip ends the chain.
        step = 5;
        scrollTarget.post(this::scrollToTopForFab);
        showBubble(fabView, activity.getString(R.string.intro_text_add_symptom_fab));
        preferences.setAddBodySignalsIntroGuideShown(true);
    }

    private void scrollToTopForCalendar() {
        scrollTarget.scrollTo(0, 0);
    }

    private void scrollToTopForTheme() {
        scrollTarget.scrollTo(0, 0);
    }

    private void scrollToTopForFab() {
        scrollTarget.scrollTo(0, 0);
    }

    private void showBubble(View targetView, String message) {
        if (activity == null) return;
        try {
            // Set before showing, so ticks or advances arriving meanwhile hold back until the
            // dismiss listener clears it.
            suspended = true;
            new IntroTooltip.Builder(activity)
                    .setTarget(new ViewTarget(targetView))
                    .setText(message)
                    .setOnDismissListener(this::resetSuspension)
                    .build()
                    .show(activity);
        } catch (Exception e) {
            // Ignore
        }
    }

    private void scheduleTimer() {
        // Emits one tick after delaySeconds on an io thread and then completes; the Disposable is
        // kept so cancelTimer and advance(false) can stop it.
        timer = Observable.timer(delaySeconds, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(this::onTimerTick, this::onTimerError);
    }

    private void onTimerTick(Long aLong) {
        if (!isActivityAlive()) {
            return;
        }
        // Returning here does not reschedule, so no hint appears until a later advance(false)
        // starts a new timer.
        if (!isMainResumed() || suspended || isMainInteractionBlocked()) {
            return;
        }
        if (!preferences.isCalendarIntroGuideShown()) {
            // The tick runs off the main thread, so the hint is posted to the UI thread. The
            // calendar-button hint comes first; the FAB hint is offered only after it was shown.
            activity.runOnUiThread(this::showCalendarButtonHint);
        } else if (!preferences.isAddBodySignalsIntroGuideShown()) {
            activity.runOnUiThread(this::showFabHint);
        }
        timer.dispose();
    }

    private void onTimerError(Throwable throwable) {
        timer.dispose();
    }

    private boolean isActivityAlive() {
        return activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    private boolean isMainResumed() {
        // Returns false for any other activity, so the timer never shows hints there.
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).resumed;
        }
        return false;
    }

    private boolean isMainInteractionBlocked() {
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).dialogShowing;
        }
        return false;
    }

    /**
     * Dismiss listener: unblocks the hints and continues from the current step.
     */
    private void resetSuspension() {
        suspended = false;
        advance(true);
    }

    /**
     * Stops a pending tick; a later advance(false) starts a new one.
     */
    public void cancelTimer() {
        if (timer != null) timer.dispose();
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setAnchors(View scrollTarget, View themeView, View fabView, View calendarHintView) {
        this.scrollTarget = scrollTarget;
        this.themeView = themeView;
        this.fabView = fabView;
        this.calendarHintView = calendarHintView;
    }

    public void setCalendarButtonView(View calendarButtonView) {
        this.calendarButtonView = calendarButtonView;
    }

    public void setCompletionCondition(CompletionCondition completionCondition) {
        this.completionCondition = completionCondition;
    }
}

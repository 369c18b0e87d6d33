package mybaby;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.DateFormats;
import app.util.PregnancyWeeks;

import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.paula.R;

/**
 * The status line at the top of the my baby tab: the pregnancy week and day with the days left to
 * the due date, and one action. Without an active pregnancy the action turns pregnancy mode on;
 * with one, it records the birth.
 */
public class BabyStatusView extends LinearLayout {

    public interface Listener {
        void openPregnancyMode();

        void onBirthDateRequested(long oldEtd);
    }

    private final TextView statusText;
    private final TextView dueDateText;
    private final Button actionButton;
    private Listener listener;
    private PregnancyInfo pregnancyInfo;

    public BabyStatusView(Context context) {
        this(context, null);
    }

    public BabyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        statusText = new TextView(context);
        dueDateText = new TextView(context);
        actionButton = new Button(context);
        addView(statusText);
        addView(dueDateText);
        addView(actionButton);
        actionButton.setOnClickListener(v -> onActionClicked());
        setPregnancyInfo(null);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given active pregnancy, or the prompt to start pregnancy mode when it is null.
     */
    public void setPregnancyInfo(PregnancyInfo pregnancyInfo) {
        this.pregnancyInfo = pregnancyInfo;
        if (pregnancyInfo == null) {
            statusText.setText(R.string.msg_my_baby_no_pregnancy);
            dueDateText.setText(null);
            actionButton.setText(R.string.action_log_pregnancy);
            return;
        }
        long startDayMillis = pregnancyInfo.getStartDayMillis();
        // Completed-week mode shows one week less, as the pregnancy settings do.
        int week = PregnancyWeeks.getWeeksSince(startDayMillis) - (pregnancyInfo.isCompletedWeekMode() ? 1 : 0);
        statusText.setText(getContext().getString(R.string.pregnancy_week_day, week,
                PregnancyWeeks.getDayOfWeekSince(startDayMillis)));
        long daysLeft = Math.max(0, (pregnancyInfo.getEndDayMillis() - DateFormats.getDayStartMillis()) / DateUtils.DAY_IN_MILLIS);
        dueDateText.setText(getContext().getString(R.string.msg_days_until_due_date, daysLeft));
        actionButton.setText(R.string.baby_was_born);
    }

    private void onActionClicked() {
        if (listener == null) {
            return;
        }
        if (pregnancyInfo == null) {
            listener.openPregnancyMode();
        } else {
            listener.onBirthDateRequested(pregnancyInfo.getEndDayMillis());
        }
    }
}

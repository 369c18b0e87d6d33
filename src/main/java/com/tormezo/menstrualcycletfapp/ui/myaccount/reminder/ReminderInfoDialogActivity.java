package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;

/**
 * The info dialog opened from the reminders screen; it shows the reminder popup page, and the
 * reminders screen tracks it as its own screen.
 */
public class ReminderInfoDialogActivity extends InfoDialogActivity {

    /**
     * The URL travels under "extra_info_url". A null url is stored as given, not rejected.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, ReminderInfoDialogActivity.class);
        intent.putExtra("extra_info_url", url);
        return intent;
    }

    /**
     * Always false for this class, so any tracking the base class gates on this flag is skipped
     * for the dialog.
     */
    @Override
    protected boolean shouldTrackScreen() {
        return false;
    }
}

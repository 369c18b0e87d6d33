/*
 * Shows an app-update prompt as a ConfirmDialogFragment, built from intent extras with resource
 * fallbacks for missing text. A compulsory prompt offers only Update and close, and every finish
 * of it starts CloseActivity so the app's task is cleared. A recommended prompt adds Remind later
 * and Never ask again. Choices are reported through EventTrackerUtils, and the static isShowing
 * flag stops start calls from stacking a second compulsory prompt.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.paula.R;

import app.common.DisplayUtils;

public class AppUpdateAlertActivity extends BaseActivity {
    /**
     * Set only in onCreate for compulsory prompts and reset in finish, so start calls are blocked
     * only while a compulsory prompt is up.
     */
    private static boolean isShowing;

    private String title;
    private String message;
    private boolean compulsory;
    /**
     * Read by finish: while it is still false there, finishing is tracked as Close.
     */
    private boolean actionTaken = false;

    private void onRemindLater(ConfirmDialogFragment fragment){
        finish();
        EventTrackerUtils.trackAutoPopup(compulsory?"Update app compulsory":"Update app recommended","Update app: Remind later");
        actionTaken = true;
    }

    /**
     * Clearing the stored recommendation with null applies only to recommended prompts; compulsory
     * prompts never show this button.
     */
    private void onNeverAskAgain(ConfirmDialogFragment fragment){
        if (!compulsory) {
            Injector.INSTANCE.appComponent().appPreferences().setAppUpdateRecommended(null);
        }
        finish();
        EventTrackerUtils.trackAutoPopup(compulsory?"Update app compulsory":"Update app recommended","Update app: Never ask");
        actionTaken = true;
    }

    /**
     * Returns without starting anything while a compulsory prompt is showing.
     */
    public static void start(Context context,String title,String message,boolean compulsory){
        if (isShowing){
            return;
        }

        context.startActivity(createIntent(context,title,message,compulsory));
    }

    public static void startWithFlags(Context context,String title,String message,boolean compulsory,int flags){
        if (isShowing){
            return;
        }

        Intent intent = createIntent(context,title,message,compulsory);
        intent.setFlags(flags);

        context.startActivity(intent);
    }

    private static Intent createIntent(Context context,String title,String message,boolean compulsory){
        Intent intent = new Intent(context, AppUpdateAlertActivity.class);
        intent.putExtra("extra_title",title);
        intent.putExtra("extra_message",message);
        intent.putExtra("extra_is_compulsory",compulsory);

        return intent;
    }

    /**
     * An empty or absent title or message falls back to the compulsory or recommended resource,
     * chosen by the flag.
     */
    private void readExtras(){
        title = getIntent().getStringExtra("extra_title");
        message = getIntent().getStringExtra("extra_message");
        compulsory = getIntent().getBooleanExtra("extra_is_compulsory",false);

        if(TextUtils.isEmpty(title)){
            title = getString(compulsory?R.string.title_app_update_compulsory:R.string.title_app_update_recommended);
        }

        if(TextUtils.isEmpty(message)){
            message = getString(compulsory?R.string.msg_app_update_compulsory:R.string.msg_app_update_recommended);
        }
    }

    private void onUpdateClicked(ConfirmDialogFragment fragment){
        finish();
        DisplayUtils.openAppStore(this);

        EventTrackerUtils.trackAutoPopup(compulsory?"Update app compulsory":"Update app recommended","Update app: Play Store");
        actionTaken = true;
    }

    private void onCloseClicked(ConfirmDialogFragment fragment){
        finish();
    }

    /**
     * Runs on every exit path, buttons and close alike. For compulsory prompts it also starts
     * CloseActivity before finishing, which clears the task.
     */
    @Override
    public void finish() {
        if (compulsory) {
            startActivity(CloseActivity.createIntent(this));
        }
        isShowing = false;
        if (!actionTaken) {
            EventTrackerUtils.trackAutoPopup(compulsory ? "Update app compulsory" : "Update app recommended", "Close");
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readExtras();

        // Must follow readExtras, since compulsory comes from the intent.
        if (compulsory) {
            isShowing = true;
        }

        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder(this)
                .setTitle(title)
                .setMessage(message)

                .setFirstButton(R.string.action_update_app,this::onUpdateClicked)
                .setCloseListener(this::onCloseClicked);

        if (!compulsory) {
            builder.setSecondButton(R.string.action_remind_later, this::onRemindLater)
                    .setThirdButton(R.string.action_never_ask_again, this::onNeverAskAgain);
        }

        builder.show();
    }

    @Override
    protected boolean shouldTrackScreen() {
        // Tracks the screen under a fixed name here and returns false.
        EventTrackerUtils.trackScreenWithClass("App update dialog",this.getClass());
        return false;
    }

}

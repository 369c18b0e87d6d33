/*
 * Reuses the account area's contraceptive reminder screen as an onboarding step. After the base
 * class saves, it restarts the app task at the main screen. initContent injects the fields through
 * OnboardingContraceptiveReminderComponent, but only when the app component exists.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Intent;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivity;

import javax.inject.Inject;

/**
 * The contraceptive reminder as the last onboarding step of a user on hormonal contraception;
 * saving or leaving it opens the main screen.
 */
public class AddOnboardingContraceptiveReminderActivity extends AddContraceptiveReminderActivity {

    @Inject
    ApiRouter userApi;
    @Inject
    AppPreferences appPreferences;
    @Inject
    DayRecordDao dayRecordDao2;
    @Inject
    CycleRecalculator recordRepository;
    @Inject
    UserManager userManager2;

    interface ActivityComponent extends AppComponent {
        void inject(AddOnboardingContraceptiveReminderActivity activity);
    }

    @Override
    protected void initContent() {
        // When no app component exists, injection is skipped and the injected fields stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            OnboardingContraceptiveReminderComponent.builder()
                    .component(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void saveAndFinish(boolean reminderSet) {
        super.saveAndFinish(reminderSet);
        // The base save runs first; NEW_TASK with CLEAR_TASK then drops the onboarding screens, so
        // back cannot return to them.
        startActivity(MainActivity.createIntent(this, true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected String getScreenName() {
        return "OB: contraceptive reminder";
    }
}

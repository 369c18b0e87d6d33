/*
 * Main screen of the app. onCreate first routes the user elsewhere when there is no user, a data
 * upgrade is required or a data restore is pending. Otherwise it inflates the layout and builds a
 * five-page pager of tab fragments (today, calendar, my baby, shop and more), then registers on
 * the event bus. After that it either shows the cycle loader until recalculation goes idle, or
 * runs the launch prompts and schedules the background jobs straight away. Bottom-bar clicks, and
 * result codes from the graph and consultation screens, all end in setCurrentItem on that pager.
 * The dialogShowing flag is shared by every auto-popup so they do not stack. onResume decides
 * which tabs are visible from the active pregnancy and the language.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;

import app.common.DateFormats;
import app.common.ImageLoader;
import app.common.DisplayUtils;
import app.common.TypefaceCache;

import app.databinding.MainActivityBindingBase;

import app.util.IntroTooltip;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.CycleUpdatingEvent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.appupgrade.DataUpgradeActivity;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.RequestParams;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.service.reminders.RescheduleAllRemindersJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CheckGuestUserMigratedJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.ConfirmDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarFragment;
import com.tormezo.menstrualcycletfapp.ui.consultation.ConsultationActivity;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphActivity;
import com.tormezo.menstrualcycletfapp.ui.intro.SelectLanguageActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.MyAccountFragment;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.BabyBirthEvent;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.SelectBabyBornDateActivity;
import com.tormezo.menstrualcycletfapp.ui.shop.ShopFragment;
import com.tormezo.menstrualcycletfapp.ui.user.login.RestoreDataActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity;
import com.tormezo.paula.R;
import com.tormezo.pregnancytracker.PTInjector;
import com.google.android.material.snackbar.Snackbar;

import mybaby.BabyStatusView;
import mybaby.MyBabyFragment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

import target.ViewTarget;

/* Main screen hosting the today, calendar, my baby, shop and more tabs */
public class MainActivity extends BaseActivity implements BabyStatusView.Listener {

    /**
     * onCreate reads these fields right after super.onCreate, so they must already be filled by
     * then; initContent is where the component injects them.
     */
    @Inject
    UserManager userManager;

    @Inject
    SyncDataPreferences syncDataPreferences;

    @Inject
    AppPreferences appPreferences;

    @Inject
    ApiRouter apiClient;

    @Inject
    EventBus eventBus;

    /**
     * onCreate starts it only when a user exists and has confirmed the terms, and stops it
     * otherwise. While isCalculationRunning() is true, the cycle loader keeps polling and is not
     * hidden.
     */
    @Inject
    CycleRecalculator guestSession;


    @Inject
    DayRecordDao dayRecordRepository;

    @Inject
    PregnancyInfoRepository pregnancyRepository;

    @Inject
    CycleDao cycleDao;

    @Inject
    PaulaSettingsPreferences database;

    /**
     * Null until onCreate reaches setContentView. The early-return paths in onCreate leave it
     * unset, which is why onBackPressed and setToolbarBackground check it for null.
     */
    private MainActivityBindingBase binding;

    /**
     * Besides feeding the pager, the adapter keeps the created fragments by position, and every
     * refresh method in this activity reaches its tab through getCachedFragment.
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * Set to true by CycleUpdatingEvent and back to false by CycleUpdatedEvent. While it is true,
     * every tick of the loader timer returns without doing anything.
     */
    private boolean cycleUpdating = false;
    /**
     * True from showCycleLoader until onCycleLoadingFinished. While it is set, a back press
     * finishes the activity instead of navigating between tabs.
     */
    private boolean loadingCycles = false;
    /**
     * True only between the end of onResume and the next onPause.
     */
    boolean resumed = false;
    /**
     * Recomputed on every onResume. It is true only when an active pregnancy exists and the
     * language starts with "pt", and it swaps the calendar tab for the my baby tab.
     */
    public boolean pregnancyMode = false;
    /**
     * Also recomputed in onResume. It controls whether the shop tab is shown.
     */
    boolean ptLocale = false;

    /**
     * Created in onCreate. It is suspended while a tooltip is up and resumed when the tooltip is
     * dismissed or when runPostLaunchChecks reaches its end. onDestroy cancels its timer.
     */
    IntroHighlighter introHighlighter;

    /**
     * Shared guard for the auto-popups: save data, rate app, pregnancy guide, due date expired and
     * the shop hint. Each popup sets it before showing, and its buttons, dismiss listener or
     * result callback clear it, so a second popup is not started while one is up.
     */
    public boolean dialogShowing = false;

    /**
     * Holds the pregnancy between onBirthDateRequested and the date picker's result, because the
     * result callback only receives the chosen date.
     */
    private PregnancyInfo pendingPregnancy;

    /**
     * Launchers are registered in field initializers because activity result launchers must be
     * registered before the activity reaches STARTED.
     */
    private ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), MainActivity.this::onNotificationPermissionResult);


    /**
     * Subscription of the five-second polling interval from showCycleLoader. It is disposed when
     * loading finishes or in onDestroy.
     */
    private Disposable loadingTimer = null;

    private final ActivityResultLauncher consultationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::dispatchSettingsResult);

    /**
     * Maps consultation result codes to destinations: 41 today, 42 graph screen, 43 my baby, 44
     * more, 45 shop. Any other code, including RESULT_OK (-1) and RESULT_CANCELED (0), leaves the
     * current tab unchanged.
     */
    private void dispatchSettingsResult(ActivityResult result) {
        final int code = result.getResultCode();
        if (code == 41) {
            selectTodayTab();
        } else if (code == 42) {
            openGraph();
        } else if (code == 43) {
            selectMyBabyTab();
        } else if (code == 44) {
            selectMoreTab();
        } else if (code == 45) {
            selectShopTab();
        }
    }

    private final ActivityResultLauncher birthDateLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleBirthDateResult);

    /**
     * Only RESULT_OK with an intent whose "birth_date_millis" extra is positive is recorded. A
     * missing extra falls back to 0 and is ignored.
     */
    private void handleBirthDateResult(ActivityResult result) {
        final Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            final long birthDate = data.getLongExtra("birth_date_millis", 0);
            if (birthDate > 0) {
                recordBabyBirth(birthDate);
            }
        }
    }

    /**
     * With showCycleLoader set to true, onCreate shows the cycle loader and defers the launch
     * prompts and jobs until loading finishes.
     */
    public static Intent createIntent(Context context, boolean showCycleLoader) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_show_cycle_loader", showCycleLoader);
        return intent;
    }

    /* Sets up the tab pager, the bottom navigation icons and their click handlers */
    private void setupViews() {
        ImageLoader.loadFallbackImage(binding.splashScreen.iconView, R.raw.paula_new);
        pagerAdapter = new TabPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through setCurrentItem calls from the bottom
        // bar, activity results and bus events.
        binding.viewPager.setUserInputEnabled(false);
        // A limit of four pages on each side of the current page covers all five positions, so
        // every tab fragment stays alive once created and getCachedFragment keeps finding it.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int position) {
                super.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the bar for the new page. Reaching position 1 also records that the
                // calendar has been opened.
                updateTabIcons(position);
                if (position == 1) {
                    appPreferences.setCalendarOpened(true);
                }
            }
        });
        showLoadingAnimation();
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.todayIcon, R.raw.ic_today);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.calendarIcon, R.raw.ic_calendar);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.graphIcon, R.raw.ic_bbt_chart);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.myBabyIcon, R.raw.ic_mybaby);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.shopIcon, R.raw.ic_shop);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.moreIcon, R.raw.ic_more);

        binding.bottomNavigationBar.todayTab.setOnClickListener(this::onTodayClicked);
        binding.bottomNavigationBar.calendarTab.setOnClickListener(this::onCalendarClicked);
        binding.bottomNavigationBar.graphTab.setOnClickListener(this::onGraphClicked);
        binding.bottomNavigationBar.myBabyTab.setOnClickListener(this::onMyBabyClicked);
        binding.bottomNavigationBar.shopTab.setOnClickListener(this::onShopClicked);
        binding.bottomNavigationBar.moreTab.setOnClickListener(this::onMoreClicked);
        // Setting even an empty listener makes the loader layout clickable, so taps on it are
        // consumed there.
        binding.cyclesLoaderLayout.setOnClickListener(MainActivity::onFabClicked);
    }

    private void onTodayClicked(View view) {
        selectTodayTab();
    }

    private void onCalendarClicked(View view) {
        selectCalendarTab();
    }

    private void onGraphClicked(View view) {
        openGraph();
    }

    private void onMyBabyClicked(View view) {
        selectMyBabyTab();
    }

    private void onShopClicked(View view) {
        selectShopTab();
    }

    private void onMoreClicked(View view) {
        selectMoreTab();
    }

    private static void onFabClicked(View view) {
    }

    /**
     * Each tab gets its selected icon, label colour and semi-bold font only at its own position,
     * and the pregnancy variants are used when an active pregnancy exists. For example, position 3
     * with no pregnancy gives the shop tab ic_shop_selected, icon_selected and semi bold, while
     * the other tabs get plain icons, unselected_icon and medium. The my baby icon has a selected
     * variant only for the pregnancy case. The graph icon is never restyled because the graph is a
     * separate screen, not a page.
     */
    private void updateTabIcons(int position) {
        final PregnancyInfo p = pregnancyRepository.getActive();
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.todayIcon, position == 0 ? (p != null ? R.raw.ic_today_pregnancy_selected : R.raw.ic_today_selected) : R.raw.ic_today);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.calendarIcon, position == 1 ? (p != null ? R.raw.ic_calendar_pregnancy_selected : R.raw.ic_calendar_selected) : R.raw.ic_calendar);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.myBabyIcon, position == 2 && p != null ? R.raw.ic_mybaby_pregnancy_selected : R.raw.ic_mybaby);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.shopIcon, position == 3 ? (p != null ? R.raw.ic_shop_pregnancy_selected : R.raw.ic_shop_selected) : R.raw.ic_shop);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.moreIcon, position == 4 ? (p != null ? R.raw.ic_more_pregnancy_selected : R.raw.ic_more_selected) : R.raw.ic_more);

        int selectedColor = p != null ? R.color.icon_selected_pregnancy : R.color.icon_selected;

        binding.bottomNavigationBar.todayLabel.setTextColor(ContextCompat.getColor(this, position == 0 ? selectedColor : R.color.unselected_icon));
        binding.bottomNavigationBar.calendarLabel.setTextColor(ContextCompat.getColor(this, position == 1 ? selectedColor : R.color.unselected_icon));
        binding.bottomNavigationBar.myBabyLabel.setTextColor(ContextCompat.getColor(this, position == 2 ? selectedColor : R.color.unselected_icon));
        binding.bottomNavigationBar.shopLabel.setTextColor(ContextCompat.getColor(this, position == 3 ? selectedColor : R.color.unselected_icon));
        binding.bottomNavigationBar.moreLabel.setTextColor(ContextCompat.getColor(this, position == 4 ? selectedColor : R.color.unselected_icon));

        binding.bottomNavigationBar.todayLabel.setTypeface(TypefaceCache.loadTypeface(this, getString(position == 0 ? R.string.app_font_semi_bold : R.string.app_font_medium)));
        binding.bottomNavigationBar.calendarLabel.setTypeface(TypefaceCache.loadTypeface(this, getString(position == 1 ? R.string.app_font_semi_bold : R.string.app_font_medium)));
        binding.bottomNavigationBar.myBabyLabel.setTypeface(TypefaceCache.loadTypeface(this, getString(position == 2 ? R.string.app_font_semi_bold : R.string.app_font_medium)));
        binding.bottomNavigationBar.shopLabel.setTypeface(TypefaceCache.loadTypeface(this, getString(position == 3 ? R.string.app_font_semi_bold : R.string.app_font_medium)));
        binding.bottomNavigationBar.moreLabel.setTypeface(TypefaceCache.loadTypeface(this, getString(position == 4 ? R.string.app_font_semi_bold : R.string.app_font_medium)));
    }

    /**
     * When today is already showing, HomeFragment gets the chance to handle the reselection first.
     * A true return means it consumed the tap, so the pager is not reset.
     */
    private void selectTodayTab() {
        if (binding.viewPager.getCurrentItem() == 0) {
            final Fragment f = pagerAdapter.getCachedFragment(0);
            if (f != null && f instanceof HomeFragment) {
                final HomeFragment today = (HomeFragment) f;
                if (today.onTodayTabReselected()) {
                    return;
                }
            }
        }
        binding.viewPager.setCurrentItem(0, false);
    }

    public void selectCalendarTab() {
        binding.viewPager.setCurrentItem(1, false);
    }

    /**
     * When the my baby page is already current, its fragment is refreshed, and the pager is only
     * set again if refresh() returned false. From any other page it always switches to position 2.
     */
    private void selectMyBabyTab() {
        boolean consultationHandled = false;
        if (binding.viewPager.getCurrentItem() == 2) {
            final Fragment f = pagerAdapter.getCachedFragment(2);
            if (f != null && f instanceof MyBabyFragment) {
                final MyBabyFragment charts = (MyBabyFragment) f;
                consultationHandled = charts.refresh();
            }
        }

        if (!consultationHandled) {
            binding.viewPager.setCurrentItem(2, false);
        }
    }

    /**
     * On the first shop visit with the hint pending, the tooltip is shown and the flag cleared, so
     * the hint appears once. The page switch happens either way.
     */
    private void selectShopTab() {
        if (appPreferences.isShopHintPending() && !dialogShowing) {
            showPurposeDialog();
            appPreferences.setShopHintPending(false);
        }
        binding.viewPager.setCurrentItem(3, false);
    }

    private void selectMoreTab() {
        binding.viewPager.setCurrentItem(4, false);
    }

    /**
     * The checks are ordered gates. The contraception gate and the pregnancy guide gate can each
     * show a prompt and return early, which skips the delayed shop hint and the resume of
     * introHighlighter. The contraception path calls back into this method after a successful
     * result.
     */
    private void runPostLaunchChecks() {
        if (appPreferences.isContraceptionSetupPending()) {
            // Hormonal contraception equal to 1 with no active pregnancy shows the upgrade hint,
            // whose dismissal opens the contraception setup. In any other case the force flag is
            // cleared and the checks go on.
            if ((userManager.getUserInfo().getHormonalContraception() == 1 && pregnancyRepository.getActive() == null)) {
                showUpgradeDialog();
                return;
            } else {
                appPreferences.setForceSelectContraceptionMethod(false);
            }
        }
        if (appPreferences.isPregnancyModeGuidePending() && !dialogShowing) {
            final long todayMillis = DateFormats.getDayStartMillis();
            final long fortyWeeksMillis = 40 * 7 * DateUtils.DAY_IN_MILLIS;
            // The window is 40 weeks (280 days) plus one day before today's start. For example,
            // optInStartMs equals today's start minus 281 days. The guide flag is cleared whether
            // or not records exist, so the guide is evaluated only once.
            final long optInStartMs = todayMillis - fortyWeeksMillis - DateUtils.DAY_IN_MILLIS;
            final boolean hasRecords = dayRecordRepository.hasRecordsInRange(optInStartMs, todayMillis);
            if (hasRecords) {
                showPregnancyModeGuide();
                appPreferences.setShowPregnancyModeGuide(false);
                return;
            } else {
                appPreferences.setShowPregnancyModeGuide(false);
            }
        }

        // Handler() uses the calling thread's looper. Every caller of this method runs on the main
        // thread, so the shop hint check runs there 3.5 s later.
        new Handler().postDelayed(() -> {
            checkContraceptionReminder();
        }, 3500);

        introHighlighter.setSuspended(false);
    }


    /**
     * Despite its name, this shows the shop hint. It does so only from the second session on
     * (total sessions greater than 1) and only when no other popup is up.
     */
    private void checkContraceptionReminder() {
        if (appPreferences.isShopHintPending() && !dialogShowing) {
            if (appPreferences.getTotalSession() > 1) {
                showPurposeDialog();
                appPreferences.setShopHintPending(false);
            }
        }
    }

    /**
     * introHighlighter is suspended while the tooltip anchored to the shop tab is visible, and its
     * dismiss listener resumes it.
     */
    private void showPurposeDialog() {
        introHighlighter.setSuspended(true);
        final User user = userManager.getUserInfo();
        if (user != null) {
            final String msg = getShopMessage(user.getPurpose());
            new IntroTooltip.Builder(this)
                    .setTarget(new ViewTarget(binding.bottomNavigationBar.shopTab))
                    .setText(msg)
                    .setOnDismissListener(() -> {
                        introHighlighter.setSuspended(false);
                    })
                    .build()
                    .show(this);
        }
    }

    /**
     * Purpose 2 maps to msg_app_shop2 and purpose 4 to msg_app_shop3. Purpose 1 and any other
     * value map to msg_app_shop1.
     */
    private String getShopMessage(int purpose) {
        final String msg;
        switch (purpose) {
            case 2:
                msg = getString(R.string.msg_app_shop2);
                break;
            case 1:
                msg = getString(R.string.msg_app_shop1);
                break;
            case 4:
                msg = getString(R.string.msg_app_shop3);
                break;
            default:
                msg = getString(R.string.msg_app_shop1);
        }
        return msg;
    }

    /**
     * Without a network connection nothing is shown, and because runPostLaunchChecks has already
     * cleared the guide flag, the guide is not offered again. Every button and the dismiss
     * listener reset dialogShowing.
     */
    private void showPregnancyModeGuide() {
        if (!DisplayUtils.isNetworkAvailable(this)) {
            return;
        }
        dialogShowing = true;
        new AlertDialogFragment.Builder(this)
                .setMessage(R.string.pregnancy_mode_guide)
                .setPositiveButton(R.string.action_yes, (dialog) -> {
                    startActivity(new Intent(MainActivity.this, PregnancyModeActivity.class));
                    dialog.dismiss();
                    EventTrackerUtils.trackAutoPopup("Pregnancy mode guide", "P guide: set mode");
                    dialogShowing = false;
                })
                .setNegativeButton(R.string.action_no, (dialog) -> {
                    EventTrackerUtils.trackAutoPopup("Pregnancy mode guide", "Close");
                    dialogShowing = false;
                })
                .setNeutralButtonListener((dialog) -> {
                    EventTrackerUtils.trackAutoPopup("Pregnancy mode guide", "Close");
                    dialogShowing = false;
                })
                .setOnDismissListener(() -> {
                    dialogShowing = false;
                }).show();

    }

    /* Shows the rate app dialog */
    private void showRateAppDialog() {
        // dialogShowing is cleared in handleRateAppResult whatever result the dialog returns.
        dialogShowing = true;
        dialogLauncher.launch(RateAppDialogActivity.createIntent(MainActivity.this, true));
    }

    /**
     * Polls every 5 s on an io thread in two phases. Ticks are skipped while cycles are updating
     * or the calculation is running. The first idle tick reloads HomeFragment and arms
     * loadFinished, and the next idle tick, at least 5 s later, hides the loader and schedules the
     * background jobs. For example, if calculation ends at 12 s, the 15 s tick reloads and the 20
     * s tick finishes.
     */
    private void showCycleLoader() {
        loadingCycles = true;
        setLoadingVisible(true);
        final Cycle c = cycleDao.getCurrentCycle();
        // The pregnancy wording is used when the current cycle has a pregnancy or the user's
        // purpose is 4.
        final int hint = (c != null && c.hasPregnancy()) || userManager.getUserInfo().getPurpose() == 4 ? R.string.progress_configuring_pregnancy_cycles : R.string.progress_configuring_cycles;
        binding.cycleLoaderText.setText(hint);
        // An AtomicBoolean because the lambda needs an effectively final holder that the io thread
        // can update between ticks.
        final AtomicBoolean loadFinished = new AtomicBoolean(false);
        loadingTimer = Observable.interval(5, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(
                        (i) -> {
                            if (cycleUpdating || guestSession.isCalculationRunning()) {
                                return;
                            }
                            if (loadFinished.get()) {
                                runOnUiThread(MainActivity.this::onCycleLoadingFinished);
                                // The timer disposes itself from inside its own subscriber.
                                // loadingTimer is already assigned by then, because the first tick
                                // comes 5 s after subscribe.
                                loadingTimer.dispose();
                            } else {
                                runOnUiThread(MainActivity.this::refreshHomeFragmentIfVisible);
                                loadFinished.set(true);
                            }
                        },
                        (error) -> {
                            runOnUiThread(MainActivity.this::onCycleLoadingFinished);
                        },
                        () -> {
                        });
    }

    /**
     * Only reloads when the today page is current. Otherwise the fragment is left as it is.
     */
    private void refreshHomeFragmentIfVisible() {
        if (binding.viewPager.getCurrentItem() == 0) {
            final Fragment fragment = pagerAdapter.getCachedFragment(0);
            if (fragment != null && fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).reloadCycles();
            }
        }
    }

    /**
     * Runs the startup checks and job scheduling that onCreate skipped while the loader was shown.
     */
    private void onCycleLoadingFinished() {
        loadingCycles = false;
        setLoadingVisible(false);
        scheduleBackgroundJobs();
    }


    /* Toggles the cycle loading screen */
    private void setLoadingVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps both views measured in the layout while only one of
        // them is drawn.
        binding.contentContainer.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.cyclesLoaderLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void runStartupChecks() {
        runPostLaunchChecks();
    }

    /**
     * Returns only when the user has no email, no guest user and no confirmed terms. Any one of
     * those is enough to authenticate 4 s later.
     */
    private void scheduleCycleSync() {
        if (!userManager.hasUserEmail() && !userManager.isGuestUserCreated() && !userManager.isUserConfirmTerms()) {
            return;
        }
        new Handler().postDelayed(this::authenticateOnUiThread, 4000);
    }

    /**
     * Exceptions thrown while posting to the UI thread are logged instead of crashing the delayed
     * callback.
     */
    private void authenticateOnUiThread() {
        try {
            runOnUiThread(MainActivity.this::authenticateUser);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * A forced update request takes precedence over an optional one, so at most one update alert
     * is started.
     */
    private void checkAppUpdate() {
        if (appPreferences.getForcedUpdateRequest() != null) {
            final AppUpdateRequest request = appPreferences.getForcedUpdateRequest();
            showAppUpdateAlert(request.getTitle(), request.getMessage(), true);
        } else if (appPreferences.getOptionalUpdateRequest() != null) {
            final AppUpdateRequest request = appPreferences.getOptionalUpdateRequest();
            showAppUpdateAlert(request.getTitle(), request.getMessage(), false);
        }
    }


    /* Shows the launch animation for the user's purpose and hides it after a short delay */
    private void showLoadingAnimation() {
        // Purpose 4 uses the pregnancy animation, and purpose 2 with hormonal contraception equal
        // to 1 uses the contraception animation. Every other combination uses the regular one.
        User user = userManager.getUserInfo();
        if (user.getPurpose() == 4) {
            binding.cycleLoadingAnimationView.setAnimation(R.raw.load_app_pregnancy);
        } else if (user.getPurpose() == 2 && user.getHormonalContraception() == 1) {
            binding.cycleLoadingAnimationView.setAnimation(R.raw.load_app_contraception);
        } else {
            binding.cycleLoadingAnimationView.setAnimation(R.raw.load_app_regular);
        }
        // The overlay hides after 1.5 seconds.
        binding.fragmentContainer.setVisibility(View.VISIBLE);

        // The runnable posts hideOverlay through runOnUiThread and logs any exception.
        new Handler().postDelayed(new Runnable() {
            private void hideOverlay() {
                binding.fragmentContainer.setVisibility(View.GONE);
            }

            @Override
            public void run() {
                try {
                    runOnUiThread(() -> hideOverlay());
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }, 1500);
    }

    /**
     * The tooltip anchors to the more tab and suspends introHighlighter. Dismissing it opens the
     * contraception setup through onUpgradeDialogDismissed.
     */
    private void showUpgradeDialog() {
        introHighlighter.setSuspended(true);
        new IntroTooltip.Builder(this)
                .setTarget(new ViewTarget(binding.bottomNavigationBar.moreTab))
                .setText(getString(R.string.msg_app_upgrade_hint))
                .setOnDismissListener(() -> {
                    onUpgradeDialogDismissed();
                })
                .build()
                .show(this);
    }

    /* Opens the contraception setup once the upgrade hint is dismissed */
    private void onUpgradeDialogDismissed() {
        showContraceptionDialog();
        introHighlighter.setSuspended(false);
    }

    /**
     * Prevents a second SetContraceptionActivity launch while one is open. It is reset in
     * handleContraceptionResult and in onCreate.
     */
    private boolean contraceptionOpen = false;
    private final ActivityResultLauncher contraceptionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleContraceptionResult);

    /**
     * RESULT_OK clears the force flag and reruns the post-launch checks. Any other result,
     * including backing out, finishes MainActivity as well.
     */
    private void handleContraceptionResult(ActivityResult result) {
        contraceptionOpen = false;
        if (result.getResultCode() == Activity.RESULT_OK) {
            appPreferences.setForceSelectContraceptionMethod(false);
            runPostLaunchChecks();
        } else {
            finish();
        }
    }

    private void showContraceptionDialog() {
        if (contraceptionOpen) {
            return;
        }
        contraceptionOpen = true;
        contraceptionLauncher.launch(SetContraceptionActivity.createIntent(this, true));
    }

    /**
     * Shared by the rate app and due-date-expired screens. Any result from either one clears
     * dialogShowing.
     */
    private final ActivityResultLauncher dialogLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleRateAppResult);

    private void handleRateAppResult(ActivityResult result) {
        dialogShowing = false;
    }

    /**
     * Does nothing if the calendar fragment has not been created yet.
     */
    public void refreshCalendarFragment() {
        final Fragment fragment = pagerAdapter.getCachedFragment(1);
        if (fragment != null && fragment instanceof CalendarFragment) {
            ((CalendarFragment) fragment).refreshCalendarEvents();
        }
    }

    /* Refreshes the my baby tab once the cycles have been updated */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // Clearing the flag lets the loader's next tick proceed instead of being skipped.
        cycleUpdating = false;
        refreshCycleFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatingEvent(CycleUpdatingEvent event) {
        // While set, showCycleLoader's ticks return early, which keeps the loader visible.
        cycleUpdating = true;
    }

    private void refreshCycleFragment() {
        final Fragment frag = pagerAdapter.getCachedFragment(2);
        if (frag != null && frag instanceof MyBabyFragment) {
            ((MyBabyFragment) frag).refresh();
        }
    }

    /**
     * HomeFragment decides from dayMillis whether a refresh applies.
     */
    public void refreshHomeForDate(long dayMillis) {
        final Fragment fragment = pagerAdapter.getCachedFragment(0);
        if (fragment != null && fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).refreshIfSelected(dayMillis);
        }
    }

    /* Runs the startup checks and the home refresh after a delay and reschedules the reminders */
    private void scheduleBackgroundJobs() {
        // Both delays start from the same moment, so the home refresh at 1 s fires before the
        // startup checks at 2 s.
        new Handler().postDelayed(this::runStartupChecksOnUiThread, 2000);
        new Handler().postDelayed(this::refreshHomeFragmentOnUiThread, 1000);
        RescheduleAllRemindersJob.schedule();
        PillDayRecordJob.schedule();
    }

    private void runStartupChecksOnUiThread() {
        try {
            runOnUiThread(MainActivity.this::runStartupChecks);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void refreshHomeFragmentOnUiThread() {
        try {
            runOnUiThread(MainActivity.this::refreshHomeFragment);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Today's start is stored as the last reminder time, so onCreate's check shows the dialog
     * again only five or more days later.
     */
    private void showSaveDataDialog() {
        dialogShowing = true;
        new ConfirmDialogFragment.Builder(this)
                .setTitle(R.string.title_save_data_dialog)
                .setMessage(R.string.save_data_reminder_text)
                .setFirstButton(R.string.action_save_data, dialog -> onBackupSaveConfirmed(dialog))
                .setSecondButton(R.string.action_remind_later, dialog -> onBackupRemindLater(dialog))
                .setThirdButton(R.string.action_never_ask_again, dialog -> onBackupNeverAsk(dialog))
                .setCloseListener(dialog -> onBackupDialogClosed(dialog))
                .setOnDismissListener(() -> onBackupDialogCancelled())
                .show();

        appPreferences.setSaveDataLastReminderTime(DateFormats.getDayStartMillis());
    }

    private void refreshHomeFragment() {
        final Fragment fragment = pagerAdapter.getCachedFragment(0);
        if (fragment != null && fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).onBecameVisible();
        }
    }

    private void showPregnancyDueDateExpired() {
        dialogShowing = true;
        dialogLauncher.launch(new Intent(MainActivity.this, PregnancyDueDateExpiredDialogActivity.class));
    }

    /**
     * Runs only with a network connection. The subscription is added to the activity's
     * disposables.
     */
    private void authenticateUser() {
        if (DisplayUtils.isNetworkAvailable(this)) {
            disposables.add(
                    apiClient.getService()
                            .authenticate(new RequestParams(this, "authenticateUser", ""))
                            .subscribe(MainActivity.this::handleAuthResponse,
                                    MainActivity.this::handleError));
        }
    }

    /**
     * Only affects a logged-in user. A failed response with code 403 finishes the activity, and
     * other failures are ignored.
     */
    private void handleAuthResponse(RestResponse response) {
        if (userManager.isUserLoggedIn()) {
            if (!response.isSuccess()) {
                if (response.getCode() == 403) {
                    finish();
                }
            }
        }
    }

    private void handleError(Throwable throwable) {
        Logger.log(throwable);
    }

    private void showAppUpdateAlert(String title, String message, boolean required) {
        // The launch overlay is hidden first so it does not remain behind the alert screen.
        binding.fragmentContainer.setVisibility(View.GONE);
        AppUpdateAlertActivity.start(this, title, message, required);
    }

    private void openRestoreData() {
        // NEW_TASK together with CLEAR_TASK replaces the whole task, and onCreate also finishes
        // this activity right after the call.
        startActivity(new Intent(this, RestoreDataActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void openDataUpgrade() {
        startActivity(new Intent(this, DataUpgradeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void openSaveDataAtServer() {
        startActivity(new Intent(this, SaveDataAtServerActivity.class));
    }

    /** This will open the language list activity */
    public void openLanguageSelection() {
        // The task is cleared and this activity finished, so back does not return to the main
        // screen. onCreate returns right after calling this.
        startActivity(new Intent(MainActivity.this, SelectLanguageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void onBackupSaveConfirmed(ConfirmDialogFragment dialog) {
        final Intent intent = new Intent(MainActivity.this, RegisterUserActivity.class);
        startActivity(intent);
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Backup data", "Do");
        dialogShowing = false;
    }

    private void onBackupRemindLater(ConfirmDialogFragment dialog) {
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Backup data", "Backup: Remind later");
        dialogShowing = false;
    }

    private void onBackupNeverAsk(ConfirmDialogFragment dialog) {
        // Resetting to 0 stops the reminder, because onCreate only shows it when the stored time
        // is greater than 0.
        appPreferences.setSaveDataLastReminderTime(0);
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Backup data", "Backup: Never ask");
        dialogShowing = false;
    }

    private void onBackupDialogClosed(ConfirmDialogFragment dialog) {
        EventTrackerUtils.trackAutoPopup("Backup data", "Close");
        dialogShowing = false;
    }

    private void onBackupDialogCancelled() {
        dialogShowing = false;
    }

    /** Opens the system notification settings of the app */
    private void openNotificationSettings(View view) {
        // Only on API 33 and above. On older versions the snackbar action does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, "com.tormezo.menstrualcycletfapp"));
        }
    }

    private void onNotificationPermissionResult(Boolean isGranted) {
        // Granted shows a toast. Denied shows a snackbar that stays until dismissed, with an
        // action that opens the notification settings.
        if (isGranted) {
            Toast.makeText(this, "Notifications permission granted", Toast.LENGTH_SHORT).show();
        } else {
            final String app_name = getString(com.tormezo.paula.R.string.app_name);
            final String text = String.format(String.format("txt_error_post_notification", app_name));
            Snackbar.make(binding.contentContainer, text, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(com.tormezo.paula.R.string.app_name), view -> openNotificationSettings(view)).show();
        }
    }

    /**
     * Declares the member-injection method for this activity on top of AppComponent.
     */
    interface MainActivityInjector extends AppComponent {

        void injectInto(MainActivity activity);
    }

    /** This will open the consultation activity */
    public void openConsultation() {
        // Codes 41 to 45 returned by the consultation screen are handled in
        // dispatchSettingsResult.
        consultationLauncher.launch(ConsultationActivity.createIntent(this, chartIndex));
    }

    private void openGraph() {
        // The first flag tells the graph screen whether the my baby tab is visible, that is,
        // whether pregnancy mode is on. overridePendingTransition(0, 0) removes the transition
        // animation.
        graphLauncher.launch(GraphActivity.createIntent(this, binding.bottomNavigationBar.myBabyTab.getVisibility() == View.VISIBLE, chartIndex));
        overridePendingTransition(0, 0);
    }

    /**
     * -1 until setToolbarBackground stores the resId passed to it. It is forwarded to the graph
     * and consultation screens.
     */
    private int chartIndex = -1;

    private final ActivityResultLauncher graphLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::dispatchTabResult);

    /**
     * Graph result codes: 31 today, 32 calendar, 33 consultation, 34 my baby, 35 more, 36 shop.
     * Any other code keeps the current tab.
     */
    private void dispatchTabResult(ActivityResult result) {
        final int code = result.getResultCode();
        if (code == 31) {
            selectTodayTab();
        } else if (code == 32) {
            selectCalendarTab();
        } else if (code == 33) {
            openConsultation();
        } else if (code == 34) {
            selectMyBabyTab();
        } else if (code == 36) {
            selectShopTab();
        } else if (code == 35) {
            selectMoreTab();
        }
    }

    /**
     * Ignored when the drawable cannot be resolved or before the binding exists. The overlay is
     * visible only for index 2 or 3.
     */
    public void setToolbarBackground(int resId, int index) {
        final Drawable d = ContextCompat.getDrawable(this, resId);
        if (d != null && binding != null) {
            chartIndex = resId;
            binding.bottomNavigationBar.tabBackground.setBackground(d);
            binding.bottomNavigationBar.tabBackgroundOverlay.setVisibility(index == 3 || index == 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isShopTabSelected() {
        return binding.viewPager.getCurrentItem() == 3;
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerMainActivityComponent
                    .builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectInto(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyBirthEvent(BabyBirthEvent event) {
        selectTodayTab();
    }

    @Override
    public void onBackPressed() {
        if (loadingCycles) {
            finish();
            return;
        }
        if (binding != null) {
            final Fragment fragment = pagerAdapter.getCachedFragment(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof CalendarFragment && ((CalendarFragment) fragment).dismissInfoPopup()) {
                    return;
                }
                if (!(fragment instanceof HomeFragment)) {
                    selectTodayTab();
                    return;
                }
                if (((HomeFragment) fragment).dismissOverlayIfShown()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateFormats.refreshFormats();
        // Recalculation runs only for a user who has confirmed the terms. The start call is
        // skipped if a calculation is already running.
        if (userManager.hasUser() && userManager.isUserConfirmTerms()) {
            if (!guestSession.isCalculationRunning()) {
                guestSession.start();
            }
        } else {
            guestSession.stop();
        }

        if (!userManager.hasUser()) {
            openLanguageSelection();
            return;
        }

        // The data upgrade, like the restore below, finishes this activity before any view exists.
        if (appPreferences.isDataUpgradeRequired()) {
            openDataUpgrade();
            finish();
            return;
        }

        if (!userManager.hasUserEmail() && !userManager.isGuestUserCreated() && userManager.isUserConfirmTerms()) {
            CreateGuestUserJob.schedule();
        }

        if (userManager.hasUserEmail() && !syncDataPreferences.isDataRestored() && userManager.isUserConfirmTerms()) {
            openRestoreData();
            finish();
            return;
        }

        // Unlike the restore case, the save-at-server screen opens on top without finishing this
        // activity.
        if (userManager.hasUserEmail() && !syncDataPreferences.isDataSavedAtServer() && userManager.isUserConfirmTerms()) {
            openSaveDataAtServer();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        applyWindowInsets(binding.getRoot());
        contraceptionOpen = false;

        introHighlighter = new IntroHighlighter(this, appPreferences);

        introHighlighter.setCalendarButtonView(binding.bottomNavigationBar.calendarIcon);
        setupViews();
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers only fire
        // while this instance is alive.
        eventBus.register(this);
        scheduleCycleSync();
        checkAppUpdate();
        CycleHelper.syncContraceptiveRecords();

        if (!userManager.isFcmRegistered()) {
            if (userManager.isUserConfirmTerms()) {
                RegisterFCMJob.scheduleRegistration();
            }
        }

        // The loader branch skips every launch prompt and job. onCycleLoadingFinished schedules
        // them once loading ends.
        if (getIntent().getBooleanExtra("extra_show_cycle_loader", false) || guestSession.isCalculationRunning()) {
            showCycleLoader();
            binding.fragmentContainer.setVisibility(View.GONE);
        } else {
            if (!userManager.hasUserEmail() && userManager.isUserConfirmTerms()) {
                final long reminderLastShownMs = appPreferences.getSaveDataReminderMillis();
                final long minDaysMs = 5 * DateUtils.DAY_IN_MILLIS;
                final long todayMs = DateFormats.getDayStartMillis();
                // The reminder needs a stored time greater than 0 that is at least 5 days old. For
                // example, a reminder last shown on day D makes the dialog eligible from the start
                // of D+5.
                if (reminderLastShownMs > 0 && (reminderLastShownMs + minDaysMs) <= todayMs && !dialogShowing) {
                    showSaveDataDialog();
                    binding.fragmentContainer.setVisibility(View.GONE);
                }
            }

            final long rateAppMinIntervalMs = 7 * DateUtils.DAY_IN_MILLIS;
            final long todayMs = DateFormats.getDayStartMillis();
            final long userCreatedAt = userManager.getCreatedMillis();

            // The rate prompt needs the account to be at least 7 days old and rating not yet done.
            // If the save data dialog was just shown, dialogShowing blocks it.
            if (!appPreferences.isRateAppDone() && (userCreatedAt + rateAppMinIntervalMs) <= todayMs && !dialogShowing) {
                showRateAppDialog();
                binding.fragmentContainer.setVisibility(View.GONE);
            }
            runPostLaunchChecks();
            scheduleBackgroundJobs();
            if (userManager.hasUserEmail() && !userManager.isGuestMigrationChecked() && userManager.isUserConfirmTerms()) {
                CheckGuestUserMigratedJob.schedule();
            }

            if (userManager.isUserConfirmTerms()) {
                SyncDayRecordsJob.schedule();
                SyncPregnancyInfosJob.scheduleAll();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);

        if (loadingTimer != null) {
            loadingTimer.dispose();
        }

        if (this.introHighlighter != null) {
            introHighlighter.cancelTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        // Closes stale pregnancies and checks due-date expiry on every resume, but only for an
        // existing user.
        super.onResume();
        appPreferences.setLastOpenedMillis(DateFormats.nowMillis());
        if (userManager.hasUser()) {
            CycleHelper.closeStalePregnancy();
            if (CycleHelper.isPregnancyExpired() && !dialogShowing) {
                showPregnancyDueDateExpired();
            }
            CycleHelper.syncPurposeWithCycle();
        }
        final PregnancyInfo pregnancyInfo = pregnancyRepository.getActive();
        // For example, an active pregnancy with language "pt-BR" turns pregnancy mode on, while
        // the same pregnancy with "en" turns it off. Pregnancy mode shows the my baby tab and
        // hides the calendar tab.
        pregnancyMode = pregnancyInfo != null && appPreferences.getLanguage().startsWith("pt");
        binding.bottomNavigationBar.myBabyTab.setVisibility(pregnancyMode ? View.VISIBLE : View.GONE);
        binding.bottomNavigationBar.calendarTab.setVisibility(pregnancyMode ? View.GONE : View.VISIBLE);
        ptLocale = appPreferences.getLanguage().startsWith("pt");
        binding.bottomNavigationBar.shopTab.setVisibility(ptLocale ? View.VISIBLE : View.GONE);
        PTInjector.INSTANCE.ptComponent().pregnancyPrefs().setPregnancyModeOn(pregnancyMode);
        // If pregnancy mode ended while the my baby page was showing, the pager falls back to
        // today.
        if (!pregnancyMode) {
            final Fragment f = pagerAdapter.getCachedFragment(binding.viewPager.getCurrentItem());
            if (f != null && f instanceof MyBabyFragment) {
                selectTodayTab();
            }
        }
        updateTabIcons(binding.viewPager.getCurrentItem());

        resumed = true;
    }

    /**
     * Keeps its own array of the fragments it created so the activity can reach them by position.
     */
    private class TabPagerAdapter extends FragmentStateAdapter {
        private Fragment[] fragments = new Fragment[5];

        public TabPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the cached instance when one exists, so each position gets exactly one
            // fragment from this adapter.
            Fragment fragment = getCachedFragment(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = new HomeFragment();
                        break;
                    case 1:
                        fragment = new CalendarFragment();
                        break;
                    case 2:
                        fragment = new MyBabyFragment();
                        ((MyBabyFragment) fragment).setListener(MainActivity.this);
                        break;
                    case 3:
                        fragment = new ShopFragment();
                        break;
                    case 4:
                        fragment = new MyAccountFragment();
                        break;
                    default:
                        // getItemCount is 5, so the pager only requests positions 0 to 4.
                        throw new IllegalStateException("Not implemented");
                }
                fragments[position] = fragment;
            }
            return fragment;
        }

        /**
         * Out-of-range positions return null, as do positions not created yet. Callers also check
         * the fragment type before casting.
         */
        public Fragment getCachedFragment(int position) {
            if (position >= 0 && position < fragments.length) {
                return fragments[position];
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    @Override
    public void openPregnancyMode() {
        startActivity(new Intent(this, PregnancyModeActivity.class));
    }

    @Override
    public void onBirthDateRequested(long oldEtd) {
        this.pendingPregnancy = pregnancyRepository.getContaining(oldEtd);
        if (this.pendingPregnancy == null) {
            return;
        }
        birthDateLauncher.launch(SelectBabyBornDateActivity.createIntent(
                this,
                this.pendingPregnancy.getStartDayMillis(),
                this.pendingPregnancy.getEndDayMillis()
        ));
    }

    /**
     * Births before the pregnancy's start are ignored. Otherwise the pregnancy is deactivated with
     * reason 1 and its end is set to one day before the birth (birth on day B gives end B−1). It
     * is then saved and scheduled for sync, and the event and guide flag follow.
     */
    private void recordBabyBirth(long birthDateMillis) {
        if (this.pendingPregnancy != null && birthDateMillis >= this.pendingPregnancy.getStartDayMillis()) {
            this.pendingPregnancy.setDeactivated(true);
            this.pendingPregnancy.setDeactivationReason(new PregnancyDeactivationReason(1));
            final long dayMs = DateUtils.DAY_IN_MILLIS;
            this.pendingPregnancy.setEndDayMillis(birthDateMillis - dayMs);
            pregnancyRepository.update(this.pendingPregnancy);
            SyncPregnancyInfosJob.scheduleForPregnancy(this.pendingPregnancy.getId());
            eventBus.post(new BabyBirthEvent());
            appPreferences.setShowGuideAfterBabyBorn(true);
        }
    }
}

/*
 * Lets the user arrange and save the symptom cards for a single day. onCreate requires a positive
 * day timestamp and loads or creates that day's DayRecord. It then derives a flag from
 * CycleHelper, a contraceptive icon code and the user's purpose, and setupViews passes all of
 * these to SymptomsAdapter. While the adapter reports a card as held, an Rx interval nudges the
 * scroll container toward that card until onReleased stops it. A one-time tooltip appears on the
 * adapter's header, and Save asks the adapter to persist before the screen returns RESULT_OK.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.cycle.CycleHelper;
import app.common.DisplayUtils;
import app.databinding.ListScreenBinding;
import app.util.IntroTooltip;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import java.util.concurrent.TimeUnit;

import target.ViewTarget;

public class EditSymptomSequenceActivity extends BaseActivity implements SymptomsAdapter.SymptomListener {


    /**
     * The injected fields stay null unless initContent found an app component, and onCreate uses
     * them without checking.
     */
    @Inject
    UserManager userManager;

    @Inject
    DayRecordDao dayRecordRepository;

    @Inject
    SymptomsSettingsPreferences symptomsSettingsPreferences;

    @Inject
    AppPreferences appPreferences;

    /**
     * Set in onResume and cleared in onPause; scrollToHolder scrolls only while it is true.
     */
    private boolean isResumed = false;

    private ListScreenBinding binding;

    private long dayMillis;

    private DayRecord dayRecord;

    private boolean periodActive;

    private int contraceptiveIconCode;

    private SymptomsAdapter adapter;

    private int purpose;

    private Disposable scrollTimer = null;

    /**
     * Scroll the list a bit so the symptom at the given position is fully shown (if hidden).
     */
    private void scrollToSymptom(int pos) {
        if (binding == null) {
            return;
        }

        // getChildAt takes an index among the RecyclerView's attached children and returns null
        // when no child is at that index, in which case nothing scrolls.
        View view = binding.recyclerList.getChildAt(pos);
        if (view == null) {
            return;
        }

        Rect rect = new Rect();
        binding.scrollContainer.getDrawingRect(rect);

        float top = view.getY();
        float bottom = top + view.getHeight();
        // Scrolls up 500 px when the card's top is more than 80 dp above the visible top, or down
        // 500 px when its bottom is more than 16 dp past the visible bottom. For example, if 80 dp
        // were 200 px and the visible top were 1000, a card at y 750 would scroll the view up.
        if (top < (rect.top - DisplayUtils.dpToPx(this, 80))) {
            binding.scrollContainer.smoothScrollBy(0, -500);
        } else if (rect.bottom + DisplayUtils.dpToPx(this, 16) < bottom) {
            binding.scrollContainer.smoothScrollBy(0, 500);
        }
    }

    public static Intent createIntent(Context ctx, long dayMillis) {
        Intent i = new Intent(ctx, EditSymptomSequenceActivity.class);
        i.putExtra("extra_day_millis", dayMillis);
        return i;
    }

    private boolean hasDayMillis() {
        // A missing extra reads as 0 and fails the check, which makes onCreate finish.
        dayMillis = getIntent().getLongExtra("extra_day_millis", 0);
        return dayMillis > 0;
    }

    /**
     * dayRecord, periodActive, contraceptiveIconCode and purpose must already be set, because they
     * go straight into the adapter's constructor. This method also schedules showIntroDelayed for
     * 500 ms later, and that method posts showIntro to the UI thread.
     */
    private void setupViews() {
        // Attach the click listeners
        binding.iconView.setOnClickListener(this::onBackClicked);
        binding.titleView.setOnClickListener(this::onSkipClicked);

        adapter = new SymptomsAdapter(this, purpose, periodActive, dayRecord, contraceptiveIconCode, symptomsSettingsPreferences);
        adapter.setListener(this);

        // Define a layout for RecyclerView
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        // Set the recyclerList's adapter
        binding.recyclerList.setAdapter(adapter);
        // Attach the adapter's helper to the list, if any
        ItemTouchHelper itemTouchHelper = adapter.getItemTouchHelper();
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(binding.recyclerList);
        }

        // Show intro
        new Handler().postDelayed(this::showIntroDelayed, 500);

        // Attach the action listener
        binding.actionButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Handle on back clicked event.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Handle on skip clicked event.
     */
    private void onSkipClicked(View view) {
        onBackPressed();
    }

    private void showIntroDelayed() {
        runOnUiThread(this::showIntro);
    }

    /**
     * Handle on save clicked event.
     */
    private void onSaveClicked(View view) {
        // The adapter saves before RESULT_OK is set, so the caller sees success only if
        // saveSymptoms returned without throwing.
        adapter.saveSymptoms();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getScreenName() {
        return "Settings day signals";
    }

    /**
     * The tick count is unused. Ticks are ignored once the activity is no longer alive, and while
     * it is paused.
     */
    private void scrollToHolder(RecyclerView.ViewHolder holder, Long tick) {
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }

        if (isResumed && holder != null) {
            scrollToSymptom(holder.getAdapterPosition());
            return;
        }
    }

    // Helper to compute measured width at runtime
    private float measureTarget(View view) {
        return view.getMeasuredWidth() + DisplayUtils.dpToPx(this, 12);
    }

    private static void onSubscribe(Disposable d1) { }
    private static void onError(Throwable e) { }
    private static void onComplete() { }

    @Override
    public void onSelected(RecyclerView.ViewHolder holder) {
        // While a card is held, the list is checked for scrolling every 500 ms on the main
        // thread. The timer keeps firing until onReleased disposes it.
        scrollTimer = Observable.interval(500, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(count -> runOnUiThread(() -> scrollToHolder(holder, (Long) count)), EditSymptomSequenceActivity::onError, EditSymptomSequenceActivity::onComplete);
    }

    /**
     * Does nothing when no timer was started or when it is already disposed.
     */
    @Override
    public void onReleased() {
        if (scrollTimer != null && !scrollTimer.isDisposed()) {
            scrollTimer.dispose();
        }
    }

    @Override
    protected void initContent() {
        // Builds this screen's Dagger component from the app component and fills the @Inject
        // fields. Without an app component, nothing is injected.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerEditSymptomSequenceComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasDayMillis()) {
            finish();
            return;
        }

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_edit_symptom_sequence, null, false);
        setContentView(binding.getRoot());
        applyWindowInsets(binding.getRoot());

        // A day with no stored record gets a fresh DayRecord for that day, which is not stored
        // here.
        dayRecord = dayRecordRepository.getRecordByDay(dayMillis);
        if (dayRecord == null) {
            dayRecord = new DayRecord(dayMillis);
        }
        periodActive = CycleHelper.hasPregnancyOn(dayMillis);
        // Must run after dayMillis is read, because the icon depends on where the day falls in the
        // reminder's schedule.
        contraceptiveIconCode = computeContraceptiveIcon();
        purpose = userManager.getUserInfo().getPurpose();
        setupViews();
    }

    /**
     * Returns 0 unless hormonal contraception is 1. Type 0 gives 81 without looking at reminders.
     * Otherwise, purpose 4, a missing reminder, a reminder of another type, or an intake end date
     * before the day each give 0.
     */
    private int computeContraceptiveIcon() {
        User user = userManager.getUserInfo();
        if (user.getHormonalContraception() != 1) {
            return 0;
        }

        int type = user.getHormonalContraceptionType();
        if (type == 0) {
            return 81;
        }

        if (userManager.getUserInfo().getPurpose() == 4) {
            return 0;
        }

        Reminders reminders = userManager.getReminders();
        if (reminders == null) {
            return 0;
        }

        ContraceptiveReminder alert = reminders.getContraceptiveReminder();
        if (alert == null) {
            return 0;
        }

        if (type != alert.getType()) {
            return 0;
        }
        if (alert.isRemindIntakeEndDate()) {
            // An end date equal to dayMillis still passes; only a strictly earlier end date gives
            // 0.
            if (alert.getIntakeEndDateMillis() < dayMillis) {
                return 0;
            }
        }
        // Type 1 gives 82 on an injection day. Type 3 gives 83 on a patch insertion day or 84 on a
        // removal day, and type 2 gives 85 or 86 for ring insertion or removal. For example, a
        // type 3 reminder on a removal day that is not also an insertion day returns 84. Anything
        // else falls through to 0.
        switch (alert.getType()) {
            case 1: {
                if (alert.isInjectionDay(dayMillis)) {
                    return 82;
                }
                break;
            }
            case 3: {
                if (alert.isPatchInsertionDay(dayMillis)) {
                    return 83;
                } else if (alert.isPatchRemovalDay(dayMillis)) {
                    return 84;
                }
                break;
            }
            case 2: {
                if (alert.isVaginalRingInsertionDay(dayMillis)) {
                    return 85;
                } else if (alert.isVaginalRingRemovalDay(dayMillis)) {
                    return 86;
                }
                break;
            }
        }

        return 0;
    }

    private void showIntro() {
        // The guide flag is set only after show() succeeds. If building or showing the tooltip
        // throws, the flag stays false, so the intro can run again on a later visit.
        if (appPreferences.isSwapSymptomCardsGuideShown()) {
            return;
        }

        View headerView = adapter.getHeaderView();
        if (headerView == null) {
            return;
        }

        try {
            IntroTooltip tooltip = new IntroTooltip.Builder(this)
                    .setTarget(new ViewTarget(headerView))
                    .setOnMeasure(() -> measureTarget(headerView))
                    .setText(getString(R.string.intro_text_swap_symptom_cards))
                    .build();
            tooltip.show(this);
            appPreferences.setSwapSymptomCardsGuideShown(true);
        } catch (Exception ex) {
        }
    }

    /**
     * Tracks whether the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }
    /**
     * Clearing the flag stops pending timer ticks from scrolling while the screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Dagger component for this screen.
     *
     * @see AppComponent
     */
    interface EditSymptomSequenceComponent extends AppComponent {
        void inject(EditSymptomSequenceActivity activity);
    }
}

/*
 * Shows one day's record as a panel that slides up over the screen. show() with a record starts
 * the slide-in, fills the header date and the optional notes row, and has a DayRecordRenderer draw
 * the day into layoutFirst; a null record hides the panel at once. Any touch on the container
 * starts one slide-out, and the touchHandled flag blocks further slide-outs until the slide-down
 * animation ends. The listener and user manager are copied into each new renderer, so they should
 * be set before show() is called.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.common.DateFormats;
import app.databinding.AddedDaySignalsBinding;
import app.ui.day.DayRecordRenderer;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.paula.R;

public class AddedDayBodySignalsView extends FrameLayout {
    private AddedDaySignalsBinding binding;
    private DayRecordRenderer presenter;

    private DayRecordRenderer.DayListener listener;
    private UserManager userManager;

    /**
     * Set on the first container touch and cleared only in slideOut's animation-end callback. A
     * touch gesture delivers many events (down, move, up), and this flag makes them start only one
     * slide-out.
     */
    private boolean touchHandled = false;

    public AddedDayBodySignalsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * A new renderer is built for each record shown, using the listener and user manager held at
     * that moment. For a null record it returns early, so any earlier renderer stays in place.
     */
    private void bindPresenter(DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }

        presenter = new DayRecordRenderer(getContext(), dayRecord, userManager, listener);
        presenter.render(binding.layoutFirst, false);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = AddedDaySignalsBinding.inflate(inflater);
        this.addView(binding.getRoot());
        // The lambda returns false, so the container never consumes the touch and the event still
        // goes to other handlers.
        binding.containerLayout.setOnTouchListener((v, event) -> onSurfaceTouch(v, event));

        // Returning true marks every touch on layoutSecond as handled.
        binding.layoutSecond.setOnTouchListener((v, event) -> consumeTouch(v, event));
    }

    private boolean onSurfaceTouch(final View view, final MotionEvent motionEvent) {
        if (!touchHandled) {
            touchHandled = true;
            slideOut();
        }
        return false;
    }

    private static boolean consumeTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }

    private void onCloseClicked(final View view) {
        slideOut();
    }

    /**
     * Does nothing until setListener has been called; the constant 15 is passed through unchanged
     * along with the day's timestamp.
     */
    private void onNotesClicked(final DayRecord dayRecord, final View view) {
        if (listener != null) {
            listener.onItemClicked(15, dayRecord.getDayInMillis());
        }
    }

    private void onDayClicked(final DayRecord dayRecord, final View view) {
        if (listener != null) {
            listener.onDayClicked(dayRecord.getDayInMillis());
        }
    }

    private void slideIn() {
        setVisibility(VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        startAnimation(anim);
    }

    /**
     * Notes count as present only when they are both non-null and non-empty. The divider and the
     * notes row are shown or hidden together, and every click listener is set again on each bind
     * so that it captures the current record.
     */
    private void bindRecord(final DayRecord dayRecord) {
        binding.descriptionText.setText(getContext().getString(
                R.string.title_body_signals_home_screen, DateFormats.formatLocalizedDate(dayRecord.getDayInMillis())));
        binding.iconView.setOnClickListener(v -> onCloseClicked(v));

        boolean hasNotes = dayRecord.getNotes() != null && !dayRecord.getNotes().isEmpty();

        if (!hasNotes) {

            binding.dividerView.setVisibility(GONE);
            binding.layoutThird.setVisibility(GONE);
        }
        else {

            binding.dividerView.setVisibility(VISIBLE);
            binding.layoutThird.setVisibility(VISIBLE);
            binding.titleText.setText(dayRecord.getNotes().getText());
            binding.layoutThird.setOnClickListener(view -> onNotesClicked(dayRecord, view));
        }

        bindPresenter(dayRecord);

        binding.smallButton.setOnClickListener(view -> onDayClicked(dayRecord, view));
    }

    /**
     * The view stays visible while the slide-down runs and becomes GONE only when the animation
     * ends.
     */
    public void slideOut() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {

                setVisibility(GONE);
                touchHandled = false;

            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        startAnimation(anim);
    }

    /**
     * A null record hides the panel without any animation. Otherwise the slide-in starts first and
     * the content is bound right after, in the same call.
     */
    public void show(DayRecord data) {
        if (data == null) {
            setVisibility(GONE);
        }
        else {

            slideIn();
            bindRecord(data);
        }
    }

    /**
     * The listener is also passed to a renderer that already exists, so a record already on screen
     * reports to the new listener.
     */
    public void setListener(DayRecordRenderer.DayListener listener) {
        this.listener = listener;
        if (presenter != null) {
            presenter.setListener(listener);
        }
    }

    public void setUserManager(final UserManager userManager) {
        this.userManager = userManager;
    }
}

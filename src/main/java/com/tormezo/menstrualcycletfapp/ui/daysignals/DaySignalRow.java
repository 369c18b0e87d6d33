/*
 * Drives one tappable row of the day-signals list: it shows a title, swaps between a plain icon
 * and a status icon, and tracks whether the row is active. A tap flips the state through
 * showActive or showIdle and then tells the registered SelectionListener, unless the callbacks
 * report read-only mode. refreshIcons reloads both images at their stored sizes.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.tormezo.paula.R;

import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.databinding.DayInfoSymptomItemBinding;

public class DaySignalRow {
    public final DayInfoSymptomItemBinding binding;
    private final Context context;
    /**
     * True while the status icon is showing; every state change goes through showActive or
     * showIdle, which keep it in step with the icons.
     */
    private boolean focused = false;
    private int iconSize;
    public int rank;
    public int signalDay;
    private SelectionListener selectionListener;
    private int selectedIconSize;
    private final int selectedColor;
    private final int unselectedColor;

    public interface SelectionListener {
        void onDeselected();

        void onSelected();
    }

    public DaySignalRow(DayInfoSymptomItemBinding itemBinding, Context context, int iconSize, int selectedIconSize, String rowTitle, DaySignalCallbacks callbacks) {
        this.binding = itemBinding;
        this.context = context;
        this.iconSize = iconSize;
        this.selectedIconSize = selectedIconSize;
        this.rank = 0;
        this.signalDay = DisplayUtils.dpToPx(context, 3.0f);
        this.unselectedColor = ContextCompat.getColor(context, R.color.text_6);
        this.selectedColor = ContextCompat.getColor(context, R.color.text_2);
        // TextUtils.isEmpty treats null like an empty title, so a row without a title hides the
        // text view instead of leaving a blank line.
        itemBinding.titleText.setVisibility(TextUtils.isEmpty(rowTitle) ? View.GONE : View.VISIBLE);
        itemBinding.titleText.setText(rowTitle);
        itemBinding.valueText.setVisibility(View.GONE);
        // Starts idle with no animation, so the first frame already shows the plain icon and a
        // hidden action icon.
        showIdle(false);
        itemBinding.getRoot().setOnClickListener(v -> onIconClicked(callbacks, v));
        refreshIcons();
    }

    private void onIconClicked(DaySignalCallbacks callbacks, View view) {
        // With null callbacks the row is always editable; only a non-null host that reports
        // read-only blocks the tap, before any state or listener change.
        if (callbacks != null && callbacks.isReadOnly()) {
            return;
        }
        if (this.focused) {
            showIdle(true);
            SelectionListener selectionListener = this.selectionListener;
            if (selectionListener != null) {
                selectionListener.onDeselected();
            }
        } else {
            showActive(true);
            SelectionListener selectionListener2 = this.selectionListener;
            if (selectionListener2 != null) {
                selectionListener2.onSelected();
            }
        }
    }

    /**
     * With animate true the alpha swaps finish in 1 ms, so the visible motion is the 150 ms scale
     * from 90% to full size on the status icon.
     */
    private void showActive(boolean animate) {
        if (!animate) {
            this.binding.statusIcon.setAlpha(1.0f);
            this.binding.iconView.setAlpha(0.0f);
        } else {
            this.binding.statusIcon.animate().alpha(1.0f).setDuration(1L);
            this.binding.iconView.animate().alpha(0.0f).setDuration(1L);
            animateIcon(this.binding.statusIcon, false);
        }
        this.binding.titleText.setTextColor(this.selectedColor);
        this.binding.actionIcon.setVisibility(View.VISIBLE);
        this.focused = true;
    }

    private void showIdle(boolean animate) {
        if (!animate) {
            this.binding.iconView.setAlpha(1.0f);
            this.binding.statusIcon.setAlpha(0.0f);
        } else {
            this.binding.iconView.animate().alpha(1.0f).setDuration(1L);
            this.binding.statusIcon.animate().alpha(0.0f).setDuration(150L);
        }
        this.binding.titleText.setTextColor(this.unselectedColor);
        this.binding.actionIcon.setVisibility(View.INVISIBLE);
        this.focused = false;
    }

    private void animateIcon(ImageView iconView, boolean animate) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 values scale around the icon's
        // centre; fill-after keeps the final size once the animation ends.
        Animation effect = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        effect.setFillAfter(true);
        effect.setDuration(animate ? 400L : 150L);
        iconView.startAnimation(effect);
    }

    public boolean isActive() {
        return this.focused;
    }

    /**
     * Pulses whichever icon matches the current state over 400 ms, then reloads both images and
     * hides the divider.
     */
    public void refreshIcons() {
        if (this.focused) {
            animateIcon(this.binding.statusIcon, true);
        } else {
            animateIcon(this.binding.iconView, true);
        }
        ImageLoader.loadFallbackImage(this.binding.iconView, this.iconSize);
        ImageLoader.loadFallbackImage(this.binding.statusIcon, this.selectedIconSize);
        this.binding.divider.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlike a tap, this method and clearSelection change the state without calling the listener.
     */
    public void activate() {
        showActive(false);
    }

    public void setOnIconSize(int size) {
        this.selectedIconSize = size;
        ImageLoader.loadFallbackImage(this.binding.statusIcon, size);
    }

    public void setListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void clearSelection() {
        showIdle(true);
    }
}

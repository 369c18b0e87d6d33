/*
 * Binds the calendar screen header, where one boolean, visible, chooses the backgrounds of the
 * month title, the week title and headerLayout2. setVisible stores the value, sets bit 0x1,
 * notifies observers and schedules a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it loads each drawable from that view's
 * own context and applies all three backgrounds. The other header views are only mapped into
 * superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarAddedDayBodySignalsView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views with no expressions. Slots 0 to 3 (the root, headerLayout2, monthTitle and
     * weekTitle) are found by tag instead, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconBack, 4);
        sViewsWithIds.put(R.id.actionInfo, 5);
        sViewsWithIds.put(R.id.weekDaysView, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
        sViewsWithIds.put(R.id.actionEditPeriodDates, 8);
        sViewsWithIds.put(R.id.addedDayBodySignalsView, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout2;

    /**
     * Starts with every bit set, so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, 0 to 9, the highest being addedDayBodySignalsView at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 8
        // (actionEditPeriodDates) comes first.
        super(bindingComponent, root, 0
                , (NRoundSidedButton) bindings[8]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (CalendarAddedDayBodySignalsView) bindings[9]
                , (CalendarView) bindings[7]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[6]
        );
        this.monthTitle.setTag(null);
        this.weekTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // headerLayout2 has no superclass field but its background is bound, so it is held here.
        this.headerLayout2 = (LinearLayout) bindings[1];
        this.headerLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 overwrites any pending bits, since the full pass it triggers covers them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        // When true, the pass picks the drawables whose names contain _p_; when false, the plain
        // ones.
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first. The views change only when the scheduled pass runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean jIsVisible = visible;
        android.graphics.drawable.Drawable jIsVisibleTvAndroidBackgroundValue0 = null;
        android.graphics.drawable.Drawable jIsVisibleLlAndroidBackgroundValue = null;
        android.graphics.drawable.Drawable jIsVisibleLlAndroidBackgroundValue0 = null;

        // Drawables are only resolved when bit 0x1 or 0x2 is set, so a pass with neither does no
        // resource lookups.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (jIsVisible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // monthTitle and weekTitle take the same button pair of drawables. Each is loaded
            // through its own view's context.
            jIsVisibleTvAndroidBackgroundValue0 = (jIsVisible) ? (AppCompatResources.getDrawable(monthTitle.getContext(), R.drawable.bg_month_year_button_p_calendar_view)) : (AppCompatResources.getDrawable(monthTitle.getContext(), R.drawable.bg_month_year_button_calendar_view));
            // headerLayout2 uses the container pair of drawables rather than the button pair.
            jIsVisibleLlAndroidBackgroundValue = (jIsVisible) ? (AppCompatResources.getDrawable(headerLayout2.getContext(), R.drawable.bg_month_year_p_calendar_view)) : (AppCompatResources.getDrawable(headerLayout2.getContext(), R.drawable.bg_month_year_calendar_view));
            jIsVisibleLlAndroidBackgroundValue0 = (jIsVisible) ? (AppCompatResources.getDrawable(weekTitle.getContext(), R.drawable.bg_month_year_button_p_calendar_view)) : (AppCompatResources.getDrawable(weekTitle.getContext(), R.drawable.bg_month_year_button_calendar_view));
        }
        // All three backgrounds are applied in one pass from the same boolean, so the header and
        // both titles always switch state together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.monthTitle, jIsVisibleTvAndroidBackgroundValue0);
            ViewBindingAdapter.setBackground(this.weekTitle, jIsVisibleLlAndroidBackgroundValue0);
            ViewBindingAdapter.setBackground(this.headerLayout2, jIsVisibleLlAndroidBackgroundValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the constructor passes 0 as the field count.
        return false;
    }
}

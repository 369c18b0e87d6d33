package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarAddedDayBodySignalsView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

/**
 * Base binding for the calendar fragment, with a boolean variable named visible.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setVisible.
     */
    protected boolean visible;

    // fields
    public final NRoundSidedButton addButton;

    public final ImageView iconImage;

    public final TextView monthTitle;

    public final TextView weekTitle;

    public final CalendarAddedDayBodySignalsView addedDaySignals;

    public final CalendarView calendarView;

    public final ImageView backIcon;

    public final LinearLayout headerLayout;

    protected FragmentCalendarBinding(Object bindingComponent, View view, int localFieldCount,
            NRoundSidedButton addButton, ImageView iconImage, TextView monthTitle, TextView weekTitle,
            CalendarAddedDayBodySignalsView addedDaySignals, CalendarView calendarView, ImageView backIcon,
            LinearLayout headerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.addButton = addButton;
        this.iconImage = iconImage;
        this.monthTitle = monthTitle;
        this.weekTitle = weekTitle;
        this.addedDaySignals = addedDaySignals;
        this.calendarView = calendarView;
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setVisible(boolean visible);

    /**
     * Inflates {@link FragmentCalendarBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param root the {@link ViewGroup} parent
     * @param attachToRoot whether to attach the root to the parent
     *
     * @return new {@link FragmentCalendarBinding}
     */
    public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component result is discarded here, and null is passed through as the
        // component.
        DataBindingUtil.getDefaultComponent();
        // Passing root lets layout parameters be resolved against the parent even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates {@link FragmentCalendarBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param root the {@link ViewGroup} parent
     * @param attachToRoot whether to attach the root to the parent
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return new {@link FragmentCalendarBinding}
     */
    public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // If attachToRoot is true, the view is added to root during inflation, so the caller must
        // not add it again.
        return (FragmentCalendarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_calendar, root, attachToRoot, bindingComponent);
    }

}

/*
 * Holds direct references to the views of a calendar screen: a title, a next button, a calendar
 * view, and header and footer layouts. A subclass finds the views and passes them to the
 * constructor, which stores them in final fields after the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class ActivityLogPeriodCalendarBinding extends ViewDataBinding {
    public final TextView titleText;
    public final NRoundSidedButton nextButton;
    public final CalendarView calendarView;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;

    /**
     * The views are assigned once here and cannot be replaced later; localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ActivityLogPeriodCalendarBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, NRoundSidedButton nextButton, CalendarView calendarView, LinearLayout headerLayout, LinearLayout footerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.calendarView = calendarView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }
}

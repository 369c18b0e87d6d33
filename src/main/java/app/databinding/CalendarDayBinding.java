/*
 * Holds the views of a calendar picker: a confirm button, a calendar view, an icon, a subtitle and
 * a content layout. The constructor only stores them after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class CalendarDayBinding extends ViewDataBinding {
    public final NRoundSidedButton confirmButton;
    public final CalendarView calendarView;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;

    /**
     * The subtitle comes before the content layout in the parameters, even though the fields
     * declare them in the other order, so a subclass must pass them in parameter order.
     */
    protected CalendarDayBinding(Object bindingComponent, View view, int localFieldCount, NRoundSidedButton confirmButton, CalendarView calendarView, ImageView iconImage, TextView subtitleText, LinearLayout
                                         contentLayout) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.calendarView = calendarView;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }
}

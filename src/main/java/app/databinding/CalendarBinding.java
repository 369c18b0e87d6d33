/*
 * Keeps one final reference for each view of a layout that combines a CalendarView with a button,
 * an icon, a title and two layouts. A subclass supplies every view through the protected
 * constructor, which hands the component, root and local field count to ViewDataBinding and then
 * assigns the fields in parameter order. No inflate helpers are declared, so construction goes
 * through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

abstract public class CalendarBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final NRoundSidedButton button;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout rootLayout;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NRoundSidedButton button
        , FrameLayout frameLayout
        , CalendarView calendar
        , ImageView iconView
        , TextView titleView
        , LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.frameLayout = frameLayout;
        this.calendar = calendar;
        this.iconView = iconView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}

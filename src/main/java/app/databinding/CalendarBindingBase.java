/*
 * Holds final references to the views of a layout built around a CalendarView, all set once by a
 * subclass through the constructor. It also declares two int values, firstIndex and secondIndex,
 * and a concrete subclass must implement their setters. Inflation, dirty tracking and rebinding
 * come from ViewDataBinding and that subclass, not from this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

@SuppressWarnings("unused")
public abstract class CalendarBindingBase extends ViewDataBinding {
    // fields
    public final LinearLayout rootLayout;

    public final  NRoundSidedButton actionButton;

    public final  CalendarView calendarView;

    public final RadioButton selectRadio;

    public final ImageView iconImage;

    public final ProgressBar loadingBar;

    public final TextView titleText;

    public final FrameLayout contentFrame;

    public final LinearLayout bottomLayout;

    protected int firstIndex;

    protected int secondIndex;

    /**
     * Each view is stored as given, with no null check, so the subclass must pass them in this
     * parameter order. Two LinearLayouts are among them, and swapping same-typed arguments
     * compiles but binds the wrong view.
     */
    protected CalendarBindingBase(Object bindingComponent, View view, int localFieldCount,
            LinearLayout rootLayout, NRoundSidedButton actionButton, CalendarView calendarView,
            RadioButton selectRadio, ImageView iconImage, ProgressBar loadingBar,
            TextView titleText, FrameLayout contentFrame, LinearLayout bottomLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.calendarView = calendarView;
        this.selectRadio = selectRadio;
        this.iconImage = iconImage;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Abstract, so the concrete binding decides how a new value is stored and whether the views
     * refresh. Callers go through this setter, not the protected field.
     */
    public abstract void setFirstIndex(int firstIndex);

    public abstract void setSecondIndex(int secondIndex);

}

/*
 * Holds the views of a period length picker step: a next button, a back icon, a progress bar, a
 * days label and a wheel picker inside a frame. It also holds two protected ints, mStepIndex and
 * mPeriodLength, that subclasses set through the abstract setters. The views are final and
 * assigned once, while the two ints stay 0 until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class PeriodLengthPickerBindingBase extends ViewDataBinding {
    @NonNull
    public final NRoundSidedButton actionNext;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView daysText;
    @NonNull
    public final FrameLayout layoutPicker;
    @NonNull
    public final WheelPicker periodLengthPicker;

    protected int mStepIndex;
    protected int mPeriodLength;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and the views are stored without checks.
     */
    protected PeriodLengthPickerBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, NRoundSidedButton actionNext, ImageView iconBack,
        ProgressBar progress, TextView daysText, FrameLayout layoutPicker,
        WheelPicker periodLengthPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionNext = actionNext;
        this.iconBack = iconBack;
        this.progress = progress;
        this.daysText = daysText;
        this.layoutPicker = layoutPicker;
        this.periodLengthPicker = periodLengthPicker;
    }
    /**
     * Subclasses define how the step index and period length are stored and shown; this class
     * declares only the setter signatures.
     */
    public abstract void setStepIndex(int stepIndex);
    public abstract void setPeriodLength(int periodLength);
}

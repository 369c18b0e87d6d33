/*
 * Binds three WheelPicker views and their FrameLayout container from layout_date_picker and
 * inflates that layout. Both static inflate overloads end in ViewDataBinding.inflateInternal with
 * no parent and attachToRoot false. The one-argument form only adds DataBindingUtil's default
 * component before delegating to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.paula.R;

abstract public class DatePickerBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final WheelPicker dayPicker;
    @NonNull
    public final FrameLayout pickerContainer;
    @NonNull
    public final WheelPicker monthPicker;
    @NonNull
    public final WheelPicker yearPicker;

    /**
     * The three WheelPicker parameters share a type, so their order alone ties dayPicker,
     * monthPicker and yearPicker to the right views. Reordering them still compiles but misbinds
     * the pickers.
     */
    protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WheelPicker dayPicker
        , FrameLayout pickerContainer
        , WheelPicker monthPicker
        , WheelPicker yearPicker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayPicker = dayPicker;
        this.pickerContainer = pickerContainer;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is returned detached, with no parent layout params, so whoever hosts it decides
        // its size when adding it.
        return (DatePickerBinding)ViewDataBinding.<DatePickerBinding>inflateInternal(inflater, R.layout.layout_date_picker, null, false, bindingComponent);
    }
}

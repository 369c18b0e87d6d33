/*
 * Abstract binding for a layout with a single settings TextView, inflated detached from any
 * parent. Both inflate overloads end in inflateInternal with a null parent and attachToRoot false,
 * so the caller must add the returned root view to a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoSymptomActionSettingsBinding extends ViewDataBinding {
    public final TextView actionSettings;

    /**
     * The subclass passes the TextView it found; it is stored as given, with no null check.
     */
    protected DayInfoSymptomActionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionSettings = actionSettings;
    }

    public static DayInfoSymptomActionSettingsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DayInfoSymptomActionSettingsBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<DayInfoSymptomActionSettingsBinding>inflateInternal(inflater, R.layout.layout_day_info_symptom_action_settings, null, false, component);
    }
}

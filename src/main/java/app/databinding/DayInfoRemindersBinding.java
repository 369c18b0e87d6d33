/*
 * Binds a LinearLayout and a TextView from item_day_info_set_reminders and inflates that layout.
 * The one-argument inflate adds DataBindingUtil's default component and defers to the two-argument
 * form. That form calls ViewDataBinding.inflateInternal with no parent and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

abstract public class DayInfoRemindersBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView reminderTextView;

    protected DayInfoRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView reminderTextView
        ) {
        // The component, root and field count reach ViewDataBinding before the two final fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.reminderTextView = reminderTextView;
    }

    @NonNull
    public static DayInfoRemindersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DayInfoRemindersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No overload takes a parent, so any container layout params must be applied after
        // inflation.
        return (DayInfoRemindersBinding)ViewDataBinding.<DayInfoRemindersBinding>inflateInternal(inflater, R.layout.item_day_info_set_reminders, null, false, bindingComponent);
    }
}

/*
 * Exposes the switch, title and subtitle of a reminder list row and inflates list_item_reminder.
 * The no-component inflate passes null to the component overload, which calls
 * ViewDataBinding.inflateInternal detached, with no parent and attachToRoot false. The views are
 * final and set once by a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class ReminderItemBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The references are stored as given, and _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat reminderSwitch, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reminderSwitch = reminderSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null matches the (LayoutInflater, Object) overload, so the row is created with a
        // null component and no parent.
        return inflate(inflater, null);
    }
    @NonNull
    public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_reminder, null, false, component);
    }
}

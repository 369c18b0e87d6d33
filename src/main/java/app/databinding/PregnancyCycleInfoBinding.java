/*
 * Holds two TextViews, one for the period and one for the due date, and inflates them from
 * layout_pregnancy_cycle_view_info. The constructor only stores the views that a subclass has
 * located.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class PregnancyCycleInfoBinding extends ViewDataBinding {
    public final TextView periodText;
    public final TextView dueText;

    protected PregnancyCycleInfoBinding(Object bindingComponent, View view, int localFieldCount, TextView periodText, TextView dueText) {
        super(bindingComponent, view, localFieldCount);
        this.periodText = periodText;
        this.dueText = dueText;
    }

    /**
     * Delegates with a null binding component.
     */
    public static PregnancyCycleInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PregnancyCycleInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes get no
        // parent LayoutParams until the view is added to a container.
        return (PregnancyCycleInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pregnancy_cycle_view_info, null, false, bindingComponent);
    }
}

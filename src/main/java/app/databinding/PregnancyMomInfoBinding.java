/*
 * Abstract binding for the layout_pregnancy_cycle_view_mom_info layout. It holds a single text
 * view and static inflate helpers that create the binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class PregnancyMomInfoBinding extends ViewDataBinding {

    public final TextView momInfoText;

    protected PregnancyMomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView momInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.momInfoText = momInfoText;
    }

    public static PregnancyMomInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates unparented with attachToRoot false, so the caller must add the root view itself.
     * The cast requires this layout's binding to be a PregnancyMomInfoBinding.
     */
    public static PregnancyMomInfoBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return (PregnancyMomInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pregnancy_cycle_view_mom_info, null, false, bindingComponent);
    }
}

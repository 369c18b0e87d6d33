/*
 * Abstract data-binding class for the chart symptom dialog layout. It exposes two dividers and the
 * flexbox that holds symptom views, and has factory methods that inflate it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ChartSymptomDialogBinding extends ViewDataBinding {
  public final View topDivider;

  public final View bottomDivider;

  public final FlexboxLayout symptomsLayout;

  protected ChartSymptomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, FlexboxLayout symptomsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.symptomsLayout = symptomsLayout;
  }

  public static ChartSymptomDialogBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  public static ChartSymptomDialogBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (ChartSymptomDialogBinding)inflateInternal(inflater, R.layout.layout_chart_symptom_dialog, null, false, _bindingComponent);
  }
}

/*
 * Declares the binding type for layout_chart_ultrasound_dialog, which keeps eighteen LinearLayout
 * rows and four TextViews as public final fields. The protected constructor passes the root and
 * local field count to ViewDataBinding and then only stores each view; a concrete subclass
 * supplies them. Callers get an instance from the static inflate methods. These inflate the layout
 * with no parent and without attaching it, and leave it to ViewDataBinding.inflateInternal to
 * create the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class ChartUltrasoundDialogBinding extends ViewDataBinding {
  public final LinearLayout rowFirst;

  public final TextView textFirst;

  public final LinearLayout rowSecond;

  public final LinearLayout rowThird;

  public final TextView textSecond;

  public final LinearLayout rowFourth;

  public final TextView textThird;

  public final LinearLayout rowFifth;

  public final LinearLayout rowSixth;

  public final LinearLayout rowSeventh;

  public final LinearLayout rowEighth;

  public final LinearLayout rowNinth;

  public final LinearLayout rowTenth;

  public final LinearLayout rowEleventh;

  public final LinearLayout rowTwelfth;

  public final LinearLayout rowThirteenth;

  public final LinearLayout rowFourteenth;

  public final LinearLayout rowFifteenth;

  public final TextView textFourth;

  public final LinearLayout rowSixteenth;

  public final LinearLayout rowSeventeenth;

  public final LinearLayout rowEighteenth;

  /**
   * Parameters come in layout order, not name order, so rows and texts interleave. For example,
   * textFirst follows rowFirst, and textFourth sits between rowFifteenth and rowSixteenth. A
   * subclass must pass its views in exactly this sequence.
   */
  protected ChartUltrasoundDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rowFirst, TextView textFirst, LinearLayout rowSecond,
      LinearLayout rowThird, TextView textSecond, LinearLayout rowFourth, TextView textThird,
      LinearLayout rowFifth, LinearLayout rowSixth, LinearLayout rowSeventh,
      LinearLayout rowEighth, LinearLayout rowNinth, LinearLayout rowTenth,
      LinearLayout rowEleventh, LinearLayout rowTwelfth, LinearLayout rowThirteenth,
      LinearLayout rowFourteenth, LinearLayout rowFifteenth, TextView textFourth,
      LinearLayout rowSixteenth, LinearLayout rowSeventeenth, LinearLayout rowEighteenth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowFirst = rowFirst;
    this.textFirst = textFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.textSecond = textSecond;
    this.rowFourth = rowFourth;
    this.textThird = textThird;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.rowSeventh = rowSeventh;
    this.rowEighth = rowEighth;
    this.rowNinth = rowNinth;
    this.rowTenth = rowTenth;
    this.rowEleventh = rowEleventh;
    this.rowTwelfth = rowTwelfth;
    this.rowThirteenth = rowThirteenth;
    this.rowFourteenth = rowFourteenth;
    this.rowFifteenth = rowFifteenth;
    this.textFourth = textFourth;
    this.rowSixteenth = rowSixteenth;
    this.rowSeventeenth = rowSeventeenth;
    this.rowEighteenth = rowEighteenth;
  }

  public static ChartUltrasoundDialogBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    // The overload below always uses a null parent and false for attachToRoot, so the caller must
    // add the returned root view to a parent itself.
    return inflate(inflater, null);
  }

  public static ChartUltrasoundDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // inflateInternal inflates layout_chart_ultrasound_dialog using the given component and
    // returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_chart_ultrasound_dialog, null, false, component);
  }
}

/*
 * Holds direct references to the rows and text views of the chart exams dialog layout, so callers
 * can reach them without view lookups. The static inflate methods inflate that layout without a
 * parent and return an instance of this type. The concrete subclass of that instance fills the
 * fields through the protected constructor. The class itself declares no variables and no binding
 * logic; it only carries the views.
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

/**
 * The class is abstract, so every instance is a subclass, obtained through inflate() or a subclass
 * constructor.
 */
public abstract class ChartExamsDialogBinding extends ViewDataBinding {
  /**
   * The class declares 24 rows and 22 text views. In declaration order, row9 and row10 sit next to
   * each other with no text view between them.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final TextView text3;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final TextView text4;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final TextView text5;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final TextView text6;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final TextView text7;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final TextView text8;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final TextView text9;

  @NonNull
  public final LinearLayout row12;

  @NonNull
  public final TextView text10;

  @NonNull
  public final LinearLayout row13;

  @NonNull
  public final TextView text11;

  @NonNull
  public final LinearLayout row14;

  @NonNull
  public final TextView text12;

  @NonNull
  public final LinearLayout row15;

  @NonNull
  public final TextView text13;

  @NonNull
  public final LinearLayout row16;

  @NonNull
  public final TextView text14;

  @NonNull
  public final LinearLayout row17;

  @NonNull
  public final TextView text15;

  @NonNull
  public final LinearLayout row18;

  @NonNull
  public final TextView text16;

  @NonNull
  public final LinearLayout row19;

  @NonNull
  public final TextView text17;

  @NonNull
  public final LinearLayout row20;

  @NonNull
  public final TextView text18;

  @NonNull
  public final LinearLayout row21;

  @NonNull
  public final TextView text19;

  @NonNull
  public final LinearLayout row22;

  @NonNull
  public final TextView text20;

  @NonNull
  public final LinearLayout row23;

  @NonNull
  public final TextView text21;

  @NonNull
  public final LinearLayout row24;

  @NonNull
  public final TextView text22;

  /**
   * Arguments are positional and many share a type, so a subclass that swaps two rows or two text
   * views still compiles but wires the wrong views. The caller's order must match this parameter
   * list exactly. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ChartExamsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout row1, LinearLayout row2, TextView text1, LinearLayout row3, TextView text2,
      LinearLayout row4, TextView text3, LinearLayout row5, TextView text4, LinearLayout row6,
      TextView text5, LinearLayout row7, TextView text6, LinearLayout row8, TextView text7,
      LinearLayout row9, LinearLayout row10, TextView text8, LinearLayout row11, TextView text9,
      LinearLayout row12, TextView text10, LinearLayout row13, TextView text11, LinearLayout row14,
      TextView text12, LinearLayout row15, TextView text13, LinearLayout row16, TextView text14,
      LinearLayout row17, TextView text15, LinearLayout row18, TextView text16, LinearLayout row19,
      TextView text17, LinearLayout row20, TextView text18, LinearLayout row21, TextView text19,
      LinearLayout row22, TextView text20, LinearLayout row23, TextView text21, LinearLayout row24,
      TextView text22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row2 = row2;
    this.text1 = text1;
    this.row3 = row3;
    this.text2 = text2;
    this.row4 = row4;
    this.text3 = text3;
    this.row5 = row5;
    this.text4 = text4;
    this.row6 = row6;
    this.text5 = text5;
    this.row7 = row7;
    this.text6 = text6;
    this.row8 = row8;
    this.text7 = text7;
    this.row9 = row9;
    this.row10 = row10;
    this.text8 = text8;
    this.row11 = row11;
    this.text9 = text9;
    this.row12 = row12;
    this.text10 = text10;
    this.row13 = row13;
    this.text11 = text11;
    this.row14 = row14;
    this.text12 = text12;
    this.row15 = row15;
    this.text13 = text13;
    this.row16 = row16;
    this.text14 = text14;
    this.row17 = row17;
    this.text15 = text15;
    this.row18 = row18;
    this.text16 = text16;
    this.row19 = row19;
    this.text17 = text17;
    this.row20 = row20;
    this.text18 = text18;
    this.row21 = row21;
    this.text19 = text19;
    this.row22 = row22;
    this.text20 = text20;
    this.row23 = row23;
    this.text21 = text21;
    this.row24 = row24;
    this.text22 = text22;
  }

  /**
   * Fetches the default component but does not use the result, then passes null as the component
   * to the two-argument overload.
   */
  @NonNull
  public static ChartExamsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ChartExamsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates layout_chart_exams_dialog with a null parent and attachToRoot false. The root view
    // is added nowhere and, as with any LayoutInflater call with a null parent, its layout_
    // attributes are not applied, so the caller must attach it. The type argument sets the return
    // type; a binding of another type for this layout would fail the cast on return.
    return ViewDataBinding.<ChartExamsDialogBinding>inflateInternal(inflater, R.layout.layout_chart_exams_dialog, null, false, component);
  }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds seven rows. Rows one to six each have a layout, an icon and a text. Row seven has a layout
 * and a divider instead.
 */
public abstract class LayoutBottomNavigationBarBinding extends ViewDataBinding {

  public final LinearLayout rowOneLayout;
  public final ImageView rowOneIcon;
  public final TextView rowOneText;
  public final LinearLayout rowTwoLayout;
  public final ImageView rowTwoIcon;
  public final TextView rowTwoText;
  public final LinearLayout rowThreeLayout;
  public final ImageView rowThreeIcon;
  public final TextView rowThreeText;
  public final LinearLayout rowFourLayout;
  public final ImageView rowFourIcon;
  public final TextView rowFourText;
  public final LinearLayout rowFiveLayout;
  public final ImageView rowFiveIcon;
  public final TextView rowFiveText;
  public final LinearLayout rowSixLayout;
  public final ImageView rowSixIcon;
  public final TextView rowSixText;
  public final LinearLayout rowSevenLayout;
  public final View rowSevenDivider;

  /**
   * Parameters come in layout, icon, text triples. Same-typed arguments in the wrong order would
   * still compile but bind the wrong views.
   */
  protected LayoutBottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rowOneLayout, ImageView rowOneIcon
        , TextView rowOneText, LinearLayout rowTwoLayout
        , ImageView rowTwoIcon, TextView rowTwoText
        , LinearLayout rowThreeLayout, ImageView rowThreeIcon
        , TextView rowThreeText, LinearLayout rowFourLayout
        , ImageView rowFourIcon, TextView rowFourText
        , LinearLayout rowFiveLayout, ImageView rowFiveIcon
        , TextView rowFiveText, LinearLayout rowSixLayout
        , ImageView rowSixIcon, TextView rowSixText
        , LinearLayout rowSevenLayout, View rowSevenDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOneLayout = rowOneLayout;
    this.rowOneIcon = rowOneIcon;
    this.rowOneText = rowOneText;
    this.rowTwoLayout = rowTwoLayout;
    this.rowTwoIcon = rowTwoIcon;
    this.rowTwoText = rowTwoText;
    this.rowThreeLayout = rowThreeLayout;
    this.rowThreeIcon = rowThreeIcon;
    this.rowThreeText = rowThreeText;
    this.rowFourLayout = rowFourLayout;
    this.rowFourIcon = rowFourIcon;
    this.rowFourText = rowFourText;
    this.rowFiveLayout = rowFiveLayout;
    this.rowFiveIcon = rowFiveIcon;
    this.rowFiveText = rowFiveText;
    this.rowSixLayout = rowSixLayout;
    this.rowSixIcon = rowSixIcon;
    this.rowSixText = rowSixText;
    this.rowSevenLayout = rowSevenLayout;
    this.rowSevenDivider = rowSevenDivider;
  }

}

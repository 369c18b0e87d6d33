/*
 * Holds typed references to the views of the my account fragment layout: a title, 24 icons, 14
 * rows and 3 dividers. Only parent-taking inflate overloads are offered. They inflate into an
 * optional parent and return the layout's concrete subclass. The class stores the views and does
 * no binding of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class MyAccountBinding extends ViewDataBinding {
  /**
   * The only TextView field; every other field is an ImageView, a LinearLayout or a plain View.
   */
  @NonNull
  public final TextView titleText;

  /**
   * icon1 to icon24 are numbered by declaration only. Nothing in this class ties an icon to a row,
   * and the counts differ: 24 icons against 14 rows.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon11;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView icon13;

  @NonNull
  public final ImageView icon14;

  @NonNull
  public final ImageView icon15;

  @NonNull
  public final ImageView icon16;

  @NonNull
  public final ImageView icon17;

  @NonNull
  public final ImageView icon18;

  @NonNull
  public final ImageView icon19;

  @NonNull
  public final ImageView icon20;

  @NonNull
  public final ImageView icon21;

  @NonNull
  public final ImageView icon22;

  @NonNull
  public final ImageView icon23;

  @NonNull
  public final ImageView icon24;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  /**
   * The three dividers are plain Views, declared between row5 and row6, between row6 and row7, and
   * between row9 and row10.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final LinearLayout row12;

  @NonNull
  public final LinearLayout row13;

  @NonNull
  public final LinearLayout row14;

  /**
   * Takes 42 views after the base arguments, in the same order as the fields: the title, icons 1
   * to 24, then rows interleaved with dividers. Many neighbouring parameters share a type, so a
   * misordered caller compiles and binds the wrong view.
   */
  protected MyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9,
      ImageView icon10, ImageView icon11, ImageView icon12, ImageView icon13, ImageView icon14,
      ImageView icon15, ImageView icon16, ImageView icon17, ImageView icon18, ImageView icon19,
      ImageView icon20, ImageView icon21, ImageView icon22, ImageView icon23, ImageView icon24,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4,
      LinearLayout row5, View divider1, LinearLayout row6, View divider2, LinearLayout row7,
      LinearLayout row8, LinearLayout row9, View divider3, LinearLayout row10, LinearLayout row11,
      LinearLayout row12, LinearLayout row13, LinearLayout row14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon18 = icon18;
    this.icon19 = icon19;
    this.icon20 = icon20;
    this.icon21 = icon21;
    this.icon22 = icon22;
    this.icon23 = icon23;
    this.icon24 = icon24;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.divider1 = divider1;
    this.row6 = row6;
    this.divider2 = divider2;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.divider3 = divider3;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
  }

  /**
   * There is no overload without a parent. Pass null as root with attachToRoot false to inflate a
   * detached view.
   */
  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's value is dropped, and null is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root when root is non-null. Otherwise root, if
    // given, only lends layout parameters.
    return ViewDataBinding.<MyAccountBinding>inflateInternal(inflater, R.layout.fragment_my_account, root, attachToRoot, component);
  }
}

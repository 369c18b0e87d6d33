/*
 * Holds two title texts, a footer text and a container layout for a card; it binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

  public abstract class TwoTitleCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * By position: the first text fills footerText, the second fills titleOne, the LinearLayout
   * fills containerLayout and the last text fills titleTwo.
   */
  protected TwoTitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nointersection, TextView squarifyText, LinearLayout pieChartView,
      TextView nointersections) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = nointersection;
    this.titleOne = squarifyText;
    this.titleTwo = nointersections;
    this.containerLayout = pieChartView;
  }
}

/*
 * Abstract binding that holds the bottom navigation bar's views in public final fields. A concrete
 * subclass passes the views to the protected constructor, and ViewDataBinding keeps the component
 * and the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_bottom_navigation_bar. Each of the six tabs (today, calendar, graph, my baby,
 * shop, more) has a layout, an icon and a label. tabBackground is the bar's inner layout holding
 * the tabs, and tabBackgroundOverlay the shadow view above it.
 */
public abstract class LayoutBottomNavigationBarBinding extends ViewDataBinding {

  /**
   * Each tab takes three fields in the order layout, icon, label, and the constructor expects them
   * in that same order.
   */
  public final LinearLayout todayTab;
  public final ImageView todayIcon;
  public final TextView todayLabel;
  public final LinearLayout calendarTab;
  public final ImageView calendarIcon;
  public final TextView calendarLabel;
  public final LinearLayout graphTab;
  public final ImageView graphIcon;
  public final TextView graphLabel;
  public final LinearLayout myBabyTab;
  public final ImageView myBabyIcon;
  public final TextView myBabyLabel;
  public final LinearLayout shopTab;
  public final ImageView shopIcon;
  public final TextView shopLabel;
  public final LinearLayout moreTab;
  public final ImageView moreIcon;
  public final TextView moreLabel;
  public final LinearLayout tabBackground;
  /**
   * Declared as plain View, so only View methods apply without a cast.
   */
  public final View tabBackgroundOverlay;

  /**
   * Takes twenty views: six tab triples followed by the background pair. Eighteen of them share
   * only three types, so a misordered argument still compiles and binds the wrong tab's view.
   */
  protected LayoutBottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout todayTab, ImageView todayIcon
        , TextView todayLabel, LinearLayout calendarTab
        , ImageView calendarIcon, TextView calendarLabel
        , LinearLayout graphTab, ImageView graphIcon
        , TextView graphLabel, LinearLayout myBabyTab
        , ImageView myBabyIcon, TextView myBabyLabel
        , LinearLayout shopTab, ImageView shopIcon
        , TextView shopLabel, LinearLayout moreTab
        , ImageView moreIcon, TextView moreLabel
        , LinearLayout tabBackground, View tabBackgroundOverlay) {
    // ViewDataBinding receives the component, the root and the local field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.todayTab = todayTab;
    this.todayIcon = todayIcon;
    this.todayLabel = todayLabel;
    this.calendarTab = calendarTab;
    this.calendarIcon = calendarIcon;
    this.calendarLabel = calendarLabel;
    this.graphTab = graphTab;
    this.graphIcon = graphIcon;
    this.graphLabel = graphLabel;
    this.myBabyTab = myBabyTab;
    this.myBabyIcon = myBabyIcon;
    this.myBabyLabel = myBabyLabel;
    this.shopTab = shopTab;
    this.shopIcon = shopIcon;
    this.shopLabel = shopLabel;
    this.moreTab = moreTab;
    this.moreIcon = moreIcon;
    this.moreLabel = moreLabel;
    this.tabBackground = tabBackground;
    this.tabBackgroundOverlay = tabBackgroundOverlay;
  }

}

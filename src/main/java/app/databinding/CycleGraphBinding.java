/*
 * Declares typed fields for the cycle graph screen: the toolbar row with back, calendar and info
 * icons, the previous and next cycle controls with their two text lines, and the scrollable legend
 * and value graph views. It also holds a nested binding for the bottom navigation bar. Subclasses
 * fill every field through the single constructor and own the binding state.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;

public abstract class CycleGraphBinding extends ViewDataBinding {
  public final ImageView actionCalendarTop;

  public final ImageView actionInfo;

  public final ImageView actionNextCycle;

  public final ImageView actionPreviousCycle;

  /**
   * This is a nested binding for an included layout, not a View, so its views are reached through
   * its own fields.
   */
  public final LayoutBottomNavigationBarBinding bottomNavigationBar;

  public final LinearLayout graphLayout;

  public final GraphicalCycleLegendView graphicalCycleLegendView;

  public final GraphicalCycleValueView graphicalCycleValueView;

  public final HorizontalScrollView horizontalScrollView;

  public final ImageView iconBack;

  public final TextView text2CurrentCycle;

  public final TextView textCurrentCycle;

  public final TextView title;

  /**
   * Here the toolbar is a plain LinearLayout, unlike the classes that hold a ToolbarBinding under
   * the same name.
   */
  public final LinearLayout toolbar;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass
   * views in exactly this order or the casts will put views into the wrong fields.
   */
  protected CycleGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionCalendarTop, ImageView actionInfo, ImageView actionNextCycle,
      ImageView actionPreviousCycle, LayoutBottomNavigationBarBinding bottomNavigationBar, LinearLayout graphLayout,
      GraphicalCycleLegendView graphicalCycleLegendView,
      GraphicalCycleValueView graphicalCycleValueView, HorizontalScrollView horizontalScrollView,
      ImageView iconBack, TextView text2CurrentCycle, TextView textCurrentCycle, TextView title,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCalendarTop = actionCalendarTop;
    this.actionInfo = actionInfo;
    this.actionNextCycle = actionNextCycle;
    this.actionPreviousCycle = actionPreviousCycle;
    this.bottomNavigationBar = bottomNavigationBar;
    this.graphLayout = graphLayout;
    this.graphicalCycleLegendView = graphicalCycleLegendView;
    this.graphicalCycleValueView = graphicalCycleValueView;
    this.horizontalScrollView = horizontalScrollView;
    this.iconBack = iconBack;
    this.text2CurrentCycle = text2CurrentCycle;
    this.textCurrentCycle = textCurrentCycle;
    this.title = title;
    this.toolbar = toolbar;
  }
}

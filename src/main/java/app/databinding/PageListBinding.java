/*
 * Holds a list page's title and subtitle TextViews, its RecyclerView and a nested ToolbarBinding
 * header, all supplied by a concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageListBinding extends ViewDataBinding {
  public final RecyclerView itemList;
  /**
   * A nested binding, so the toolbar's own views are reached through header rather than as fields
   * of this class.
   */
  public final ToolbarBinding header;
  public final TextView subtitleView;
  public final TextView titleView;

  protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView2, TextView subtitleView2, RecyclerView itemList2, ToolbarBinding header2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView2;
    this.subtitleView = subtitleView2;
    this.itemList = itemList2;
    this.header = header2;
  }
}

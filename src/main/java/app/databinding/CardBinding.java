/*
 * Abstract holder that receives an icon, a card and a root layout from a subclass constructor and
 * exposes them as final fields, after passing the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView cardView;


  @NonNull
  public final LinearLayout rootLayout;

  protected CardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView iconView,
      @NonNull CardView cardView,
      @NonNull LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
  }

}

/*
 * Abstract holder for fourteen views, thirteen TextViews and one ImageView, set once from a
 * subclass constructor, plus a dayIndex value whose setter subclasses must supply. Constructor
 * parameters are named without the View suffix, and each is copied into the matching field that
 * carries it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
  /**
   * Stays 0 until a subclass's setDayIndex stores a value; this class never reads it.
   */
  protected int dayIndex;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView footerView;


  @NonNull
  public final TextView tagsView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView extraView;

  /**
   * Arguments map one to one onto fields in declaration order: title becomes titleView, icon
   * becomes iconView, and so on down to extra becoming extraView.
   */
  protected StatusBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView title,
      @NonNull ImageView icon,
      @NonNull TextView subtitle,
      @NonNull TextView action,
      @NonNull TextView label,
      @NonNull TextView detail,
      @NonNull TextView caption,
      @NonNull TextView value,
      @NonNull TextView hint,
      @NonNull TextView footer,
      @NonNull TextView tags,
      @NonNull TextView badge,
      @NonNull TextView count,
      @NonNull TextView extra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.iconView = icon;
    this.subtitleView = subtitle;
    this.actionView = action;
    this.labelView = label;
    this.detailView = detail;
    this.captionView = caption;
    this.valueView = value;
    this.hintView = hint;
    this.footerView = footer;
    this.tagsView = tags;
    this.badgeView = badge;
    this.countView = count;
    this.extraView = extra;
  }

  /**
   * Each concrete binding decides how a new index is stored and what it rebinds.
   */
  public abstract void setDayIndex(int newIndex);

}

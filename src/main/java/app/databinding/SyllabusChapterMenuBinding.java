/*
 * Gives typed access to one syllabus chapter menu entry: a container frame, a ratio-sized image
 * area with an icon, chapter text and info, a row layout and three divider views. It holds a
 * bindable chapter number that subclasses update through setChapter. The static inflate helpers
 * build it from layout_menu_syllabus_chapter with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.paula.R;

public abstract class SyllabusChapterMenuBinding extends ViewDataBinding {
  /**
   * The three line fields are plain Views with no View subtype, used as separators.
   */
  public final View bottomTopLine;

  public final View bottomTopLineOne;

  public final View bottomTopLineTwo;

  public final ImageView chapterIcon;

  public final TextView chapterInfo;

  public final LinearLayout chapterLayout;

  public final TextView chapterText;

  public final FrameLayout container;

  public final RatioFrameLayout imageLayout;

  /**
   * Boxed Integer, so it may be null, unlike the int values other bindings use; code reading it
   * must handle null.
   */
  protected Integer chapter;

  /**
   * The parameter bottomTopLine2 is stored in the field bottomTopLineTwo; the order here differs
   * from the field order and must be kept by subclasses.
   */
  protected SyllabusChapterMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View bottomTopLine, ImageView chapterIcon, RatioFrameLayout imageLayout,
      TextView chapterInfo, View bottomTopLineOne, View bottomTopLine2, TextView chapterText,
      LinearLayout chapterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bottomTopLine = bottomTopLine;
    this.chapterIcon = chapterIcon;
    this.imageLayout = imageLayout;
    this.chapterInfo = chapterInfo;
    this.bottomTopLineOne = bottomTopLineOne;
    this.bottomTopLineTwo = bottomTopLine2;
    this.chapterText = chapterText;
    this.chapterLayout = chapterLayout;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setChapter(Integer chapter);

  public static SyllabusChapterMenuBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds the returned root view.
   */
  public static SyllabusChapterMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_syllabus_chapter, null, false, component);
  }
}

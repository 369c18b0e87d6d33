/*
 * Binds a menu item layout with a RatioFrameLayout, chapter and topic texts and two divider views,
 * and declares a title variable. Both inflate overloads create it detached, with no parent and
 * attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.paula.R;

public abstract class SyllabusChapterTopicMenuBinding extends ViewDataBinding {
  @NonNull
  public final RatioFrameLayout ratioLayout;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView topicText;

  /**
   * Holds the title variable and stays null until setTitle is called; setTitle is abstract, so
   * storing the value is left to a subclass.
   */
  protected String mTitle;

  protected SyllabusChapterTopicMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatioFrameLayout ratioLayout, TextView chapterText, View dividerTop,
      View dividerBottom, TextView topicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioLayout = ratioLayout;
    this.chapterText = chapterText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.topicText = topicText;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static SyllabusChapterTopicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's return value is unused, and the call delegates with a null extra
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static SyllabusChapterTopicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extraFactoryComponent) {
    return ViewDataBinding.<SyllabusChapterTopicMenuBinding>inflateInternal(inflater, R.layout.layout_menu_syllabus_chapter_topic, null, false, extraFactoryComponent);
  }
}

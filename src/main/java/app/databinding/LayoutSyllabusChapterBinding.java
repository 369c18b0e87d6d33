/*
 * Abstract binding for layout_syllabus_chapter. It holds final references to the chapter frame,
 * title, icon, dividers, progress views and containing layout, plus a nullable Integer
 * selectedChapter whose setter a concrete subclass supplies. Two static inflate overloads create
 * it with no parent through ViewDataBinding.inflateInternal. One passes a null binding component
 * and the other takes an explicit one.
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

public abstract class LayoutSyllabusChapterBinding extends ViewDataBinding {
    /**
     * Boxed Integer, so null is possible and distinct from every chapter number; code reading it
     * must handle null before unboxing.
     */
    protected Integer selectedChapter;

    // fields
    public final FrameLayout chapterFrame;

    public final View chapterDivider;

    public final TextView chapterTitle;

    public final ImageView chapterIcon;

    public final RatioFrameLayout progressFrame;

    public final TextView progressText;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView progressLabel;

    public final LinearLayout chapterLayout;

    protected LayoutSyllabusChapterBinding(Object bindingComponent, View view, int localFieldCount,
            FrameLayout chapterFrame, View chapterDivider, TextView chapterTitle, ImageView chapterIcon,
            RatioFrameLayout progressFrame, TextView progressText, View topDivider, View bottomDivider,
            TextView progressLabel, LinearLayout chapterLayout) {
        super(bindingComponent, view, localFieldCount);
        this.chapterFrame = chapterFrame;
        this.chapterDivider = chapterDivider;
        this.chapterTitle = chapterTitle;
        this.chapterIcon = chapterIcon;
        this.progressFrame = progressFrame;
        this.progressText = progressText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.progressLabel = progressLabel;
        this.chapterLayout = chapterLayout;
    }

    /**
     * Abstract: the concrete binding decides how the value is kept and when the views refresh.
     */
    public abstract void setSelectedChapter(Integer selectedChapter);

    /**
     * Inflates {@link LayoutSyllabusChapterBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     *
     * @return {@link LayoutSyllabusChapterBinding}
     */
    public static LayoutSyllabusChapterBinding inflate(LayoutInflater inflater) {
        // The result is discarded, and the overload below receives null as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates {@link LayoutSyllabusChapterBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return {@link LayoutSyllabusChapterBinding}
     */
    public static LayoutSyllabusChapterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root is not attached to any parent, so the caller must add it to a hierarchy. A
        // ClassCastException follows if the binding created for this layout id is not this type.
        return (LayoutSyllabusChapterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_syllabus_chapter, null, false, bindingComponent);
    }

}

/*
 * Abstract data binding for a day card layout. The constructor receives thirteen views already
 * mapped by a concrete binding and keeps them as public final fields. Six abstract setters take
 * the card's variables. WeekPageContentBinding holds seven of these cards. During its own
 * executeBindings it passes each card, through these setters, its WeekDay, a fixed day index, the
 * week number, a shared day number, the selection flag and the selected index, and then runs the
 * card's bindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView;

public abstract class AbstractDayCardBinding extends ViewDataBinding {

    public final TextView dayTitle;
    public final LinearLayout dayContainer;
    public final FrameLayout dayFrame;
    public final View dayDivider;
    public final TextView dayLabel;
    public final RoundRectCornerImageView dayImage;
    public final RoundRectCornerImageView dayBadge;
    public final FrameLayout dayBadgeFrame;
    public final TextView dayBadgeText;
    public final LinearLayout dayNoteContainer;
    public final Space daySpacer;
    public final TextView dayCaption;
    public final FrameLayout dayRoot;

    /**
     * These fields are protected so the concrete binding that implements the setters below can
     * keep the variable values here and read them while binding.
     */
    protected WeekPage.WeekDay weekDay;
    protected boolean highlighted;
    protected int dayPosition;
    protected int weekIndex;
    protected int dayIndex;
    protected int dayNumber;

    /**
     * localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
     * fields. The views must already have been found in the inflated root, because this
     * constructor only stores them.
     */
    protected AbstractDayCardBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     TextView dayTitle,
                                     LinearLayout dayContainer,
                                     FrameLayout dayFrame,
                                     View dayDivider,
                                     TextView dayLabel,
                                     RoundRectCornerImageView dayImage,
                                     RoundRectCornerImageView dayBadge,
                                     FrameLayout dayBadgeFrame,
                                     TextView dayBadgeText,
                                     LinearLayout dayNoteContainer,
                                     Space daySpacer,
                                     TextView dayCaption,
                                     FrameLayout dayRoot) {
        super(bindingComponent, root, localFieldCount);
        this.dayTitle = dayTitle;
        this.dayContainer = dayContainer;
        this.dayFrame = dayFrame;
        this.dayDivider = dayDivider;
        this.dayLabel = dayLabel;
        this.dayImage = dayImage;
        this.dayBadge = dayBadge;
        this.dayBadgeFrame = dayBadgeFrame;
        this.dayBadgeText = dayBadgeText;
        this.dayNoteContainer = dayNoteContainer;
        this.daySpacer = daySpacer;
        this.dayCaption = dayCaption;
        this.dayRoot = dayRoot;
    }

    public abstract void setWeekDay(WeekPage.WeekDay weekDay);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setDayPosition(int position);

    public abstract void setWeekIndex(int weekIndex);

    /**
     * WeekPageContentBinding gives the Sunday card index 1 and so on up to 7 for Saturday. It
     * gives all seven cards the same week number, day number, highlight flag and day position.
     */
    public abstract void setDayIndex(int index);

    public abstract void setDayNumber(int number);

}

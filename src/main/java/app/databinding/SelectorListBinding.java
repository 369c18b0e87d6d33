/*
 * Abstract holder for a selector-list screen: an included toolbar binding, nine SelectorLayout
 * rows, eight text labels, header, footer, progress bar, action button and containers, all as
 * public final fields. A subclass finds the views and passes them to the protected constructor,
 * which stores each one once. Two protected ints, stepCount and selectedIndex, are declared here,
 * and their abstract setters leave storing and rebinding to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;

public abstract class SelectorListBinding extends ViewDataBinding {
    public final ToolbarBinding includeItem;

    public final FrameLayout frameContainer;

    public final NRoundSidedButton buttonAction;

    public final ImageView imageIcon;

    public final LinearLayout layoutTop;

    public final LinearLayout layoutBottom;

    public final SelectorLayout selectorFirst;

    public final SelectorLayout selectorSecond;

    public final SelectorLayout selectorThird;

    public final SelectorLayout selectorFourth;

    public final SelectorLayout selectorFifth;

    public final SelectorLayout selectorSixth;

    public final SelectorLayout selectorSeventh;

    public final SelectorLayout selectorEighth;

    public final SelectorLayout selectorNinth;

    public final LinearLayout layoutFooter;

    public final ProgressBar progressBar;

    public final LinearLayout layoutHeader;

    public final TextView textHeader;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textFifth;

    public final TextView textSixth;

    public final TextView textSeventh;

    public final TextView textEighth;

    /**
     * Holds the int default 0 until setStepCount is called; nothing in this class reads it.
     */
    protected int stepCount;

    /**
     * Also 0 by default until setSelectedIndex runs, so before that call it reads the same as a
     * selection at index 0.
     */
    protected int selectedIndex;

    /**
     * Parameter order differs from field order: the toolbar binding and frameContainer come last,
     * after the eight TextViews, and the nine selectors share one type, so a subclass that shifts
     * one argument still compiles and fills the wrong field.
     */
    protected SelectorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NRoundSidedButton buttonAction, ImageView imageIcon, LinearLayout layoutTop,
            LinearLayout layoutBottom, SelectorLayout selectorFirst, SelectorLayout selectorSecond,
            SelectorLayout selectorThird, SelectorLayout selectorFourth,
            SelectorLayout selectorFifth, SelectorLayout selectorSixth,
            SelectorLayout selectorSeventh, SelectorLayout selectorEighth,
            SelectorLayout selectorNinth, LinearLayout layoutFooter, ProgressBar progressBar,
            LinearLayout layoutHeader, TextView textHeader, TextView textFirst, TextView textSecond,
            TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth,
            TextView textSeventh, TextView textEighth, ToolbarBinding includeItem,
            FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.imageIcon = imageIcon;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.selectorFirst = selectorFirst;
        this.selectorSecond = selectorSecond;
        this.selectorThird = selectorThird;
        this.selectorFourth = selectorFourth;
        this.selectorFifth = selectorFifth;
        this.selectorSixth = selectorSixth;
        this.selectorSeventh = selectorSeventh;
        this.selectorEighth = selectorEighth;
        this.selectorNinth = selectorNinth;
        this.layoutFooter = layoutFooter;
        this.progressBar = progressBar;
        this.layoutHeader = layoutHeader;
        this.textHeader = textHeader;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.includeItem = includeItem;
        this.frameContainer = frameContainer;
    }

    /**
     * Abstract: the subclass decides how the count is kept and what it rebinds, since this class
     * assigns neither stepCount nor selectedIndex.
     */
    public abstract void setStepCount(int stepCount);

    public abstract void setSelectedIndex(int selectedIndex);
}

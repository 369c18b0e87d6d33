/*
 * Abstract view holder for the pregnancy cycle layout, exposing its images, small round buttons,
 * circle view, pager, dots, text fields, frames, swipe gesture view and ratio image as public
 * final fields. A concrete subclass locates the views and passes them all to the protected
 * constructor in one call, after which the fields stay fixed for the binding's life. The static
 * inflate methods build an instance from the layout with no parent and without attaching, leaving
 * placement to the caller.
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
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleCircleView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.RatioImageView;
import com.tormezo.menstrualcycletfapp.ui.view.SwipeSidesGestureView;
import com.tormezo.paula.R;

public abstract class PregnancyCycleViewBinding extends ViewDataBinding {
    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final NRoundSidedButtonSmall buttonPrevious;

    public final NRoundSidedButtonSmall buttonNext;

    public final View dividerTop;

    public final ImageView iconCenter;

    public final View viewOverlay;

    public final NPregnancyCycleCircleView cycleCircleView;

    public final LinearLayout layoutDots;

    public final ViewPager pager;

    public final TextView textTitle;

    public final TextView textSubtitle;

    public final TextView textDate;

    public final FrameLayout frameDay;

    public final TextView textLabel;

    public final ImageView imageBadge;

    public final TextView textCounter;

    public final FrameLayout frameFirst;

    public final FrameLayout frameSecond;

    public final SwipeSidesGestureView swipeGesture;

    public final RatioImageView imageRatio;

    public final ImageView imageCorner;

    /**
     * Arguments are stored in the order given and without null checks, so a subclass must pass
     * each view in exactly this parameter order; swapping two of the same type, such as imageLeft
     * and imageRight or frameFirst and frameSecond, still compiles and silently puts them in the
     * wrong fields.
     */
    protected PregnancyCycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageLeft, ImageView imageRight, NRoundSidedButtonSmall buttonPrevious,
            NRoundSidedButtonSmall buttonNext, View dividerTop, ImageView iconCenter,
            View viewOverlay, NPregnancyCycleCircleView cycleCircleView,
            LinearLayout layoutDots, ViewPager pager, TextView textTitle, TextView textSubtitle,
            TextView textDate, FrameLayout frameDay, TextView textLabel, ImageView imageBadge,
            TextView textCounter, FrameLayout frameFirst, FrameLayout frameSecond,
            SwipeSidesGestureView swipeGesture, RatioImageView imageRatio, ImageView imageCorner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.buttonPrevious = buttonPrevious;
        this.buttonNext = buttonNext;
        this.dividerTop = dividerTop;
        this.iconCenter = iconCenter;
        this.viewOverlay = viewOverlay;
        this.cycleCircleView = cycleCircleView;
        this.layoutDots = layoutDots;
        this.pager = pager;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDate = textDate;
        this.frameDay = frameDay;
        this.textLabel = textLabel;
        this.imageBadge = imageBadge;
        this.textCounter = textCounter;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.swipeGesture = swipeGesture;
        this.imageRatio = imageRatio;
        this.imageCorner = imageCorner;
    }

    public static PregnancyCycleViewBinding inflate(LayoutInflater inflater) {
        // The default component's return value is not used; the component handed on to the next
        // overload is null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PregnancyCycleViewBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent with attachToRoot false means the root gets no layout params from a parent
        // and is added nowhere, so the caller must attach the binding's root view itself.
        return ViewDataBinding.<PregnancyCycleViewBinding>inflateInternal(
                inflater, R.layout.layout_n_pregnancy_cycle_view, null, false, component);
    }
}

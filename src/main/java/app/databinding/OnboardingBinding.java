/*
 * Holds the views of an onboarding screen: two ViewPagers, three overlay Views, start, center and
 * end ImageViews, and an NRoundSidedButton action button. A concrete subclass supplies them
 * through the protected constructor, and callers use the public final fields. The class inflates
 * nothing and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final NRoundSidedButton actionButton;
    public final ImageView iconCenter;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final View overlayFirst;
    public final View overlaySecond;
    public final View overlayThird;
    public final ViewPager pagerFirst;
    public final ViewPager pagerSecond;

    /**
     * Parameters run button, icons start to end, overlays first to third, then pagers first and
     * second. The overlays and the pagers share types within each group, so a swap compiles but
     * binds the wrong view.
     */
    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, NRoundSidedButton actionButton2, ImageView iconStart2, ImageView iconCenter2, ImageView iconEnd2, View overlayFirst2, View overlaySecond2, View overlayThird2, ViewPager pagerFirst2, ViewPager pagerSecond2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.iconStart = iconStart2;
        this.iconCenter = iconCenter2;
        this.iconEnd = iconEnd2;
        this.overlayFirst = overlayFirst2;
        this.overlaySecond = overlaySecond2;
        this.overlayThird = overlayThird2;
        this.pagerFirst = pagerFirst2;
        this.pagerSecond = pagerSecond2;
    }
}

/*
 * Exposes the sixteen views of layout_n_cycle_view as final fields and provides static factories
 * that inflate that layout. The protected constructor forwards the component, root and field count
 * to ViewDataBinding before it stores each view. inflate passes DataBindingUtil's default
 * component to inflateWithComponent, which calls ViewDataBinding.inflateInternal and casts the
 * result. Both factories inflate with no parent and attachToRoot false, so the caller must add the
 * returned root to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleCircleView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.RatioImageView;
import com.tormezo.paula.R;

abstract public class CycleViewBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final NRoundSidedButtonSmall actionButton;
    @NonNull
    public final NCycleCircleView cycleView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView dayTitle;
    @NonNull
    public final TextView weekTitle;
    @NonNull
    public final TextView monthTitle;
    @NonNull
    public final TextView yearTitle;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final RatioImageView ratioImage;
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Five ImageView and five TextView parameters sit in this list, so swapping two of the same
     * type still compiles and silently binds the wrong view to a field. A subclass must keep the
     * declared order.
     */
    protected CycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , ImageView logoImage
        , NRoundSidedButtonSmall actionButton
        , NCycleCircleView cycleView
        , ViewPager viewPager
        , TextView dayTitle
        , TextView weekTitle
        , TextView monthTitle
        , TextView yearTitle
        , ImageView shareIcon
        , TextView statusText
        , ImageView settingsIcon
        , FrameLayout leftContainer
        , FrameLayout rightContainer
        , RatioImageView ratioImage
        , ImageView arrowIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.cycleView = cycleView;
        this.viewPager = viewPager;
        this.dayTitle = dayTitle;
        this.weekTitle = weekTitle;
        this.monthTitle = monthTitle;
        this.yearTitle = yearTitle;
        this.shareIcon = shareIcon;
        this.statusText = statusText;
        this.settingsIcon = settingsIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.ratioImage = ratioImage;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public static CycleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Picks up whatever default component was set through DataBindingUtil; call
        // inflateWithComponent directly to supply a different one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CycleViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a container, so the caller sets its size when adding it. This is the only path both
        // factories share.
        return (CycleViewBinding)ViewDataBinding.<CycleViewBinding>inflateInternal(inflater, R.layout.layout_n_cycle_view, null, false, bindingComponent);
    }
}

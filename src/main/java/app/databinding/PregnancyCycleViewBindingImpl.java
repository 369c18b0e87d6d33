/*
 * Binds a layout with a FrameLayout root. mapBindings fills 23 slots: the root in slot 0, two
 * tagged image views in slots 1 and 2, and views found by id in slots 3 to 22. The constructor
 * passes most slots to the PregnancyCycleViewBinding superclass and then calls invalidateAll.
 * There are no variables or observed fields, so the only binding work is loading two drawables
 * into the tagged images during the first pass after each full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.common.ImageLoader;
import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleCircleView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.RatioImageView;
import com.tormezo.menstrualcycletfapp.ui.view.SwipeSidesGestureView;
import com.tormezo.paula.R;
import androidx.appcompat.content.res.AppCompatResources;

public class PregnancyCycleViewBindingImpl extends PregnancyCycleViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each id maps to a fixed slot, and the constructor reads those same slot numbers, so
        // adding an id here also requires adding its slot to the constructor call.
        viewIds.put(R.id.dataLayout, 3);
        viewIds.put(R.id.pregnancyTopDataLayout, 4);
        viewIds.put(R.id.bgImageView, 5);
        viewIds.put(R.id.blurBgImageView, 6);
        viewIds.put(R.id.swipeSidesGestureView, 7);
        viewIds.put(R.id.actionLogBabyBirth, 8);
        viewIds.put(R.id.dayInfoViewPager, 9);
        viewIds.put(R.id.emptyDataLayout, 10);
        viewIds.put(R.id.actionLogPeriod, 11);
        viewIds.put(R.id.selectedDate, 12);
        viewIds.put(R.id.bgDueDateDot, 13);
        viewIds.put(R.id.circleView, 14);
        viewIds.put(R.id.actionDayInfoPrevious, 15);
        viewIds.put(R.id.actionDayInfoNext, 16);
        viewIds.put(R.id.selectedDayViewRootLayout, 17);
        viewIds.put(R.id.selectedDayView, 18);
        viewIds.put(R.id.selectedDayBkgImageView, 19);
        viewIds.put(R.id.selectedDayDateText, 20);
        viewIds.put(R.id.periodDayIndicatorTextView, 21);
        viewIds.put(R.id.dueDayIndicatorTextView, 22);
    }

    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set. invalidateAll narrows it to 1, and executeBindings clears it to
     * 0.
     */
    private long dirtyFlags = -1;

    public PregnancyCycleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 23 must cover the highest slot used, which is 22 for the due-day indicator.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, includes, viewIds));
    }

    private PregnancyCycleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Arguments follow the superclass parameter order, not slot order: slot 16 comes first,
        // and slots 2 and 1 come last as the RatioImageView and the ImageView.
        super(bindingComponent, view, 0, (ImageView) os[16], (ImageView) os[15], (NRoundSidedButtonSmall) os[8], (NRoundSidedButtonSmall) os[11], (View) os[13], (ImageView) os[5], (View) os[6], (NPregnancyCycleCircleView) os[14],
                (LinearLayout) os[3], (ViewPager) os[9], (TextView) os[22], (TextView) os[10], (TextView) os[21], (FrameLayout) os[4], (TextView) os[12], (ImageView) os[19], (TextView) os[20], (FrameLayout) os[18], (FrameLayout) os[17],
                (SwipeSidesGestureView) os[7], (RatioImageView) os[2], (ImageView) os[1]);
        this.rootLayout = (FrameLayout) os[0];
        // These three views were located by tag; their tags are cleared once they are captured.
        this.rootLayout.setTag(null);
        this.imageRatio.setTag(null);
        this.imageCorner.setTag(null);
        setRootTag(view);
        // Called last so that the first binding pass runs with every view assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses. executeBindings acts on it, so each call to
            // invalidateAll reloads both drawables on the next pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so that an invalidation during this pass sets the bit
            // again and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The drawables are resolved through each view's own context, so they follow that
            // view's theme. Nothing changes between passes unless bit 1 was set again.
            ImageLoader.loadDrawable(this.imageRatio, AppCompatResources.getDrawable(this.imageRatio.getContext(), R.drawable.bg_watercolor_hollow));
            ImageLoader.loadDrawable(this.imageCorner, AppCompatResources.getDrawable(this.imageCorner.getContext(), R.drawable.bg_watercolor));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

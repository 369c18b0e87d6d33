/*
 * Binds the home calendar layout, which has no included layouts: a static table gives each
 * id-tagged view a slot, and the constructor resolves the tree into a 17-entry array and hands
 * sixteen of those views to the superclass. Besides the root, two views are held without ids,
 * ratioImage and arrowIcon, and they are the only ones this binding updates. invalidateAll sets
 * one flag bit, and the next executeBindings consumes it and loads the same drawable resource into
 * both images.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.common.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleCircleView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.RatioImageView;

public class HomeCalendarBinding extends CycleViewBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // A null includes table tells mapBindings there are no included layouts to resolve.
        includedLayouts = null;
        // Slots 3 to 16 are assigned by resource id; the order of the put calls does not matter,
        // only the slot number, so selectedDayOvulation takes 13 even though it is listed after
        // slot 14.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tormezo.paula.R.id.circleView, 3);
        viewsWithIds.put(com.tormezo.paula.R.id.dayInfoViewPager, 4);
        viewsWithIds.put(com.tormezo.paula.R.id.emptyDataLayout, 5);
        viewsWithIds.put(com.tormezo.paula.R.id.actionLogPeriod, 6);
        viewsWithIds.put(com.tormezo.paula.R.id.selectedDate, 7);
        viewsWithIds.put(com.tormezo.paula.R.id.actionDayInfoPrevious, 8);
        viewsWithIds.put(com.tormezo.paula.R.id.actionDayInfoNext, 9);
        viewsWithIds.put(com.tormezo.paula.R.id.selectedDayViewRootLayout, 10);
        viewsWithIds.put(com.tormezo.paula.R.id.selectedDayView, 11);
        viewsWithIds.put(com.tormezo.paula.R.id.selectedDayBkgImageView, 12);
        viewsWithIds.put(com.tormezo.paula.R.id.selectedDayDateText, 14);
        viewsWithIds.put(com.tormezo.paula.R.id.selectedDayOvulation, 13);
        viewsWithIds.put(com.tormezo.paula.R.id.periodDayIndicatorTextView, 15);
        viewsWithIds.put(com.tormezo.paula.R.id.ovulationDayIndicatorTextView, 16);
    }
    // views
    private final FrameLayout rootLayout;

    /**
     * mapBindings fills a 17-slot array: root at 0, the two untagged image views at 1 and 2, and
     * the id views at 3 to 16.
     */
    public HomeCalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }
    private HomeCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot index and cast to the type expected at each position; a
        // wrong index fails with ClassCastException during inflation.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (NRoundSidedButtonSmall) bindings[6]
            , (NCycleCircleView) bindings[3]
            , (ViewPager) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (ImageView) bindings[12]
            , (TextView) bindings[14]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[10]
            , (RatioImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These two views were located through their tags; once resolved, the tags are cleared
        // here alongside the root's.
        this.ratioImage.setTag(null);
        this.arrowIcon.setTag(null);
        // Attaching the binding to the root view allows lookup from the view, and invalidateAll
        // queues the first bind that loads the images.
        setRootTag(root);
        invalidateAll();
    }



    /**
     * Bit 0x1 is the only bit this class sets or tests; it starts at -1, which has that bit set,
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work depends solely on this flag.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        // The flags are copied and cleared under the lock so an invalidation arriving during the
        // pass is kept for the next one, not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Within this class only invalidateAll sets the bit, so the drawables are reloaded once
        // per invalidation and never on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {

                // The drawable is resolved with each view's own context so theme attributes apply;
                // both ratioImage and arrowIcon receive the same resource.
                ImageLoader.loadDrawable(ratioImage, AppCompatResources.getDrawable(ratioImage.getContext(), com.tormezo.paula.R.drawable.bg_watercolor));
                ImageLoader.loadDrawable(arrowIcon, AppCompatResources.getDrawable(arrowIcon.getContext(), com.tormezo.paula.R.drawable.bg_watercolor));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables; any id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

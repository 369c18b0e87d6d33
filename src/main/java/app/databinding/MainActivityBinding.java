/*
 * Concrete binding for the main activity layout. mapBindings fills a nine-slot array, and the
 * constructor hands the slots to MainActivityBindingBase. The bottom navigation bar and splash
 * screen bindings are then linked as children. No variables are kept, so the overrides manage one
 * dirty bit and forward invalidation, pending checks and execution to both children, bottom bar
 * first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.paula.R;

public class MainActivityBinding extends MainActivityBindingBase {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0 is the root, and slots 1 and 2 are containers whose includes land in slots 3 and
        // 4. The id map fills slots 5 to 8, so the size 9 must match the mapBindings count.
        IncludedLayouts j = new IncludedLayouts(9);
        includedLayouts = j;
        j.setIncludes(1, new String[]{"layout_bottom_navigation_bar"}, new int[]{3},
                new int[]{R.layout.layout_bottom_navigation_bar});
        j.setIncludes(2, new String[]{"activity_splash_screen"}, new int[]{4},
                new int[]{R.layout.activity_splash_screen});
        SparseIntArray sparse = new SparseIntArray();
        viewIdMap = sparse;
        sparse.put(R.id.viewPager, 5);
        sparse.put(R.id.cyclesLoaderLayout, 6);
        sparse.put(R.id.cycleLoadingAnimationView, 7);
        sparse.put(R.id.cycleLoaderText, 8);
    }

    // fields
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    public MainActivityBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewIdMap));
    }

    private MainActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 8
        // (R.id.cycleLoaderText) comes second, and slot 1, the container holding the bottom bar
        // include, comes fifth. A wrong cast throws ClassCastException here.
        super(component, view, 2, (LayoutBottomNavigationBarBinding) bindings[3], (TextView) bindings[8],
                (LottieAnimationView) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[1],
                (FrameLayout) bindings[2], (ActivitySplashScreenBinding) bindings[4],
                (ViewPager2) bindings[5]);
        setContainedBinding(bottomNavigationBar);
        // Tags on the root and both containers are cleared only after mapBindings has read them;
        // setRootTag then tags the root with this binding.
        contentContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        fragmentContainer.setTag(null);
        setContainedBinding(splashScreen);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flag, outside the lock, and the first
        // child with pending work returns true.
        if (bottomNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (splashScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4L is the only value written; executeBindings resets it to zero without reading
            // it.
            dirtyFlags = 0x4L;
        }
        bottomNavigationBar.invalidateAll();
        splashScreen.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
        // There are no views of its own to update, so execution only runs the children's pending
        // bindings, bottom bar before splash screen.
        ViewDataBinding.executeBindingsOn(bottomNavigationBar);
        ViewDataBinding.executeBindingsOn(splashScreen);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled and the value is ignored; this class keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never schedule a rebind.
        return false;
    }
}

/*
 * Binds a multi-step selection screen with an included toolbar. mapBindings fills a 28-slot view
 * array, and the constructor passes most slots to the SelectorListBinding superclass, keeps the
 * step TextView locally and registers the toolbar binding. setStepCount and setSelectedIndex store
 * a value, set a dirty bit and request a rebind. executeBindings then rebuilds the step text from
 * both values, applies a 30f corner radius to six selectors on a full invalidation, and runs the
 * toolbar's pending bindings. dirtyFlags is read and written under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.paula.R;

public class ActivityAddHormonalContraceptionBindingImpl extends SelectorListBinding {

    /**
     * One include: layout_toolbar sits inside the view in slot 0 and its binding is stored in slot
     * 8. The 28 matches the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(28);
    private static final SparseIntArray viewIds;
    private final TextView stepText;
    private long dirtyFlags = -1;

    static {
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        // Views found by id fill slots 9 to 27; slots 0 to 8 come from tagged views and the
        // include.
        viewIds.put(R.id.topbar, 9);
        viewIds.put(R.id.iconBack, 10);
        viewIds.put(R.id.progress, 11);
        viewIds.put(R.id.mainLayoutOptions, 12);
        viewIds.put(R.id.layoutOptionYes, 13);
        viewIds.put(R.id.textOptionYes, 14);
        viewIds.put(R.id.layoutOptionNo, 15);
        viewIds.put(R.id.textOptionNo, 16);
        viewIds.put(R.id.layoutOptionNoButLastCycle, 17);
        viewIds.put(R.id.textOptionNoButLastCycle, 18);
        viewIds.put(R.id.layout1Types, 19);
        viewIds.put(R.id.textTypePill, 20);
        viewIds.put(R.id.textTypeInjection, 21);
        viewIds.put(R.id.textTypeVaginalRing, 22);
        viewIds.put(R.id.layout2Types, 23);
        viewIds.put(R.id.textTypePatch, 24);
        viewIds.put(R.id.textTypeIUD, 25);
        viewIds.put(R.id.textTypeImplant, 26);
        viewIds.put(R.id.actionNext, 27);
    }

    public ActivityAddHormonalContraceptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, includes, viewIds));
    }

    private ActivityAddHormonalContraceptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Arguments follow the superclass parameter order, not slot order: slot 27 comes first as
        // the next button, slot 0 is the header layout near the end, and slot 8 is the toolbar
        // binding.
        super(bindingComponent, view, 1,
                (NRoundSidedButton) os[27],
                (ImageView) os[10],
                (LinearLayout) os[19],
                (LinearLayout) os[23],
                (SelectorLayout) os[15],
                (SelectorLayout) os[17],
                (SelectorLayout) os[13],
                (SelectorLayout) os[6],
                (SelectorLayout) os[7],
                (SelectorLayout) os[3],
                (SelectorLayout) os[5],
                (SelectorLayout) os[2],
                (SelectorLayout) os[4],
                (LinearLayout) os[12],
                (ProgressBar) os[11],
                (LinearLayout) os[0],
                (TextView) os[16],
                (TextView) os[18],
                (TextView) os[14],
                (TextView) os[25],
                (TextView) os[26],
                (TextView) os[21],
                (TextView) os[24],
                (TextView) os[20],
                (TextView) os[22],
                (ToolbarBinding) os[8],
                (FrameLayout) os[9]);
        // The tags that mapBindings used to locate these views are cleared once the views are
        // captured.
        this.selectorFourth.setTag(null);
        this.selectorFifth.setTag(null);
        this.selectorSixth.setTag(null);
        this.selectorSeventh.setTag(null);
        this.selectorEighth.setTag(null);
        this.selectorNinth.setTag(null);
        this.stepText = (TextView) os[1];
        this.stepText.setTag(null);
        this.layoutHeader.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.includeItem);
        setRootTag(view);
        // Runs last so that the first binding pass sees every view already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar counts as well: pending work there makes this binding pending even
        // when dirtyFlags is 0.
        if (this.includeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-invalidation bit. It replaces the initial -1 and passes both the
            // 0xe and 0x8 checks in executeBindings, so both the step text and the corner radii
            // are applied.
            dirtyFlags = 8;
        }
        this.includeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // Bit 4 marks selectedIndex as changed. The listener notification goes out right away, but
        // the views are only updated on the rebind that follows.
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setStepCount(int stepCount) {
        // Bit 2 marks stepCount. For example, setStepCount(5) on a clean binding leaves dirtyFlags
        // at 2, which passes the 0xe check but not 0x8, so only the step text is rebuilt.
        this.stepCount = stepCount;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and causes another pass, instead of being wiped by a later clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both values are read once for this pass. The string resource is formatted with
        // selectedIndex as its first argument and stepCount as its second.
        int stepCount = this.stepCount;
        int selectedIndex = this.selectedIndex;
        String stepTextJavaLangStringStepStepCount = null;
        // 0xe covers bits 2, 4 and 8, so a change to either value or a full invalidation rebuilds
        // the text.
        if ((dirtyFlags & 0xeL) != 0) {
            stepTextJavaLangStringStepStepCount = this.stepText.getResources()
                    .getString(R.string.step_onboarding, selectedIndex, stepCount);
        }
        // No setter sets bit 8, so the corner radii are only reapplied after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            SelectorLayout.applyCornerRadius(this.selectorFourth, 30f);
            SelectorLayout.applyCornerRadius(this.selectorFifth, 30f);
            SelectorLayout.applyCornerRadius(this.selectorSixth, 30f);
            SelectorLayout.applyCornerRadius(this.selectorSeventh, 30f);
            SelectorLayout.applyCornerRadius(this.selectorEighth, 30f);
            SelectorLayout.applyCornerRadius(this.selectorNinth, 30f);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.stepText, stepTextJavaLangStringStepStepCount);
        }
        // The included toolbar's pending bindings run after this binding's own views are updated.
        executeBindingsOn(this.includeItem);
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

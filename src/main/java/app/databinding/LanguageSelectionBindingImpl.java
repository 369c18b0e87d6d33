/*
 * Binds a RelativeLayout screen of thirteen SelectorLayout rows, thirteen label TextViews and a
 * next button, and rounds the selectors' corners during binding. mapBindings fills a 28-slot
 * array: slots 1 to 13 hold the selectors, 14 to 26 the labels listed in sViewsWithIds and 27 the
 * button. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings applies a 30f
 * corner radius to each selector only while that bit is set, so the radius is reapplied after each
 * full invalidation and skipped otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class LanguageSelectionBindingImpl extends ExamFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here and only maps views by id
        // or through their own tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the labels and the next button are reached by id; the root and the thirteen
        // selectors are not listed, so slots 0 to 13 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.textSpanishEs, 14);
        sViewsWithIds.put(R.id.textSpanish, 15);
        sViewsWithIds.put(R.id.textSpanishArgentina, 16);
        sViewsWithIds.put(R.id.textSpanishMexico, 17);
        sViewsWithIds.put(R.id.textPortuguese, 18);
        sViewsWithIds.put(R.id.textPortugueseBr, 19);
        sViewsWithIds.put(R.id.textEnglish, 20);
        sViewsWithIds.put(R.id.textEnglishUs, 21);
        sViewsWithIds.put(R.id.textEnglishGb, 22);
        sViewsWithIds.put(R.id.textFrench, 23);
        sViewsWithIds.put(R.id.textGerman, 24);
        sViewsWithIds.put(R.id.textChinese, 25);
        sViewsWithIds.put(R.id.textHindi, 26);
        sViewsWithIds.put(R.id.actionNext, 27);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in ascending order:
        // slot 27 (the button) comes first and slot 25 leads the TextViews, so reordering either
        // side without the other puts views into the wrong fields.
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[27]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[12]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[7]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[9]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[8]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[10]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[11]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[13]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[5]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // The selectors were found by tag; clearing each tag once the view is held in a field
        // leaves no binding tag behind on the views that executeBindings updates.
        this.selectorOne.setTag(null);
        this.selectorTwo.setTag(null);
        this.selectorThree.setTag(null);
        this.selectorFour.setTag(null);
        this.selectorFive.setTag(null);
        this.selectorSix.setTag(null);
        this.selectorSeven.setTag(null);
        this.selectorEight.setTag(null);
        this.selectorNine.setTag(null);
        this.selectorTen.setTag(null);
        this.selectorEleven.setTag(null);
        this.selectorTwelve.setTag(null);
        this.selectorThirteen.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so an invalidateAll that runs after
        // this block keeps its 0x1 for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the constructor's invalidateAll leaves 0x1, so the first pass sees 0x1 &
        // 0x1 = 1 and rounds all thirteen selectors; a later pass with no new invalidation sees 0
        // and leaves them untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorOne, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorTwo, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorThree, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorFour, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorFive, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorSix, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorSeven, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorEight, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorNine, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorTen, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorEleven, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorTwelve, (float) 30f);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorThirteen, (float) 30f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True is returned for every id and the value is not stored, so nothing set from outside
        // affects executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Connects a ScrollView root to forty-six views found by ID: two title layouts and twenty-two
 * lab-test rows, each row a LinearLayout paired with a TextView for its value. The public
 * constructor fills a forty-seven-slot array via mapBindings. The private constructor casts every
 * slot into the superclass parameters, clears the root's tag, and requests a refresh. The binding
 * pass only resets the dirty flags, so any text shown in the value views is set elsewhere. There
 * are no includes, variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The parent type supplies the fields that receive the views, and this class only maps and casts
 * them.
 */
public class LabTestsBinding extends ChartExamsDialogBinding {

    /**
     * No layouts are included, so mapBindings gets null and fills slots from IDs alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Rows pair a layout with the next slot for its value: betaHCGLayout 2 with betaHCGValue
        // 3, up to streptococcus at 30 and 31. After additionalTitleLayout takes slot 32, the
        // pairs shift to odd layout slots: fecesLayout 33 with fecesValue 34, up to pcr at 45 and
        // 46. commonTitleLayout takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.paula.R.id.commonTitleLayout, 1);
        sViewsWithIds.put(com.tormezo.paula.R.id.betaHCGLayout, 2);
        sViewsWithIds.put(com.tormezo.paula.R.id.betaHCGValue, 3);
        sViewsWithIds.put(com.tormezo.paula.R.id.bloodTypeLayout, 4);
        sViewsWithIds.put(com.tormezo.paula.R.id.bloodTypeValue, 5);
        sViewsWithIds.put(com.tormezo.paula.R.id.rhesusFactorLayout, 6);
        sViewsWithIds.put(com.tormezo.paula.R.id.rhesusFactorValue, 7);
        sViewsWithIds.put(com.tormezo.paula.R.id.hemogramLayout, 8);
        sViewsWithIds.put(com.tormezo.paula.R.id.hemogramValue, 9);
        sViewsWithIds.put(com.tormezo.paula.R.id.bloodPressureLayout, 10);
        sViewsWithIds.put(com.tormezo.paula.R.id.bloodPressureValue, 11);
        sViewsWithIds.put(com.tormezo.paula.R.id.aidsLayout, 12);
        sViewsWithIds.put(com.tormezo.paula.R.id.aidsValue, 13);
        sViewsWithIds.put(com.tormezo.paula.R.id.rubellaLayout, 14);
        sViewsWithIds.put(com.tormezo.paula.R.id.rubellaValue, 15);
        sViewsWithIds.put(com.tormezo.paula.R.id.hepatitisLayout, 16);
        sViewsWithIds.put(com.tormezo.paula.R.id.hepatitisValue, 17);
        sViewsWithIds.put(com.tormezo.paula.R.id.cytomegalovirusLayout, 18);
        sViewsWithIds.put(com.tormezo.paula.R.id.cytomegalovirusValue, 19);
        sViewsWithIds.put(com.tormezo.paula.R.id.toxoplasmoseLayout, 20);
        sViewsWithIds.put(com.tormezo.paula.R.id.toxoplasmoseValue, 21);
        sViewsWithIds.put(com.tormezo.paula.R.id.syphilisLayout, 22);
        sViewsWithIds.put(com.tormezo.paula.R.id.syphilisValue, 23);
        sViewsWithIds.put(com.tormezo.paula.R.id.bloodSugarLayout, 24);
        sViewsWithIds.put(com.tormezo.paula.R.id.bloodSugarValue, 25);
        sViewsWithIds.put(com.tormezo.paula.R.id.urinaryInfectionLayout, 26);
        sViewsWithIds.put(com.tormezo.paula.R.id.urinaryInfectionValue, 27);
        sViewsWithIds.put(com.tormezo.paula.R.id.papanicolaouLayout, 28);
        sViewsWithIds.put(com.tormezo.paula.R.id.papanicolaouValue, 29);
        sViewsWithIds.put(com.tormezo.paula.R.id.streptococcusLayout, 30);
        sViewsWithIds.put(com.tormezo.paula.R.id.streptococcusValue, 31);
        sViewsWithIds.put(com.tormezo.paula.R.id.additionalTitleLayout, 32);
        sViewsWithIds.put(com.tormezo.paula.R.id.fecesLayout, 33);
        sViewsWithIds.put(com.tormezo.paula.R.id.fecesValue, 34);
        sViewsWithIds.put(com.tormezo.paula.R.id.amniocentesisLayout, 35);
        sViewsWithIds.put(com.tormezo.paula.R.id.amniocentesisValue, 36);
        sViewsWithIds.put(com.tormezo.paula.R.id.echocardiographyLayout, 37);
        sViewsWithIds.put(com.tormezo.paula.R.id.echocardiographyValue, 38);
        sViewsWithIds.put(com.tormezo.paula.R.id.dopplerVelocimetryLayout, 39);
        sViewsWithIds.put(com.tormezo.paula.R.id.dopplerVelocimetryValue, 40);
        sViewsWithIds.put(com.tormezo.paula.R.id.biopsyVilocorialLayout, 41);
        sViewsWithIds.put(com.tormezo.paula.R.id.biopsyVilocorialValue, 42);
        sViewsWithIds.put(com.tormezo.paula.R.id.profileFetalBiophysicalLayout, 43);
        sViewsWithIds.put(com.tormezo.paula.R.id.profileFetalBiophysicalValue, 44);
        sViewsWithIds.put(com.tormezo.paula.R.id.pcrLayout, 45);
        sViewsWithIds.put(com.tormezo.paula.R.id.pcrValue, 46);
    }

    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public LabTestsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 slots are the root at 0 plus the 46 IDs at 1 to 46. Adding an ID means raising this
        // count to stay above the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private LabTestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, starting with slot 32,
        // additionalTitleLayout. Each layout slot is cast to LinearLayout and each value slot to
        // TextView, so a layout that changes a view's type throws ClassCastException here. The 0
        // is the local field count.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.TextView) bindings[46]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[27]
        );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // The tag is cleared once the scroll root is located.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so a refresh is already pending when construction
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The full-refresh bit is 1 << 0 = 0x1, since super was given a local field
                    // count of 0.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this object's own flags count, because nothing is included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass: no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }
}

/*
 * Binds an editable symptom row to DayInfoNameBinding: a LinearLayout root holding a card, its
 * inner layout, an EditText, a drag handle, add and remove icons and a bottom margin view.
 * mapBindings fills an eight-slot array with the root at 0 and the id-listed views at 1 to 7, and
 * the private constructor casts each into the parent's parameter order. With no bound expressions,
 * each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class SymptomItemBindingImpl extends DayInfoNameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.cardRootLayout, 2);
        // The view with id text is cast to EditText in the constructor, so the layout must declare
        // it as an EditText or a subclass of it, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.dragImageView, 4);
        sViewsWithIds.put(R.id.actionAdd, 5);
        sViewsWithIds.put(R.id.actionRemove, 6);
        sViewsWithIds.put(R.id.bottomMarginView, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public SymptomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SymptomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Add (slot 5), remove (slot 6) and the drag handle (slot 4) are all ImageView, so the
        // compiler cannot catch them being passed in the wrong order for the parent's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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

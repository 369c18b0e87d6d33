/*
 * Binds a ten-slot day item layout whose views carry no bound expressions. The constructor maps
 * ids to slots, passes nine views to the superclass, keeps the root LinearLayout itself, tags the
 * root and invalidates. Because nothing is bound, executeBindings only clears mDirtyFlags.
 * hasPendingBindings is true just between an invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.tormezo.paula.R;

public class DayItemBinding extends SimpleDayInfoBinding{

    private static final  IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.cardRootLayout, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.actionNext, 5);
        sViewsWithIds.put(R.id.dragImageView, 6);
        sViewsWithIds.put(R.id.actionAdd, 7);
        sViewsWithIds.put(R.id.actionRemove, 8);
        sViewsWithIds.put(R.id.bottomMarginView, 9);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public DayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (View) bindings[9]
            , (LinearLayout) bindings[2]
            , (CardView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that the root is held in mRootLayout.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass: there are no expressions to evaluate, so this
            // only ends the pending state.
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
}

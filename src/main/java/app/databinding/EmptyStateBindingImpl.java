package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class EmptyStateBindingImpl extends TwoTitleCardBinding  {

    private static final ViewDataBinding.i_2 includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.description, 2);
        viewIds.put(R.id.btnRetry, 3);
    }
    private long mDirtyFlags = -1L;

    public EmptyStateBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, O(bindingComponent, root, 4, includes, viewIds));
    }
    private EmptyStateBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.containerLayout.setTag(null);
        U(root);
        L();
    }

    @Override
    public boolean J() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void L() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        R();
    }

    @Override
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoBindingImpl extends ContraceptiveInjectionInfoBinding  {

    private static final ViewDataBinding.i_2 includes;
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.i_2(10);
        includes.a(1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3}
            , new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardView, 4);
        viewIds.put(R.id.cardRootLayout, 5);
        viewIds.put(R.id.actionInfo, 6);
        viewIds.put(R.id.dragImageView, 7);
        viewIds.put(R.id.actionAdd, 8);
        viewIds.put(R.id.actionRemove, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;

    public DayInfoBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, O(bindingComponent, root, 10, includes, viewIds));
    }
    private DayInfoBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (ContraceptiveInjectionItemBinding) bindings[3]
            , (ContraceptiveInjectionItemBinding) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        T(this.secondSymptom);
        T(this.firstSymptom);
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
        if (firstSymptom.J()) {
            return true;
        }
        if (secondSymptom.J()) {
            return true;
        }
        return false;
    }
    @Override
    public void L() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        firstSymptom.L();
        secondSymptom.L();
        R();
    }

    @Override
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.C(firstSymptom);
        ViewDataBinding.C(secondSymptom);
    }

}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoListBindingImpl extends PDiscomfortInfoBinding  {

    private static final ViewDataBinding.i_2 includes;
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.i_2(21);
        includes.a(1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}
            , new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardView, 14);
        viewIds.put(R.id.cardRootLayout, 15);
        viewIds.put(R.id.actionInfo, 16);
        viewIds.put(R.id.dragImageView, 17);
        viewIds.put(R.id.actionAdd, 18);
        viewIds.put(R.id.actionRemove, 19);
        viewIds.put(R.id.bottomMarginView, 20);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout leftColumn;
    private final android.widget.LinearLayout rightColumn;

    public DayInfoListBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, O(bindingComponent, root, 21, includes, viewIds));
    }
    private DayInfoListBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (ContraceptiveInjectionItemBinding) bindings[2]
            , (ContraceptiveInjectionItemBinding) bindings[3]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (ContraceptiveInjectionItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (ContraceptiveInjectionItemBinding) bindings[5]
            , (ContraceptiveInjectionItemBinding) bindings[6]
            , (ContraceptiveInjectionItemBinding) bindings[7]
            , (ContraceptiveInjectionItemBinding) bindings[8]
            , (ContraceptiveInjectionItemBinding) bindings[9]
            , (ContraceptiveInjectionItemBinding) bindings[10]
            , (ContraceptiveInjectionItemBinding) bindings[11]
            , (ContraceptiveInjectionItemBinding) bindings[12]
            , (ContraceptiveInjectionItemBinding) bindings[13]
            );
        T(this.firstSymptom);
        T(this.secondSymptom);
        T(this.thirdSymptom);
        T(this.fourthSymptom);
        T(this.fifthSymptom);
        T(this.sixthSymptom);
        T(this.seventhSymptom);
        T(this.eighthSymptom);
        T(this.ninthSymptom);
        T(this.tenthSymptom);
        this.leftColumn = (android.widget.LinearLayout) bindings[0];
        this.leftColumn.setTag(null);
        this.rightColumn = (android.widget.LinearLayout) bindings[1];
        this.rightColumn.setTag(null);
        T(this.eleventhSymptom);
        T(this.twelfthSymptom);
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
        if (thirdSymptom.J()) {
            return true;
        }
        if (fourthSymptom.J()) {
            return true;
        }
        if (fifthSymptom.J()) {
            return true;
        }
        if (sixthSymptom.J()) {
            return true;
        }
        if (seventhSymptom.J()) {
            return true;
        }
        if (eighthSymptom.J()) {
            return true;
        }
        if (ninthSymptom.J()) {
            return true;
        }
        if (tenthSymptom.J()) {
            return true;
        }
        if (eleventhSymptom.J()) {
            return true;
        }
        if (twelfthSymptom.J()) {
            return true;
        }
        return false;
    }
    @Override
    public void L() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        firstSymptom.L();
        secondSymptom.L();
        thirdSymptom.L();
        fourthSymptom.L();
        fifthSymptom.L();
        sixthSymptom.L();
        seventhSymptom.L();
        eighthSymptom.L();
        ninthSymptom.L();
        tenthSymptom.L();
        eleventhSymptom.L();
        twelfthSymptom.L();
        R();
    }

    @Override
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.C(firstSymptom);
        ViewDataBinding.C(secondSymptom);
        ViewDataBinding.C(thirdSymptom);
        ViewDataBinding.C(fourthSymptom);
        ViewDataBinding.C(fifthSymptom);
        ViewDataBinding.C(sixthSymptom);
        ViewDataBinding.C(seventhSymptom);
        ViewDataBinding.C(eighthSymptom);
        ViewDataBinding.C(ninthSymptom);
        ViewDataBinding.C(tenthSymptom);
        ViewDataBinding.C(eleventhSymptom);
        ViewDataBinding.C(twelfthSymptom);
    }

}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class WeekCalendarBindingImpl extends CalendarWeekHomeBinding  {

    private static final ViewDataBinding.i_2 includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cell1, 1);
        viewIds.put(R.id.cell2, 2);
        viewIds.put(R.id.cell3, 3);
        viewIds.put(R.id.cell4, 4);
        viewIds.put(R.id.cell5, 5);
        viewIds.put(R.id.cell6, 6);
        viewIds.put(R.id.cell7, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout weekContainer;

    public WeekCalendarBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, O(bindingComponent, root, 8, includes, viewIds));
    }
    private WeekCalendarBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[4]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[5]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[7]
            );
        this.weekContainer = (android.widget.LinearLayout) bindings[0];
        this.weekContainer.setTag(null);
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
        this.R();
    }

    @Override
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}

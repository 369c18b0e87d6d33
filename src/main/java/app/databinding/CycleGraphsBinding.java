/*
 * Abstract binding base for the cycle graphs screen. It holds the cycle, period and ovulation
 * duration graph views, their enclosing layouts, a list layout, an add-period action text and the
 * included toolbar's binding. CycleGraphsToolbarBinding is the subclass that fills these fields
 * from its mapped bindings array and adds the corner rounding done during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView;

public abstract class CycleGraphsBinding extends ViewDataBinding {

    public final TextView addPeriodAction;
    public final CycleDurationView cycleDurationGraph;
    public final LinearLayout cycleDurationList;
    public final LinearLayout cycleDurationLayout;
    public final LinearLayout ovulationDurationLayout;
    public final LinearLayout periodDurationLayout;
    public final OvulationDurationView ovulationDurationGraph;
    public final PeriodDurationView periodDurationGraph;
    public final ToolbarBinding toolbar;

    /**
     * Each view goes to the field of the same name. CycleGraphsToolbarBinding supplies them from
     * bindings slots 12, 6, 11, 5, 9, 7, 10, 8 and 4, in this parameter order.
     */
    protected CycleGraphsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addPeriodAction
        , CycleDurationView cycleDurationGraph, LinearLayout cycleDurationList
        , LinearLayout cycleDurationLayout, LinearLayout ovulationDurationLayout
        , LinearLayout periodDurationLayout, OvulationDurationView ovulationDurationGraph
        , PeriodDurationView periodDurationGraph, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPeriodAction = addPeriodAction;
        this.cycleDurationGraph = cycleDurationGraph;
        this.cycleDurationList = cycleDurationList;
        this.cycleDurationLayout = cycleDurationLayout;
        this.ovulationDurationLayout = ovulationDurationLayout;
        this.periodDurationLayout = periodDurationLayout;
        this.ovulationDurationGraph = ovulationDurationGraph;
        this.periodDurationGraph = periodDurationGraph;
        this.toolbar = toolbar;
    }

}

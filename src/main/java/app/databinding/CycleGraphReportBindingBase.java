/*
 * Declares the view references of the cycle graph report: a nested scroll container, an
 * average-cycle row, three duration graph views, a graph list and a horizontal scroller with
 * legend and value views. Every field is final and filled once by the constructor from arguments a
 * subclass supplies, so the references stay fixed for the binding's lifetime. _localFieldCount
 * goes unchanged to ViewDataBinding; the subclass CycleGraphReportBinding passes 0.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView;

public abstract class CycleGraphReportBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout avgCycleContainer;
    @NonNull
    public final CycleDurationView cycleDurationView;
    @NonNull
    public final LinearLayout graphList;
    @NonNull
    public final GraphicalCycleLegendView legendView;
    @NonNull
    public final GraphicalCycleValueView valueView;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final OvulationDurationView ovulationDurationView;
    @NonNull
    public final PeriodDurationView periodDurationView;
    @NonNull
    public final NestedScrollView nestedScrollView;

    protected CycleGraphReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout avgCycleContainer, CycleDurationView cycleDurationView, LinearLayout graphList,
        GraphicalCycleLegendView legendView, GraphicalCycleValueView valueView,
        HorizontalScrollView scrollView, OvulationDurationView ovulationDurationView,
        PeriodDurationView periodDurationView, NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avgCycleContainer = avgCycleContainer;
        this.cycleDurationView = cycleDurationView;
        this.graphList = graphList;
        this.legendView = legendView;
        this.valueView = valueView;
        this.scrollView = scrollView;
        this.ovulationDurationView = ovulationDurationView;
        this.periodDurationView = periodDurationView;
        this.nestedScrollView = nestedScrollView;
    }
}

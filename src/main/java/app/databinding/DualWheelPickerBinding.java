/*
 * Holds the views of a screen with two wheel pickers: their frames and layouts, three texts, back
 * and forward icons, a next button, a divider and an included toolbar binding. The constructor
 * stores them in final fields after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class DualWheelPickerBinding extends ViewDataBinding {
    public final NRoundSidedButton actionNext;
    public final ImageView iconBack;
    public final ImageView iconForward;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final View dividerView;
    public final WheelPicker pickerFirst;
    public final WheelPicker pickerSecond;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    /**
     * The included toolbar is stored as its own binding, so its views are reached through it
     * rather than as fields here.
     */
    public final ToolbarBinding toolbarInclude;

    /**
     * The parameter order differs from the field order: pickerFirst comes fourth and pickerSecond
     * eleventh, with the frames and the toolbar last. Both pickers share a type, and so do several
     * texts, so a swapped argument would still compile.
     */
    protected DualWheelPickerBinding(Object bindingComponent, View view, int localFieldCount, NRoundSidedButton actionNext, ImageView iconBack, ImageView iconForward, WheelPicker pickerFirst, TextView textFirst, View dividerView, TextView
            textSecond, LinearLayout layoutFirst, LinearLayout layoutSecond, WheelPicker pickerSecond, TextView textThird, FrameLayout frameFirst, FrameLayout frameSecond, ToolbarBinding toolbarInclude) {
        super(bindingComponent, view, localFieldCount);
        this.actionNext = actionNext;
        this.iconBack = iconBack;
        this.iconForward = iconForward;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.dividerView = dividerView;
        this.pickerFirst = pickerFirst;
        this.pickerSecond = pickerSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.toolbarInclude = toolbarInclude;
    }
}

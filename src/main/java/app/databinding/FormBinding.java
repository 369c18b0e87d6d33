/*
 * Holds final, non-null references to the views of a form layout, so code can reach them by field
 * instead of searching by id. A concrete subclass locates the views, casts them to these types and
 * passes them to the constructor. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and then stores each reference; the class itself binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * All view fields are final and set only in the constructor, so the references stay fixed for
     * the life of the binding and a subclass cannot replace them.
     */
    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final NRoundSidedButton continueButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioButton optionOneRadio;

    @NonNull
    public final RadioButton optionTwoRadio;

    @NonNull
    public final TFRadioGroup optionGroup;

    @NonNull
    public final EditText inputFirst;

    @NonNull
    public final EditText inputSecond;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RadioButton choiceOneRadio;

    @NonNull
    public final RadioButton choiceTwoRadio;

    @NonNull
    public final TFRadioGroup choiceGroup;

    @NonNull
    public final LinearLayout bottomLeftPanel;

    @NonNull
    public final LinearLayout focusAnchor;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Parameters arrive in the order the fields are declared; a subclass that passes two views of
     * the same type in swapped positions still compiles, but then wires each field to the wrong
     * view.
     */
    protected FormBinding(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ImageView iconStart,
            @NonNull ImageView iconEnd,
            @NonNull NRoundSidedButton continueButton,
            @NonNull TextView titleText,
            @NonNull RadioButton optionOneRadio,
            @NonNull RadioButton optionTwoRadio,
            @NonNull TFRadioGroup optionGroup,
            @NonNull EditText inputFirst,
            @NonNull EditText inputSecond,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull TextView subtitleText,
            @NonNull RadioButton choiceOneRadio,
            @NonNull RadioButton choiceTwoRadio,
            @NonNull TFRadioGroup choiceGroup,
            @NonNull LinearLayout bottomLeftPanel,
            @NonNull LinearLayout focusAnchor,
            @NonNull FrameLayout contentContainer
    ) {
        // ViewDataBinding must be initialised first; localFieldCount tells it how many observable
        // fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionGroup = optionGroup;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.subtitleText = subtitleText;
        this.choiceOneRadio = choiceOneRadio;
        this.choiceTwoRadio = choiceTwoRadio;
        this.choiceGroup = choiceGroup;
        this.bottomLeftPanel = bottomLeftPanel;
        this.focusAnchor = focusAnchor;
        this.contentContainer = contentContainer;
    }
}

/*
 * Abstract binding for a step-based dialog layout that keeps one final reference per bound view: a
 * next button, three checkbox-and-label pairs, title, value, subtitle and content text, an icon,
 * refresh and share icons, a progress bar and two frame containers. A subclass constructor hands
 * every view in once, right after ViewDataBinding is built from the same root view. The views then
 * stay fixed for the life of the binding. The step counters are written only through the abstract
 * setters, and each concrete subclass supplies those setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class BaseDialogBinding extends ViewDataBinding {
    /**
     * Step position and step count for the dialog. Nothing here reads or bounds them, so any range
     * rule belongs to the subclass that sets and binds them.
     */
    protected int currentStep;
    protected int totalSteps;
    public final NRoundSidedButton nextButton;
    public final CheckBox firstCheckBox;
    public final TextView firstLabel;
    public final CheckBox secondCheckBox;
    public final TextView secondLabel;
    public final CheckBox thirdCheckBox;
    public final TextView thirdLabel;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageView refreshIcon;
    public final ImageView shareIcon;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView contentText;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;

    /**
     * Passes o, view and n unchanged to ViewDataBinding before storing the views. Every view field
     * is final, so this constructor is the only place it can be assigned.
     */
    protected BaseDialogBinding(final Object o, final View view, final int n, final NRoundSidedButton nextButton, final CheckBox firstCheckBox, final TextView firstLabel, final CheckBox secondCheckBox, final TextView secondLabel, final CheckBox thirdCheckBox, final TextView thirdLabel, final ImageView icon, final TextView titleText, final TextView valueText, final ImageView refreshIcon, final ImageView shareIcon, final ProgressBar progressBar, final TextView subtitleText, final TextView contentText, final FrameLayout leftContainer, final FrameLayout rightContainer) {
        super(o, view, n);
        this.nextButton = nextButton;
        this.firstCheckBox = firstCheckBox;
        this.firstLabel = firstLabel;
        this.secondCheckBox = secondCheckBox;
        this.secondLabel = secondLabel;
        this.thirdCheckBox = thirdCheckBox;
        this.thirdLabel = thirdLabel;
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.refreshIcon = refreshIcon;
        this.shareIcon = shareIcon;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    /**
     * Each subclass decides how a new step value reaches the views, usually by marking a dirty bit
     * and requesting a rebind.
     */
    public abstract void setCurrentStep(final int currentStep);

    public abstract void setTotalSteps(final int totalSteps);
}

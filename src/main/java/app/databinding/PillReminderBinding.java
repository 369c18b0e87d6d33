/*
 * Concrete binding for the pill reminder form. It maps the inflated view tree into slots, hands
 * them to CycleSettingsFormBinding, and recomputes text, colors and visibilities from three
 * inputs: checked, minValue and maxValue. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * updates only the views whose inputs changed. The included toolbar binding is registered as a
 * child, invalidated together with this one, and bound at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.menstrualcycletfapp.ui.view.DatePickerView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;
import com.tormezo.paula.R;

public class PillReminderBinding extends CycleSettingsFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 is the total slot count, matching the count passed to mapBindings; the view in slot 0
        // includes layout_toolbar, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.tormezo.paula.R.layout.layout_toolbar});
        // Maps view ids to slots 8 to 47, for views referenced by id; slots below 8 are filled by
        // mapBindings without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.paula.R.id.iconBack, 8);
        sViewsWithIds.put(com.tormezo.paula.R.id.progress, 9);
        sViewsWithIds.put(com.tormezo.paula.R.id.scrollView, 10);
        sViewsWithIds.put(com.tormezo.paula.R.id.reminder, 11);
        sViewsWithIds.put(com.tormezo.paula.R.id.layoutReminderDetails, 12);
        sViewsWithIds.put(com.tormezo.paula.R.id.nameValue, 13);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowName, 14);
        sViewsWithIds.put(com.tormezo.paula.R.id.selectorLayoutName, 15);
        sViewsWithIds.put(com.tormezo.paula.R.id.nameEditText, 16);
        sViewsWithIds.put(com.tormezo.paula.R.id.timeValue, 17);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowTime, 18);
        sViewsWithIds.put(com.tormezo.paula.R.id.timePicker, 19);
        sViewsWithIds.put(com.tormezo.paula.R.id.msgValue, 20);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowMsg, 21);
        sViewsWithIds.put(com.tormezo.paula.R.id.selectorLayoutMsg, 22);
        sViewsWithIds.put(com.tormezo.paula.R.id.msgEditText, 23);
        sViewsWithIds.put(com.tormezo.paula.R.id.numberOfOCPillsLayout, 24);
        sViewsWithIds.put(com.tormezo.paula.R.id.numberOfPillsValue, 25);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowNumberOfPills, 26);
        sViewsWithIds.put(com.tormezo.paula.R.id.selectorNumberOfPills, 27);
        sViewsWithIds.put(com.tormezo.paula.R.id.numberOfPillsPicker, 28);
        sViewsWithIds.put(com.tormezo.paula.R.id.injectionMonthsLayout, 29);
        sViewsWithIds.put(com.tormezo.paula.R.id.injectionMonthsValue, 30);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowInjectionMonths, 31);
        sViewsWithIds.put(com.tormezo.paula.R.id.selectorInjectionMonths, 32);
        sViewsWithIds.put(com.tormezo.paula.R.id.injectionMonthsPicker, 33);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeStartDateLayout, 34);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeStartDateTitle, 35);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeStartDateValue, 36);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowIntakeStartDate, 37);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeStartDateHint, 38);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeStartDatePicker, 39);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeEndDateLayout, 40);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeEndDateTitle, 41);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeEndDateValue, 42);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeEndDateSwitch, 43);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeEndDateHint, 44);
        sViewsWithIds.put(com.tormezo.paula.R.id.intakeEndDatePicker, 45);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionDelete, 46);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionSaveLayout, 47);
    }
    /**
     * saveBar is held in this class rather than the base; it comes from slot 5 and follows the
     * checked visibility.
     */
    @NonNull
    private final android.view.View saveBar;
    // Dirty flags; -1 marks every binding as pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns a 48-element array indexed by slot, which the private
     * constructor unpacks.
     */
    public PillReminderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private PillReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are not in argument order. Each cast must match the base parameter at its
        // position, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[46]
            , (NRoundSidedButton) bindings[6]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (DatePickerView) bindings[45]
            , (android.widget.Switch) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[34]
            , (DatePickerView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[27]
            , (TimePickerView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (ToolbarBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tags of the bound views once they are mapped.
        this.saveButton.setTag(null);
        this.saveBar = (android.view.View) bindings[5];
        this.saveBar.setTag(null);
        this.fourthLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.footerRow.setTag(null);
        this.dateLabel.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.overlayFrame.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but both masks in executeBindings include it, so a full
                // invalidation recomputes every view: 0x10 & 0x16 and 0x10 & 0x18 are both 0x10.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, or else if the included toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setChecked(boolean Checked) {
        // Bit 0x8 selects the checked block in executeBindings. setChecked alone leaves the footer
        // text untouched, because 0x8 & 0x16 is 0.
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners registered on this binding that this property changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMinValue(int MinValue) {
        this.minValue = MinValue;
        synchronized(this) {
            // Bit 0x4 is in mask 0x16, so a new minimum reformats the footer label on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setMaxValue(int MaxValue) {
        this.maxValue = MaxValue;
        synchronized(this) {
            // Bit 0x2 is also in mask 0x16, so changing either bound reformats the same label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Dirty bits are 0x2 maxValue, 0x4 minValue, 0x8 checked and 0x10 invalidateAll. Mask 0x16
     * covers both bounds plus invalidation, and mask 0x18 covers checked plus invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so every view in this pass sees the same values.
        boolean checked = this.checked;
        int maxValue = this.maxValue;
        int minValue = this.minValue;
        java.lang.String footerLabelAndroidStringStepOnboardingMinValueMaxValue = null;
        int footerRowAndroidColorWhiteFooterRowAndroidColorBgScreenCh = 0;
        java.lang.String saveButtonAndroidTextActionNextSaveButtonAndroidTextActionSave = null;
        int footerLabelAndroidStringStepOnboardingMinValueCharSequence2 = 0;
        int dateLabelAndroidVisibilityVISIBILITYVISIBLEDateLabelAndroidVisibilityVISIBILITYGONE = 0;

        if ((dirtyFlags & 0x16L) != 0) {
            // Formats step_onboarding with minValue then maxValue as arguments; for example, min 1
            // and max 3 are passed as 1 and 3 in that order.
            footerLabelAndroidStringStepOnboardingMinValueMaxValue = footerLabel.getResources().getString(R.string.step_onboarding, minValue, maxValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // When checked is true, the first visibility local becomes VISIBLE (saveBar,
                // fourthLabel, overlayFrame) and the last becomes GONE (dateLabel, toolbar root);
                // when false, both flip.
                if (checked) {
                        // read checked ? View.VISIBLE : View.GONE
                        footerLabelAndroidStringStepOnboardingMinValueCharSequence2 = View.VISIBLE;
                } else {
                        // read checked ? View.VISIBLE : View.GONE
                        footerLabelAndroidStringStepOnboardingMinValueCharSequence2 = View.GONE;
                }


                // Picks bg_screen_onboarding when checked and bg_screen otherwise, resolved to a
                // color int through the footer row's context.
                if (checked) {
                        // read ? R.color.bg_screen_onboarding : R.color.bg_screen
                        footerRowAndroidColorWhiteFooterRowAndroidColorBgScreenCh = ViewDataBinding.getColorFromResource(footerRow, checked ? R.color.bg_screen_onboarding :com.tormezo.paula.R.color.bg_screen);
                } else {
                        // read ? R.color.bg_screen_onboarding : R.color.bg_screen
                        footerRowAndroidColorWhiteFooterRowAndroidColorBgScreenCh = ViewDataBinding.getColorFromResource(footerRow, checked ? com.tormezo.paula.R.color.bg_screen_onboarding :com.tormezo.paula.R.color.bg_screen);
                }


                // The save button reads action_next when checked and action_save_changes
                // otherwise.
                if (checked) {
                        // read ? @string/action_next : @string/action_save_changes
                        saveButtonAndroidTextActionNextSaveButtonAndroidTextActionSave = saveButton.getResources().getString(checked ? R.string.action_next :com.tormezo.paula.R.string.action_save_changes);
                } else {
                        // read ? @string/action_next : @string/action_save_changes
                        saveButtonAndroidTextActionNextSaveButtonAndroidTextActionSave = saveButton.getResources().getString(checked ? com.tormezo.paula.R.string.action_next :com.tormezo.paula.R.string.action_save_changes);
                }


                if (checked) {
                        // read checked ? View.GONE : View.VISIBLE
                        dateLabelAndroidVisibilityVISIBILITYVISIBLEDateLabelAndroidVisibilityVISIBILITYGONE = View.GONE;
                } else {
                        // read checked ? View.GONE : View.VISIBLE
                        dateLabelAndroidVisibilityVISIBILITYVISIBLEDateLabelAndroidVisibilityVISIBILITYGONE = View.VISIBLE;
                }
        }
        // Locals computed under a mask keep their defaults when that mask misses, so this block
        // must use the same mask as the block that filled them.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, saveButtonAndroidTextActionNextSaveButtonAndroidTextActionSave);
            this.saveBar.setVisibility(footerLabelAndroidStringStepOnboardingMinValueCharSequence2);
            this.fourthLabel.setVisibility(footerLabelAndroidStringStepOnboardingMinValueCharSequence2);
            // The color int is wrapped as a drawable and set as the row background.
            ViewBindingAdapter.setBackground(this.footerRow, Converters.convertColorToDrawable(footerRowAndroidColorWhiteFooterRowAndroidColorBgScreenCh));
            this.dateLabel.setVisibility(dateLabelAndroidVisibilityVISIBILITYVISIBLEDateLabelAndroidVisibilityVISIBILITYGONE);
            // The toolbar is hidden together with dateLabel, since both read the same visibility.
            this.toolbar.getRoot().setVisibility(dateLabelAndroidVisibilityVISIBILITYVISIBLEDateLabelAndroidVisibilityVISIBILITYGONE);
            this.overlayFrame.setVisibility(footerLabelAndroidStringStepOnboardingMinValueCharSequence2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs on a min or max change or a full invalidation.
            TextViewBindingAdapter.setText(this.footerLabel, footerLabelAndroidStringStepOnboardingMinValueMaxValue);
        }
        // The included toolbar's pending bindings run after this binding's own views are set.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, so no observed field ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

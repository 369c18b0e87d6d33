/*
 * Builds the profile settings screen's bindings from a layout of 89 slots. One static table gives
 * the slot for each id-bearing view, and another names the toolbar and six symptom-item layouts
 * included in it; mapBindings fills an array using both. The private constructor casts each slot
 * to the type the parent class expects and hands them over, keeps the two outer LinearLayouts
 * itself, and registers the seven included bindings as children. No variables or observed fields
 * are bound here, so hasPendingBindings, invalidateAll and executeBindings only manage a dirty
 * flag and pass each call on to the seven child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;
import com.tormezo.paula.R;

public class ProfileSettingsBinding extends CycleSetupBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 89 to match the slot count given to mapBindings, so every slot index used below
        // can record an include.
        sIncludes = new IncludedLayouts(
                89
        );
        // Six include entries inside the view at slot 1, all of the same symptom-item layout, take
        // slots 3 to 8; the three arrays must stay the same length and in step, since entry i of
        // each describes the same include.
        sIncludes.setIncludes(1,
                new String[]{"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});

        // The toolbar include sits inside the root at slot 0 and takes slot 2, which is why the
        // id-bearing views start at slot 9.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_toolbar});
        // Ids map to slots 9 to 88, while slots 0 to 8 hold the two outer layouts and the
        // includes. A new view must take a fresh slot, and the count passed to mapBindings and
        // IncludedLayouts must rise with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveDataLayout, 9);
        sViewsWithIds.put(R.id.actionRegister, 10);
        sViewsWithIds.put(R.id.layoutUserPurpose, 11);
        sViewsWithIds.put(R.id.iconUserPurpose, 12);
        sViewsWithIds.put(R.id.userPurposeTitle, 13);
        sViewsWithIds.put(R.id.userPurposeSubtitle, 14);
        sViewsWithIds.put(R.id.actionEditUserPurpose, 15);
        sViewsWithIds.put(R.id.layoutName, 16);
        sViewsWithIds.put(R.id.nameValue, 17);
        sViewsWithIds.put(R.id.arrowName, 18);
        sViewsWithIds.put(R.id.selectorLayoutName, 19);
        sViewsWithIds.put(R.id.nameEditText, 20);
        sViewsWithIds.put(R.id.nameSeparator, 21);
        sViewsWithIds.put(R.id.layoutEmail, 22);
        sViewsWithIds.put(R.id.emailValue, 23);
        sViewsWithIds.put(R.id.arrowEmail, 24);
        sViewsWithIds.put(R.id.selectorLayoutEmail, 25);
        sViewsWithIds.put(R.id.emailEditText, 26);
        sViewsWithIds.put(R.id.emailSeparator, 27);
        sViewsWithIds.put(R.id.layoutPassword, 28);
        sViewsWithIds.put(R.id.arrowPassword, 29);
        sViewsWithIds.put(R.id.passwordSeparator, 30);
        sViewsWithIds.put(R.id.layoutBirthday, 31);
        sViewsWithIds.put(R.id.birthYearValue, 32);
        sViewsWithIds.put(R.id.arrowBirthYear, 33);
        sViewsWithIds.put(R.id.selectorBirthYear, 34);
        sViewsWithIds.put(R.id.yearPicker, 35);
        sViewsWithIds.put(R.id.hormonalContraceptionSeparator, 36);
        sViewsWithIds.put(R.id.layoutHormonalContraception, 37);
        sViewsWithIds.put(R.id.hormonalContraceptionValue, 38);
        sViewsWithIds.put(R.id.arrowHormonalContraception, 39);
        sViewsWithIds.put(R.id.selectorHormonalContraception, 40);
        sViewsWithIds.put(R.id.contraceptionYes, 41);
        sViewsWithIds.put(R.id.contraceptionNo, 42);
        sViewsWithIds.put(R.id.contraceptionNoLastCycle, 43);
        sViewsWithIds.put(R.id.textContraceptionNoLastCycle, 44);
        sViewsWithIds.put(R.id.layoutContraceptionTypes, 45);
        sViewsWithIds.put(R.id.layoutCycleLength, 46);
        sViewsWithIds.put(R.id.cycleLengthValue, 47);
        sViewsWithIds.put(R.id.arrowCycleLength, 48);
        sViewsWithIds.put(R.id.selectorCycleLength, 49);
        sViewsWithIds.put(R.id.cycleLengthPicker, 50);
        sViewsWithIds.put(R.id.layoutPeriodLength, 51);
        sViewsWithIds.put(R.id.periodLengthValue, 52);
        sViewsWithIds.put(R.id.arrowPeriodLength, 53);
        sViewsWithIds.put(R.id.selectorPeriodLength, 54);
        sViewsWithIds.put(R.id.periodLengthPicker, 55);
        sViewsWithIds.put(R.id.layoutLanguage, 56);
        sViewsWithIds.put(R.id.languageValue, 57);
        sViewsWithIds.put(R.id.arrowLanguage, 58);
        sViewsWithIds.put(R.id.selectorLanguage, 59);
        sViewsWithIds.put(R.id.languagePortuguese, 60);
        sViewsWithIds.put(R.id.languagePortugueseBr, 61);
        sViewsWithIds.put(R.id.languageSpanish, 62);
        sViewsWithIds.put(R.id.languageSpanishMx, 63);
        sViewsWithIds.put(R.id.languageSpanishEs, 64);
        sViewsWithIds.put(R.id.languageSpanishAr, 65);
        sViewsWithIds.put(R.id.languageGerman, 66);
        sViewsWithIds.put(R.id.languageFrench, 67);
        sViewsWithIds.put(R.id.languageChinese, 68);
        sViewsWithIds.put(R.id.languageHindi, 69);
        sViewsWithIds.put(R.id.languageEnglish, 70);
        sViewsWithIds.put(R.id.languageEnglishUs, 71);
        sViewsWithIds.put(R.id.languageEnglishGb, 72);
        sViewsWithIds.put(R.id.layoutTemperature, 73);
        sViewsWithIds.put(R.id.temperatureValue, 74);
        sViewsWithIds.put(R.id.arrowTemperature, 75);
        sViewsWithIds.put(R.id.selectorTemperature, 76);
        sViewsWithIds.put(R.id.tempCelsius, 77);
        sViewsWithIds.put(R.id.tempFahrenheit, 78);
        sViewsWithIds.put(R.id.layoutTheme, 79);
        sViewsWithIds.put(R.id.themeValue, 80);
        sViewsWithIds.put(R.id.arrowTheme, 81);
        sViewsWithIds.put(R.id.layoutBackupData, 82);
        sViewsWithIds.put(R.id.actionLogout, 83);
        sViewsWithIds.put(R.id.deleteAccount, 84);
        sViewsWithIds.put(R.id.layoutSaveActionsBackground, 85);
        sViewsWithIds.put(R.id.layoutSaveActions, 86);
        sViewsWithIds.put(R.id.actionCancel, 87);
        sViewsWithIds.put(R.id.actionSave, 88);
    }

    /**
     * Nonzero means this binding itself has work pending; the child bindings keep their own flags.
     */
    private long mDirtyFlags;

    /**
     * The outer layouts sit at slots 0 and 1; slot 1 is the parent of the six symptom-item
     * includes.
     */
    @NonNull
    private final LinearLayout firstLayout;

    @NonNull
    private final LinearLayout secondLayout;

    public ProfileSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 89 is one more than the highest slot, 88 (actionSave).
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                89,
                sIncludes,
                sViewsWithIds
        ));
    }

    private ProfileSettingsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] views
    ) {
        // Arguments follow the order of the parent constructor's parameters, not slot order. Each
        // cast must match the view type in the layout, or construction fails with
        // ClassCastException. The DayInfoSymptomItemBinding and ToolbarBinding casts work because
        // mapBindings puts the include's binding object, not a view, in those slots. The 7 is the
        // local field count passed on to ViewDataBinding.
        super(
                bindingComponent,
                root,
                7,
                (TextView) views[87],
                (TextView) views[15],
                (TextView) views[83],
                (NRoundSidedButtonSmall) views[10],
                (NRoundSidedButton) views[88],
                (ImageView) views[33],
                (ImageView) views[48],
                (ImageView) views[24],
                (ImageView) views[39],
                (ImageView) views[58],
                (ImageView) views[18],
                (ImageView) views[29],
                (ImageView) views[53],
                (ImageView) views[75],
                (ImageView) views[81],
                (TextView) views[32],
                (RadioButton) views[42],
                (RadioButton) views[43],
                (RadioButton) views[41],
                (WheelPicker) views[50],
                (TextView) views[47],
                (TextView) views[84],
                (EditText) views[26],
                (View) views[27],
                (TextView) views[23],
                (View) views[36],
                (TextView) views[38],
                (ImageView) views[12],
                (DayInfoSymptomItemBinding) views[8],
                (DayInfoSymptomItemBinding) views[4],
                (DayInfoSymptomItemBinding) views[7],
                (RadioButton) views[68],
                (RadioButton) views[70],
                (RadioButton) views[72],
                (RadioButton) views[71],
                (RadioButton) views[67],
                (RadioButton) views[66],
                (RadioButton) views[69],
                (RadioButton) views[60],
                (RadioButton) views[61],
                (RadioButton) views[62],
                (RadioButton) views[65],
                (RadioButton) views[64],
                (RadioButton) views[63],
                (TextView) views[57],
                (LinearLayout) views[82],
                (LinearLayout) views[31],
                (LinearLayout) views[45],
                (LinearLayout) views[46],
                (LinearLayout) views[22],
                (LinearLayout) views[37],
                (LinearLayout) views[56],
                (LinearLayout) views[16],
                (LinearLayout) views[28],
                (LinearLayout) views[51],
                (LinearLayout) views[86],
                (View) views[85],
                (LinearLayout) views[73],
                (LinearLayout) views[79],
                (LinearLayout) views[11],
                (EditText) views[20],
                (View) views[21],
                (TextView) views[17],
                (View) views[30],
                (DayInfoSymptomItemBinding) views[6],
                (WheelPicker) views[55],
                (TextView) views[52],
                (DayInfoSymptomItemBinding) views[3],
                (LinearLayout) views[9],
                (FrameLayout) views[34],
                (FrameLayout) views[49],
                (LinearLayout) views[40],
                (TFRadioGroup) views[59],
                (LinearLayout) views[25],
                (LinearLayout) views[19],
                (FrameLayout) views[54],
                (TFRadioGroup) views[76],
                (RadioButton) views[77],
                (RadioButton) views[78],
                (TextView) views[74],
                (TextView) views[44],
                (TextView) views[80],
                (ToolbarBinding) views[2],
                (TextView) views[14],
                (TextView) views[13],
                (DayInfoSymptomItemBinding) views[5],
                (WheelPicker) views[35]
        );
        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        // Registers the included binding as a child of this binding; the toolbar and each of the
        // six item bindings are registered once in this constructor.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        this.firstLayout = (LinearLayout) views[0];
        // Clears the tag the layout placed on the view for mapping, once its reference is held.
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) views[1];
        this.secondLayout.setTag(null);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.itemSix);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks this binding and every child dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is read under the lock, but the child checks run outside it; the method
            // returns on the first pending binding it finds, so later children are not queried.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.itemFive.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemSix.hasPendingBindings()) {
            return true;
        }
        if (this.itemFour.hasPendingBindings()) {
            return true;
        }
        if (this.itemThree.hasPendingBindings()) {
            return true;
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding and all seven children are clean.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is a single bit; any nonzero value is enough for hasPendingBindings, and
            // executeBindings clears it whatever it holds.
            this.mDirtyFlags = 128;
        }
        // Children are invalidated before requestRebind, so the coming pass, which calls
        // executeBindingsOn for each child, finds them all dirty.
        this.headerInclude.invalidateAll();
        this.itemFive.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemSix.invalidateAll();
        this.itemFour.invalidateAll();
        this.itemThree.invalidateAll();
        this.itemOne.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first under the lock, so an invalidateAll that arrives during
            // the pass sets it again and is not lost.
            this.mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same order the other methods use: the toolbar
        // first, then the item bindings.
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.itemFive);
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemSix);
        executeBindingsOn(this.itemFour);
        executeBindingsOn(this.itemThree);
        executeBindingsOn(this.itemOne);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class tracks no observable fields, so a field change never triggers a rebind here.
        return false;
    }
}

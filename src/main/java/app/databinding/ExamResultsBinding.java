/*
 * Binds the exam results screen as a concrete subclass of RadioFormBinding. A static map ties
 * layout ids to slot indices. The public constructor asks ViewDataBinding.mapBindings to fill an
 * Object array of 113 slots. The private constructor then casts slots to widget types, hands them
 * to the superclass and keeps the root LinearLayout for itself. No variables or observed fields
 * are declared, so the dirty flag only records whether a rebind is pending, and executeBindings
 * writes nothing into the views.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;
import com.tormezo.paula.R;

public class ExamResultsBinding extends RadioFormBinding {
  /**
   * Read from slot 0, which has no entry in viewIdMap.
   */
  private final LinearLayout mboundView0;

  /**
   * No included layouts are declared, so mapBindings resolves views through viewIdMap alone.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the mapBindings array; the slots run from 1 to 112. Every
   * index must be unique and below the 113 passed to mapBindings, or two views collide or the
   * index does not fit the array.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts at -1, with every bit set, so the binding reports pending work from creation. The
   * constructor's invalidateAll then sets it to 1, and executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;

  static {
    // The toolbar and its two actions take slots 1 to 3; actionSave alone closes the range at 112.
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.actionBack, 2);
    viewIdMap.put(R.id.actionInfo, 3);
    // betaHCG differs from the other items: its value is an EditText (slot 6) inside a
    // LinearLayout (slot 5), not a radio group.
    viewIdMap.put(R.id.betaHCG, 4);
    viewIdMap.put(R.id.betaHCGValueLayout, 5);
    viewIdMap.put(R.id.betaHCGValue, 6);
    viewIdMap.put(R.id.bloodType, 7);
    viewIdMap.put(R.id.bloodTypeValueLayout, 8);
    viewIdMap.put(R.id.bloodTypeA, 9);
    viewIdMap.put(R.id.bloodTypeB, 10);
    viewIdMap.put(R.id.bloodTypeAB, 11);
    viewIdMap.put(R.id.bloodTypeO, 12);
    viewIdMap.put(R.id.rhesusFactor, 13);
    viewIdMap.put(R.id.rhesusFactorValueLayout, 14);
    viewIdMap.put(R.id.rhesusFactorPositive, 15);
    viewIdMap.put(R.id.rhesusFactorNegative, 16);
    viewIdMap.put(R.id.hemogram, 17);
    viewIdMap.put(R.id.hemogramValueLayout, 18);
    viewIdMap.put(R.id.hemogramNormal, 19);
    viewIdMap.put(R.id.hemogramAbnormal, 20);
    viewIdMap.put(R.id.hemogramWaitingForResult, 21);
    viewIdMap.put(R.id.bloodPressure, 22);
    viewIdMap.put(R.id.bloodPressureValueLayout, 23);
    viewIdMap.put(R.id.bloodPressureNormal, 24);
    viewIdMap.put(R.id.bloodPressureHigh, 25);
    viewIdMap.put(R.id.bloodPressureLow, 26);
    viewIdMap.put(R.id.aids, 27);
    viewIdMap.put(R.id.aidsValueLayout, 28);
    viewIdMap.put(R.id.aidsPositive, 29);
    viewIdMap.put(R.id.aidsNegative, 30);
    viewIdMap.put(R.id.aidsWaitingForResult, 31);
    viewIdMap.put(R.id.rubella, 32);
    viewIdMap.put(R.id.rubellaValueLayout, 33);
    viewIdMap.put(R.id.rubellaImmune, 34);
    viewIdMap.put(R.id.rubellaNotImmune, 35);
    viewIdMap.put(R.id.rubellaWaitingForResult, 36);
    viewIdMap.put(R.id.hepatitis, 37);
    viewIdMap.put(R.id.hepatitisValueLayout, 38);
    viewIdMap.put(R.id.hepatitisImmune, 39);
    viewIdMap.put(R.id.hepatitisNotImmune, 40);
    viewIdMap.put(R.id.hepatitisWaitingForResult, 41);
    viewIdMap.put(R.id.cytomegalovirus, 42);
    viewIdMap.put(R.id.cytomegalovirusValueLayout, 43);
    viewIdMap.put(R.id.cytomegalovirusImmune, 44);
    viewIdMap.put(R.id.cytomegalovirusNotImmune, 45);
    viewIdMap.put(R.id.cytomegalovirusWaitingForResult, 46);
    viewIdMap.put(R.id.toxoplasmose, 47);
    viewIdMap.put(R.id.toxoplasmoseValueLayout, 48);
    viewIdMap.put(R.id.toxoplasmoseImmune, 49);
    viewIdMap.put(R.id.toxoplasmoseNotImmune, 50);
    viewIdMap.put(R.id.toxoplasmoseWaitingForResult, 51);
    viewIdMap.put(R.id.syphilis, 52);
    viewIdMap.put(R.id.syphilisValueLayout, 53);
    viewIdMap.put(R.id.syphilisPositive, 54);
    viewIdMap.put(R.id.syphilisNegative, 55);
    viewIdMap.put(R.id.syphilisWaitingForResult, 56);
    viewIdMap.put(R.id.bloodSugar, 57);
    viewIdMap.put(R.id.bloodSugarValueLayout, 58);
    viewIdMap.put(R.id.bloodSugarNormal, 59);
    viewIdMap.put(R.id.bloodSugarAbnormal, 60);
    viewIdMap.put(R.id.bloodSugarWaitingForResult, 61);
    viewIdMap.put(R.id.urinaryInfection, 62);
    viewIdMap.put(R.id.urinaryInfectionValueLayout, 63);
    viewIdMap.put(R.id.urinaryInfectionPositive, 64);
    viewIdMap.put(R.id.urinaryInfectionNegative, 65);
    viewIdMap.put(R.id.urinaryInfectionWaitingForResult, 66);
    viewIdMap.put(R.id.papanicolaou, 67);
    viewIdMap.put(R.id.papanicolaouValueLayout, 68);
    viewIdMap.put(R.id.papanicolaouNormal, 69);
    viewIdMap.put(R.id.papanicolaouAbnormal, 70);
    viewIdMap.put(R.id.papanicolaouWaitingForResult, 71);
    viewIdMap.put(R.id.streptococcus, 72);
    viewIdMap.put(R.id.streptococcusValueLayout, 73);
    viewIdMap.put(R.id.streptococcusNormal, 74);
    viewIdMap.put(R.id.streptococcusAbnormal, 75);
    viewIdMap.put(R.id.streptococcusWaitingForResult, 76);
    viewIdMap.put(R.id.feces, 77);
    viewIdMap.put(R.id.fecesValueLayout, 78);
    viewIdMap.put(R.id.fecesNormal, 79);
    viewIdMap.put(R.id.fecesAbnormal, 80);
    viewIdMap.put(R.id.fecesWaitingForResult, 81);
    viewIdMap.put(R.id.amniocentesis, 82);
    viewIdMap.put(R.id.amniocentesisValueLayout, 83);
    viewIdMap.put(R.id.amniocentesisNormal, 84);
    viewIdMap.put(R.id.amniocentesisAbnormal, 85);
    viewIdMap.put(R.id.amniocentesisWaitingForResult, 86);
    viewIdMap.put(R.id.echocardiography, 87);
    viewIdMap.put(R.id.echocardiographyValueLayout, 88);
    viewIdMap.put(R.id.echocardiographyNormal, 89);
    viewIdMap.put(R.id.echocardiographyAbnormal, 90);
    viewIdMap.put(R.id.echocardiographyWaitingForResult, 91);
    viewIdMap.put(R.id.dopplerVelocimetry, 92);
    viewIdMap.put(R.id.dopplerVelocimetryValueLayout, 93);
    viewIdMap.put(R.id.dopplerVelocimetryNormal, 94);
    viewIdMap.put(R.id.dopplerVelocimetryAbnormal, 95);
    viewIdMap.put(R.id.dopplerVelocimetryWaitingForResult, 96);
    viewIdMap.put(R.id.biopsyVilocorial, 97);
    viewIdMap.put(R.id.biopsyVilocorialValueLayout, 98);
    viewIdMap.put(R.id.biopsyVilocorialNormal, 99);
    viewIdMap.put(R.id.biopsyVilocorialAbnormal, 100);
    viewIdMap.put(R.id.biopsyVilocorialWaitingForResult, 101);
    viewIdMap.put(R.id.profileFetalBiophysical, 102);
    viewIdMap.put(R.id.profileFetalBiophysicalValueLayout, 103);
    viewIdMap.put(R.id.profileFetalBiophysicalNormal, 104);
    viewIdMap.put(R.id.profileFetalBiophysicalAbnormal, 105);
    viewIdMap.put(R.id.profileFetalBiophysicalWaitingForResult, 106);
    viewIdMap.put(R.id.pcr, 107);
    viewIdMap.put(R.id.pcrValueLayout, 108);
    viewIdMap.put(R.id.pcrNormal, 109);
    viewIdMap.put(R.id.pcrAbnormal, 110);
    viewIdMap.put(R.id.pcrWaitingForResult, 111);
    viewIdMap.put(R.id.actionSave, 112);
  }

  /**
   * 113 is one more than the highest slot so that indices 0 to 112 fit. Adding a view needs both a
   * new map entry and a larger count here.
   */
  public ExamResultsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 113, includes, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use, so the long flag is
    // never seen half-written. Any nonzero value, the initial -1 or the 1 from invalidateAll,
    // counts as pending.
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    // The flag is set inside the lock, but requestRebind is called after it is released, so
    // scheduling never runs while this binding's monitor is held.
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; with no variables or observed fields there is no value to push into
    // any view.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  /**
   * Receives the array filled by mapBindings, and the public constructor is its only caller. The
   * local field count of 0 matches the absence of observed fields.
   */
  private ExamResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks a slot by its viewIdMap number; for example, bindings[2] is actionBack,
    // bindings[112] actionSave and bindings[1] the toolbar FrameLayout. The argument order follows
    // the RadioFormBinding constructor's parameter list, not slot order. A wrong slot throws
    // ClassCastException when the types differ, or silently swaps two views when they match.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (NRoundSidedButton) bindings[112], (TextView) bindings[27], (RadioButton) bindings[30], (RadioButton) bindings[29], (TFRadioGroup) bindings[28], (RadioButton) bindings[31], (TextView) bindings[82], (RadioButton) bindings[85], (RadioButton) bindings[84], (TFRadioGroup) bindings[83], (RadioButton) bindings[86], (TextView) bindings[4], (EditText) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[97], (RadioButton) bindings[100], (RadioButton) bindings[99], (TFRadioGroup) bindings[98], (RadioButton) bindings[101], (TextView) bindings[22], (RadioButton) bindings[25], (RadioButton) bindings[26], (RadioButton) bindings[24], (TFRadioGroup) bindings[23], (TextView) bindings[57], (RadioButton) bindings[60], (RadioButton) bindings[59], (TFRadioGroup) bindings[58], (RadioButton) bindings[61], (TextView) bindings[7], (RadioButton) bindings[9], (RadioButton) bindings[11], (RadioButton) bindings[10], (RadioButton) bindings[12], (TFRadioGroup) bindings[8], (TextView) bindings[42], (RadioButton) bindings[44], (RadioButton) bindings[45], (TFRadioGroup) bindings[43], (RadioButton) bindings[46], (TextView) bindings[92], (RadioButton) bindings[95], (RadioButton) bindings[94], (TFRadioGroup) bindings[93], (RadioButton) bindings[96], (TextView) bindings[87], (RadioButton) bindings[90], (RadioButton) bindings[89], (TFRadioGroup) bindings[88], (RadioButton) bindings[91], (TextView) bindings[77], (RadioButton) bindings[80], (RadioButton) bindings[79], (TFRadioGroup) bindings[78], (RadioButton) bindings[81], (TextView) bindings[17], (RadioButton) bindings[20], (RadioButton) bindings[19], (TFRadioGroup) bindings[18], (RadioButton) bindings[21], (TextView) bindings[37], (RadioButton) bindings[39], (RadioButton) bindings[40], (TFRadioGroup) bindings[38], (RadioButton) bindings[41], (TextView) bindings[67], (RadioButton) bindings[70], (RadioButton) bindings[69], (TFRadioGroup) bindings[68], (RadioButton) bindings[71], (TextView) bindings[107], (RadioButton) bindings[110], (RadioButton) bindings[109], (TFRadioGroup) bindings[108], (RadioButton) bindings[111], (TextView) bindings[102], (RadioButton) bindings[105], (RadioButton) bindings[104], (TFRadioGroup) bindings[103], (RadioButton) bindings[106], (TextView) bindings[13], (RadioButton) bindings[16], (RadioButton) bindings[15], (TFRadioGroup) bindings[14], (TextView) bindings[32], (RadioButton) bindings[34], (RadioButton) bindings[35], (TFRadioGroup) bindings[33], (RadioButton) bindings[36], (TextView) bindings[72], (RadioButton) bindings[75], (RadioButton) bindings[74], (TFRadioGroup) bindings[73], (RadioButton) bindings[76], (TextView) bindings[52], (RadioButton) bindings[55], (RadioButton) bindings[54], (TFRadioGroup) bindings[53], (RadioButton) bindings[56], (FrameLayout) bindings[1], (TextView) bindings[47], (RadioButton) bindings[49], (RadioButton) bindings[50], (TFRadioGroup) bindings[48], (RadioButton) bindings[51], (TextView) bindings[62], (RadioButton) bindings[65], (RadioButton) bindings[64], (TFRadioGroup) bindings[63], (RadioButton) bindings[66]);
    // Slot 0 is not forwarded to the superclass; this class keeps it.
    this.mboundView0 = (LinearLayout) bindings[0];
    // mapBindings has already used the view's tag to find it, so the tag is cleared. setRootTag
    // then links the root view back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind, so executeBindings runs once even though
    // it writes nothing.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

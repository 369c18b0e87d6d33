/*
 * Abstract binding for an input layout of labels, two icons, a value row, a save button, a radio
 * group with five radio buttons, and an included toolbar that has its own child binding. A
 * concrete subclass finds the views and passes them to the constructor. The constructor hands the
 * component, root and local field count to ViewDataBinding and stores each view, plus the child
 * binding, in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class ValueInputBinding extends ViewDataBinding {
  public final TextView abnormalLabel;

  public final RadioButton abnormalRadio;

  public final TextView footerLabel;

  /**
   * Child binding for the included toolbar layout. Its views are reached through this object
   * rather than as direct fields here.
   */
  public final ToolbarBinding includedBinding;

  public final ImageView leftIcon;

  public final TextView normalLabel;

  public final RadioButton normalRadio;

  public final RadioButton optionRadioA;

  public final RadioButton optionRadioB;

  public final RadioButton optionRadioC;

  public final TextView primaryLabel;

  public final RadioGroup radioGroup;

  public final NRoundSidedButton saveButton;

  public final TextView secondaryLabel;

  public final ImageView rightIcon;

  public final TextView valueLabel;

  public final LinearLayout valueLayout;

  /**
   * The parameter order differs from the field order; for example, saveButton is third and the
   * child binding is last. Many parameters share a type, so a swapped argument in a subclass
   * compiles but binds the wrong view.
   */
  protected ValueInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abnormalLabel, TextView footerLabel, NRoundSidedButton saveButton,
      ImageView leftIcon, ImageView rightIcon, TextView normalLabel,
      LinearLayout valueLayout, TextView primaryLabel, TextView secondaryLabel,
      RadioButton abnormalRadio, RadioButton normalRadio, RadioButton optionRadioA,
      RadioButton optionRadioB, RadioButton optionRadioC, RadioGroup radioGroup,
      TextView valueLabel, ToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalLabel = abnormalLabel;
    this.footerLabel = footerLabel;
    this.saveButton = saveButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.normalLabel = normalLabel;
    this.valueLayout = valueLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.abnormalRadio = abnormalRadio;
    this.normalRadio = normalRadio;
    this.optionRadioA = optionRadioA;
    this.optionRadioB = optionRadioB;
    this.optionRadioC = optionRadioC;
    this.radioGroup = radioGroup;
    this.valueLabel = valueLabel;
    this.includedBinding = includedBinding;
  }
}

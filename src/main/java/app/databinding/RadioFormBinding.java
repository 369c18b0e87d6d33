/*
 * Holds public final references to 112 views of a long radio-button form. They are 22 TextViews,
 * 63 RadioButtons, 21 TFRadioGroups, two ImageViews, an NRoundSidedButton, an EditText, a
 * LinearLayout and a FrameLayout. Being abstract, it is created only through a subclass that calls
 * the protected constructor with each view. The constructor only stores the views after handing
 * the binding component, root and local field count to ViewDataBinding. Fields, parameters and
 * assignments share one order, so adding or removing a view means editing all three at the same
 * position, plus the subclass call.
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
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

public abstract class RadioFormBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView1;

  /**
   * Second of the two ImageViews; both come before every other field.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * The only NRoundSidedButton; it comes right after the two images in the parameter list, before
   * the first text and radio run.
   */
  @NonNull
  public final NRoundSidedButton roundSidedButton;

  /**
   * From here on the declarations follow a repeating order: a TextView, then RadioButtons with a
   * TFRadioGroup among them. The group's exact spot in each run varies and must be kept when
   * editing.
   */
  @NonNull
  public final TextView textView1;

  /**
   * First of the 63 RadioButtons, which are numbered 1 to 63 in declaration order across all runs,
   * so a button's number does not restart per group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * In this run two buttons precede the group and one follows it, the arrangement most runs use.
   */
  @NonNull
  public final TFRadioGroup radioGroup1;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final TFRadioGroup radioGroup2;

  @NonNull
  public final RadioButton radioButton6;

  /**
   * Breaks the pattern: this text is followed by an EditText and a LinearLayout instead of radio
   * buttons, and the next run starts at textView4.
   */
  @NonNull
  public final TextView textView3;

  /**
   * The only free-text input among the fields.
   */
  @NonNull
  public final EditText editText;

  /**
   * The only LinearLayout field, declared between the EditText and textView4.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final TFRadioGroup radioGroup3;

  @NonNull
  public final RadioButton radioButton9;

  /**
   * This run has three buttons, radioButton10 to radioButton12, all declared before radioGroup4,
   * with none after it.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton11;

  @NonNull
  public final RadioButton radioButton12;

  @NonNull
  public final TFRadioGroup radioGroup4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RadioButton radioButton13;

  @NonNull
  public final RadioButton radioButton14;

  @NonNull
  public final TFRadioGroup radioGroup5;

  @NonNull
  public final RadioButton radioButton15;

  /**
   * The longest run: four buttons, radioButton16 to radioButton19, all before radioGroup6.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final RadioButton radioButton16;

  @NonNull
  public final RadioButton radioButton17;

  @NonNull
  public final RadioButton radioButton18;

  @NonNull
  public final RadioButton radioButton19;

  @NonNull
  public final TFRadioGroup radioGroup6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RadioButton radioButton20;

  @NonNull
  public final RadioButton radioButton21;

  @NonNull
  public final TFRadioGroup radioGroup7;

  @NonNull
  public final RadioButton radioButton22;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final RadioButton radioButton23;

  @NonNull
  public final RadioButton radioButton24;

  @NonNull
  public final TFRadioGroup radioGroup8;

  @NonNull
  public final RadioButton radioButton25;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final RadioButton radioButton26;

  @NonNull
  public final RadioButton radioButton27;

  @NonNull
  public final TFRadioGroup radioGroup9;

  @NonNull
  public final RadioButton radioButton28;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final RadioButton radioButton29;

  @NonNull
  public final RadioButton radioButton30;

  @NonNull
  public final TFRadioGroup radioGroup10;

  @NonNull
  public final RadioButton radioButton31;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final RadioButton radioButton32;

  @NonNull
  public final RadioButton radioButton33;

  @NonNull
  public final TFRadioGroup radioGroup11;

  @NonNull
  public final RadioButton radioButton34;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final RadioButton radioButton35;

  @NonNull
  public final RadioButton radioButton36;

  @NonNull
  public final TFRadioGroup radioGroup12;

  @NonNull
  public final RadioButton radioButton37;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final RadioButton radioButton38;

  @NonNull
  public final RadioButton radioButton39;

  @NonNull
  public final TFRadioGroup radioGroup13;

  @NonNull
  public final RadioButton radioButton40;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final RadioButton radioButton41;

  @NonNull
  public final RadioButton radioButton42;

  @NonNull
  public final TFRadioGroup radioGroup14;

  @NonNull
  public final RadioButton radioButton43;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final RadioButton radioButton44;

  @NonNull
  public final RadioButton radioButton45;

  @NonNull
  public final TFRadioGroup radioGroup15;

  @NonNull
  public final RadioButton radioButton46;

  /**
   * This run has two buttons, both before radioGroup16, and no button follows the group before
   * textView18.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final RadioButton radioButton47;

  @NonNull
  public final RadioButton radioButton48;

  @NonNull
  public final TFRadioGroup radioGroup16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final RadioButton radioButton49;

  @NonNull
  public final RadioButton radioButton50;

  @NonNull
  public final TFRadioGroup radioGroup17;

  @NonNull
  public final RadioButton radioButton51;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final RadioButton radioButton52;

  @NonNull
  public final RadioButton radioButton53;

  @NonNull
  public final TFRadioGroup radioGroup18;

  @NonNull
  public final RadioButton radioButton54;

  /**
   * Its run ends with radioButton57, after which the FrameLayout is declared rather than the next
   * text.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final RadioButton radioButton55;

  @NonNull
  public final RadioButton radioButton56;

  @NonNull
  public final TFRadioGroup radioGroup19;

  @NonNull
  public final RadioButton radioButton57;

  /**
   * The only FrameLayout field; it sits after radioButton57 and before textView21, so it is passed
   * between those two in the constructor.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final RadioButton radioButton58;

  @NonNull
  public final RadioButton radioButton59;

  @NonNull
  public final TFRadioGroup radioGroup20;

  @NonNull
  public final RadioButton radioButton60;

  /**
   * The final run, with the common shape of two buttons, the group, then one button.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final RadioButton radioButton61;

  @NonNull
  public final RadioButton radioButton62;

  /**
   * The last group; radioButton63 after it is the final field and the final constructor parameter.
   */
  @NonNull
  public final TFRadioGroup radioGroup21;

  @NonNull
  public final RadioButton radioButton63;

  /**
   * Receives every view in declaration order and stores it; no view is checked or changed here.
   * The three leading parameters go to ViewDataBinding, with _localFieldCount telling it how many
   * observable fields the subclass tracks.
   */
  protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, NRoundSidedButton roundSidedButton,
      TextView textView1, RadioButton radioButton1, RadioButton radioButton2,
      TFRadioGroup radioGroup1, RadioButton radioButton3, TextView textView2,
      RadioButton radioButton4, RadioButton radioButton5, TFRadioGroup radioGroup2,
      RadioButton radioButton6, TextView textView3, EditText editText, LinearLayout linearLayout,
      TextView textView4, RadioButton radioButton7, RadioButton radioButton8,
      TFRadioGroup radioGroup3, RadioButton radioButton9, TextView textView5,
      RadioButton radioButton10, RadioButton radioButton11, RadioButton radioButton12,
      TFRadioGroup radioGroup4, TextView textView6, RadioButton radioButton13,
      RadioButton radioButton14, TFRadioGroup radioGroup5, RadioButton radioButton15,
      TextView textView7, RadioButton radioButton16, RadioButton radioButton17,
      RadioButton radioButton18, RadioButton radioButton19, TFRadioGroup radioGroup6,
      TextView textView8, RadioButton radioButton20, RadioButton radioButton21,
      TFRadioGroup radioGroup7, RadioButton radioButton22, TextView textView9,
      RadioButton radioButton23, RadioButton radioButton24, TFRadioGroup radioGroup8,
      RadioButton radioButton25, TextView textView10, RadioButton radioButton26,
      RadioButton radioButton27, TFRadioGroup radioGroup9, RadioButton radioButton28,
      TextView textView11, RadioButton radioButton29, RadioButton radioButton30,
      TFRadioGroup radioGroup10, RadioButton radioButton31, TextView textView12,
      RadioButton radioButton32, RadioButton radioButton33, TFRadioGroup radioGroup11,
      RadioButton radioButton34, TextView textView13, RadioButton radioButton35,
      RadioButton radioButton36, TFRadioGroup radioGroup12, RadioButton radioButton37,
      TextView textView14, RadioButton radioButton38, RadioButton radioButton39,
      TFRadioGroup radioGroup13, RadioButton radioButton40, TextView textView15,
      RadioButton radioButton41, RadioButton radioButton42, TFRadioGroup radioGroup14,
      RadioButton radioButton43, TextView textView16, RadioButton radioButton44,
      RadioButton radioButton45, TFRadioGroup radioGroup15, RadioButton radioButton46,
      TextView textView17, RadioButton radioButton47, RadioButton radioButton48,
      TFRadioGroup radioGroup16, TextView textView18, RadioButton radioButton49,
      RadioButton radioButton50, TFRadioGroup radioGroup17, RadioButton radioButton51,
      TextView textView19, RadioButton radioButton52, RadioButton radioButton53,
      TFRadioGroup radioGroup18, RadioButton radioButton54, TextView textView20,
      RadioButton radioButton55, RadioButton radioButton56, TFRadioGroup radioGroup19,
      RadioButton radioButton57, FrameLayout frameLayout, TextView textView21,
      RadioButton radioButton58, RadioButton radioButton59, TFRadioGroup radioGroup20,
      RadioButton radioButton60, TextView textView22, RadioButton radioButton61,
      RadioButton radioButton62, TFRadioGroup radioGroup21, RadioButton radioButton63) {
    // Hands the component, root and field count to ViewDataBinding before any view field is
    // assigned, as a Java constructor must.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into the field of the same name; since the fields are
    // final, this is the only place they are set.
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.roundSidedButton = roundSidedButton;
    this.textView1 = textView1;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup1 = radioGroup1;
    this.radioButton3 = radioButton3;
    this.textView2 = textView2;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioGroup2 = radioGroup2;
    this.radioButton6 = radioButton6;
    this.textView3 = textView3;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioGroup3 = radioGroup3;
    this.radioButton9 = radioButton9;
    this.textView5 = textView5;
    this.radioButton10 = radioButton10;
    this.radioButton11 = radioButton11;
    this.radioButton12 = radioButton12;
    this.radioGroup4 = radioGroup4;
    this.textView6 = textView6;
    this.radioButton13 = radioButton13;
    this.radioButton14 = radioButton14;
    this.radioGroup5 = radioGroup5;
    this.radioButton15 = radioButton15;
    this.textView7 = textView7;
    this.radioButton16 = radioButton16;
    this.radioButton17 = radioButton17;
    this.radioButton18 = radioButton18;
    this.radioButton19 = radioButton19;
    this.radioGroup6 = radioGroup6;
    this.textView8 = textView8;
    this.radioButton20 = radioButton20;
    this.radioButton21 = radioButton21;
    this.radioGroup7 = radioGroup7;
    this.radioButton22 = radioButton22;
    this.textView9 = textView9;
    this.radioButton23 = radioButton23;
    this.radioButton24 = radioButton24;
    this.radioGroup8 = radioGroup8;
    this.radioButton25 = radioButton25;
    this.textView10 = textView10;
    this.radioButton26 = radioButton26;
    this.radioButton27 = radioButton27;
    this.radioGroup9 = radioGroup9;
    this.radioButton28 = radioButton28;
    this.textView11 = textView11;
    this.radioButton29 = radioButton29;
    this.radioButton30 = radioButton30;
    this.radioGroup10 = radioGroup10;
    this.radioButton31 = radioButton31;
    this.textView12 = textView12;
    this.radioButton32 = radioButton32;
    this.radioButton33 = radioButton33;
    this.radioGroup11 = radioGroup11;
    this.radioButton34 = radioButton34;
    this.textView13 = textView13;
    this.radioButton35 = radioButton35;
    this.radioButton36 = radioButton36;
    this.radioGroup12 = radioGroup12;
    this.radioButton37 = radioButton37;
    this.textView14 = textView14;
    this.radioButton38 = radioButton38;
    this.radioButton39 = radioButton39;
    this.radioGroup13 = radioGroup13;
    this.radioButton40 = radioButton40;
    this.textView15 = textView15;
    this.radioButton41 = radioButton41;
    this.radioButton42 = radioButton42;
    this.radioGroup14 = radioGroup14;
    this.radioButton43 = radioButton43;
    this.textView16 = textView16;
    this.radioButton44 = radioButton44;
    this.radioButton45 = radioButton45;
    this.radioGroup15 = radioGroup15;
    this.radioButton46 = radioButton46;
    this.textView17 = textView17;
    this.radioButton47 = radioButton47;
    this.radioButton48 = radioButton48;
    this.radioGroup16 = radioGroup16;
    this.textView18 = textView18;
    this.radioButton49 = radioButton49;
    this.radioButton50 = radioButton50;
    this.radioGroup17 = radioGroup17;
    this.radioButton51 = radioButton51;
    this.textView19 = textView19;
    this.radioButton52 = radioButton52;
    this.radioButton53 = radioButton53;
    this.radioGroup18 = radioGroup18;
    this.radioButton54 = radioButton54;
    this.textView20 = textView20;
    this.radioButton55 = radioButton55;
    this.radioButton56 = radioButton56;
    this.radioGroup19 = radioGroup19;
    this.radioButton57 = radioButton57;
    this.frameLayout = frameLayout;
    this.textView21 = textView21;
    this.radioButton58 = radioButton58;
    this.radioButton59 = radioButton59;
    this.radioGroup20 = radioGroup20;
    this.radioButton60 = radioButton60;
    this.textView22 = textView22;
    this.radioButton61 = radioButton61;
    this.radioButton62 = radioButton62;
    this.radioGroup21 = radioGroup21;
    // Last assignment; every field is now set, and any subclass constructor resumes its own setup
    // once this one returns.
    this.radioButton63 = radioButton63;
  }
}

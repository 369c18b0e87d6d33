/*
 * Holds final references to every view of a large multi-step setup layout. These include text
 * labels, two round-sided buttons, ten numbered icons and an arrow icon, sixteen numbered radio
 * options and two more choices, three wheel pickers, and two text inputs. It also holds several
 * divider views, fifteen rows, three containers, three frames, two custom radio groups, a toolbar
 * binding and six nested item bindings. There is no inflate method and no bound variable. Because
 * the class is abstract with a protected constructor, a concrete subclass supplies the views. Each
 * field is assigned exactly once there and cannot be reassigned.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

  public abstract class CycleSetupBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView purposeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final NRoundSidedButtonSmall smallButton;

  @NonNull
  public final NRoundSidedButton primaryButton;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final DayInfoSymptomItemBinding itemOne;

  @NonNull
  public final DayInfoSymptomItemBinding itemTwo;

  @NonNull
  public final DayInfoSymptomItemBinding itemThree;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final RadioButton optionFive;

  @NonNull
  public final RadioButton optionSix;

  @NonNull
  public final RadioButton optionSeven;

  @NonNull
  public final RadioButton optionEight;

  @NonNull
  public final RadioButton optionNine;

  @NonNull
  public final RadioButton optionTen;

  @NonNull
  public final RadioButton optionEleven;

  @NonNull
  public final RadioButton optionTwelve;

  @NonNull
  public final RadioButton optionThirteen;

  @NonNull
  public final RadioButton optionFourteen;

  @NonNull
  public final RadioButton optionFifteen;

  @NonNull
  public final RadioButton optionSixteen;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final LinearLayout rowEleven;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout rowTwelve;

  @NonNull
  public final LinearLayout rowThirteen;

  @NonNull
  public final LinearLayout rowFourteen;

  @NonNull
  public final EditText noteField;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final DayInfoSymptomItemBinding itemFour;

  @NonNull
  public final WheelPicker secondWheelPicker;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final DayInfoSymptomItemBinding itemFive;

  @NonNull
  public final LinearLayout rowFifteen;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout containerOne;

  @NonNull
  public final TFRadioGroup radioGroupOne;

  @NonNull
  public final LinearLayout containerTwo;

  @NonNull
  public final LinearLayout containerThree;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final TFRadioGroup radioGroupTwo;

  @NonNull
  public final RadioButton choiceOne;

  @NonNull
  public final RadioButton choiceTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final ToolbarBinding headerInclude;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView detailTwoText;

  @NonNull
  public final DayInfoSymptomItemBinding itemSix;

  @NonNull
  public final WheelPicker thirdWheelPicker;

  /**
   * Arguments are matched to fields purely by position, and many parameter names differ from the
   * field they fill. A new view must therefore go in at the same position in this parameter list,
   * in the assignments and in the subclass's call.
   */
  protected CycleSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView purposeButton, TextView descriptionText,
      NRoundSidedButtonSmall smallButton, NRoundSidedButton primaryButton, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine,
      ImageView iconTen, TextView labelText, RadioButton optionOne, RadioButton optionTwo,
      RadioButton optionThree, WheelPicker datePicker, TextView dayText, TextView monthText,
      EditText inputField, View inlineSeparator, TextView labelTwoCase1, View inlineSeparator02,
      TextView labelTwoCase2, ImageView iconFourCase2, DayInfoSymptomItemBinding casetwoIternOne,
      DayInfoSymptomItemBinding casetwoIternTwo, DayInfoSymptomItemBinding casetwoIternThree,
      RadioButton optionFour, RadioButton optionFive, RadioButton optionSix,
      RadioButton optionSeven, RadioButton optionEight, RadioButton optionNine,
      RadioButton optionTen, RadioButton optionEleven, RadioButton optionTwelve,
      RadioButton optionThirteen, RadioButton optionFourteen, RadioButton optionFifteen,
      RadioButton optionSixteen, TextView caseTwoCase4, LinearLayout caseFourHoler,
      LinearLayout caseFourChildOne, LinearLayout caseFourChildTwo, LinearLayout caseFourChildThree,
      LinearLayout caseFourChildFour, LinearLayout caseFiveHoler, LinearLayout caseFiveChildOne,
      LinearLayout caseFiveChildTwo, LinearLayout caseFiveChildThree,
      LinearLayout caseFiveChildFore, LinearLayout caseFiveChildFive,
      View separatorBacBottomOne, LinearLayout caseFiveChildSix, LinearLayout caseSevenHoler,
      LinearLayout caseSevenChildOne, EditText symptomsInputField, View separatorTopOne,
      TextView caseEightError, View spaceBlock, DayInfoSymptomItemBinding caseEightChildOne,
      WheelPicker timePicker, TextView timeText, DayInfoSymptomItemBinding caseEightChildTwo,
      LinearLayout caseEightHoler, FrameLayout caseNineHoler, FrameLayout tenCaseFrameCircle,
      LinearLayout caseFrameCircleContainerOne, TFRadioGroup radioGroupOne,
      LinearLayout caseFrameCircleContainerTwo, LinearLayout caseFrameCircleContainerThree,
      FrameLayout groudTwoHoler, TFRadioGroup radioGroupTwo, RadioButton optionOneCase11,
      RadioButton optionTwoCase12, TextView dontKnowCase, TextView missingTextCase,
      TextView nointersections, ToolbarBinding toolBarCase, TextView caseOneTwoExpl,
      TextView caseElevenuntruTrytext, DayInfoSymptomItemBinding cntainerSymptoms,
      WheelPicker workhoursPicker) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.purposeButton = purposeButton;
    this.descriptionText = descriptionText;
    this.smallButton = smallButton;
    this.primaryButton = primaryButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.labelText = labelText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    // The picker passed as datePicker becomes wheelPicker, and the two text views after it,
    // dayText and monthText, fill valueText and unitText.
    this.wheelPicker = datePicker;
    this.valueText = dayText;
    this.unitText = monthText;
    this.inputField = inputField;
    // The separator and caption arguments named for case 1 and case 2 fill dividerView, hintText,
    // separatorView and captionText, in that order.
    this.dividerView = inlineSeparator;
    this.hintText = labelTwoCase1;
    this.separatorView = inlineSeparator02;
    this.captionText = labelTwoCase2;
    this.arrowIcon = iconFourCase2;
    // itemOne to itemThree are nested bindings, not views; their own fields reach the views inside
    // each included item.
    this.itemOne = casetwoIternOne;
    this.itemTwo = casetwoIternTwo;
    this.itemThree = casetwoIternThree;
    // optionFour to optionSixteen arrive in numeric order after the three item bindings, not next
    // to optionOne to optionThree.
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
    this.optionEight = optionEight;
    this.optionNine = optionNine;
    this.optionTen = optionTen;
    this.optionEleven = optionEleven;
    this.optionTwelve = optionTwelve;
    this.optionThirteen = optionThirteen;
    this.optionFourteen = optionFourteen;
    this.optionFifteen = optionFifteen;
    this.optionSixteen = optionSixteen;
    // The text argument named caseTwoCase4 fills footerText, ahead of the row group.
    this.footerText = caseTwoCase4;
    // The rows are not filled in one contiguous run. bottomDivider sits between rowEleven and
    // rowTwelve, and rowFifteen comes only after the time picker group.
    this.rowOne = caseFourHoler;
    this.rowTwo = caseFourChildOne;
    this.rowThree = caseFourChildTwo;
    this.rowFour = caseFourChildThree;
    this.rowFive = caseFourChildFour;
    this.rowSix = caseFiveHoler;
    this.rowSeven = caseFiveChildOne;
    this.rowEight = caseFiveChildTwo;
    this.rowNine = caseFiveChildThree;
    this.rowTen = caseFiveChildFore;
    this.rowEleven = caseFiveChildFive;
    this.bottomDivider = separatorBacBottomOne;
    this.rowTwelve = caseFiveChildSix;
    this.rowThirteen = caseSevenHoler;
    this.rowFourteen = caseSevenChildOne;
    // The EditText named symptomsInputField fills noteField, which is separate from inputField,
    // the earlier EditText.
    this.noteField = symptomsInputField;
    this.topDivider = separatorTopOne;
    this.errorText = caseEightError;
    this.spacerView = spaceBlock;
    this.itemFour = caseEightChildOne;
    // The second picker comes from the timePicker argument and its text from timeText; item
    // bindings four and five sit on either side of them.
    this.secondWheelPicker = timePicker;
    this.summaryText = timeText;
    this.itemFive = caseEightChildTwo;
    this.rowFifteen = caseEightHoler;
    this.frameOne = caseNineHoler;
    this.frameTwo = tenCaseFrameCircle;
    this.containerOne = caseFrameCircleContainerOne;
    // Both radio groups use the custom TFRadioGroup type. radioGroupOne sits between containerOne
    // and containerTwo in the argument list.
    this.radioGroupOne = radioGroupOne;
    this.containerTwo = caseFrameCircleContainerTwo;
    this.containerThree = caseFrameCircleContainerThree;
    this.frameThree = groudTwoHoler;
    this.radioGroupTwo = radioGroupTwo;
    // choiceOne and choiceTwo are RadioButtons separate from the numbered option series.
    this.choiceOne = optionOneCase11;
    this.choiceTwo = optionTwoCase12;
    this.labelTwo = dontKnowCase;
    this.labelThree = missingTextCase;
    this.labelFour = nointersections;
    // headerInclude is a ToolbarBinding, so the toolbar's views are reached through that binding.
    this.headerInclude = toolBarCase;
    this.detailText = caseOneTwoExpl;
    this.detailTwoText = caseElevenuntruTrytext;
    this.itemSix = cntainerSymptoms;
    // The last argument, workhoursPicker, fills thirdWheelPicker, the third WheelPicker after
    // wheelPicker and secondWheelPicker.
    this.thirdWheelPicker = workhoursPicker;
  }
}

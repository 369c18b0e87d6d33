/*
 * Abstract data-binding class for the day info screen. It holds references to the week, day,
 * symptom, notes and tags rows; the mood, pain, pregnancy and sleep icons; a back icon; a save
 * button; and text views for date, time, title, value, unit, note and summary. It declares no
 * inflate helpers or binding variables, so a concrete subclass must supply every view through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class DayInfoBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final LinearLayout weekRow;

  public final LinearLayout dayRow;

  public final LinearLayout symptomRow;

  public final NRoundSidedButton saveButton;

  public final LinearLayout notesRow;

  public final ImageView moodIcon;

  public final ImageView painIcon;

  public final ImageView pregnancyIcon;

  public final ImageView sleepIcon;

  public final LinearLayout tagsRow;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView titleText;

  public final TextView valueText;

  public final TextView unitText;

  public final TextView noteText;

  public final TextView summaryText;

  /**
   * Arguments arrive in field order. Many share the TextView or LinearLayout type, so passing them
   * out of order would compile yet bind the wrong views.
   */
  protected DayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, LinearLayout weekRow, LinearLayout dayRow, LinearLayout symptomRow,
      NRoundSidedButton saveButton, LinearLayout notesRow, ImageView moodIcon, ImageView painIcon,
      ImageView pregnancyIcon, ImageView sleepIcon, LinearLayout tagsRow, TextView dateText,
      TextView timeText, TextView titleText, TextView valueText, TextView unitText, TextView noteText,
      TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.weekRow = weekRow;
    this.dayRow = dayRow;
    this.symptomRow = symptomRow;
    this.saveButton = saveButton;
    this.notesRow = notesRow;
    this.moodIcon = moodIcon;
    this.painIcon = painIcon;
    this.pregnancyIcon = pregnancyIcon;
    this.sleepIcon = sleepIcon;
    this.tagsRow = tagsRow;
    this.dateText = dateText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.noteText = noteText;
    this.summaryText = summaryText;
  }
}

/*
 * Binds the pregnancy discomfort card, where twelve toggle rows each stand for one integer
 * discomfort code kept in the day record's Pain list. bind first builds the rows from the layout's
 * item slots, then activates the rows whose codes are already stored, and only after that attaches
 * a listener to each row. Selecting a row adds its code to the list and deselecting removes it;
 * both write the Pain back to the day record and call setSignalEnabled(32, false). The help icon
 * saves a note built from the discomfort title and a DaySignalTexts lookup.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoSymptomItemBinding;
import app.databinding.PDiscomfortInfoBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.Iterator;

public class DiscomfortSignalBinder {
   /**
    * These three constants are always null and are passed through as the last three arguments of
    * DaySignalTexts.selectSignalText when the help icon is tapped.
    */
   public static final String analyticsCategory = null;
   public static final String analyticsSource = null;
   public static final String analyticsTarget = null;

   public static void bind(PDiscomfortInfoBinding itemBinding, DaySignalCallbacks callbacks) {
      Context context = itemBinding.cardView.getContext();
      // The help icon only saves a note; it does not change the Pain data.
      itemBinding.iconTwo.setOnClickListener((view) -> {
         onSignalHelpClicked(callbacks, context, view);
      });
      // Each row pairs one layout slot with a regular icon, a selected icon and a title. These
      // calls alone fix which slot shows which discomfort, for example itemOne for back and
      // itemTwo for belly.
      DaySignalRow discomfortBack = createRow(context, itemBinding.itemOne, R.raw.icon_regular_discomfort_back, R.raw.icon_selected_discomfort_back, R.string.pain_back, callbacks);
      DaySignalRow discomfortBelly = createRow(context, itemBinding.itemTwo, R.raw.icon_regular_discomfort_belly, R.raw.icon_selected_discomfort_belly, R.string.pain_belly, callbacks);
      DaySignalRow discomfortColic = createRow(context, itemBinding.itemThree, R.raw.icon_regular_discomfort_colic, R.raw.icon_selected_discomfort_colic, R.string.pain_colic, callbacks);
      DaySignalRow discomfortFeelingCold = createRow(context, itemBinding.itemFour, R.raw.icon_regular_discomfort_feeling_cold, R.raw.icon_selected_discomfort_feeling_cold, R.string.discomfort_feeling_cold, callbacks);
      DaySignalRow discomfortFeelingHot = createRow(context, itemBinding.itemFive, R.raw.icon_regular_discomfort_feeling_hot, R.raw.icon_selected_discomfort_feeling_hot, R.string.discomfort_feeling_hot, callbacks);
      DaySignalRow discomfortGum = createRow(context, itemBinding.itemSix, R.raw.icon_regular_discomfort_gum, R.raw.icon_selected_discomfort_gum, R.string.pain_gum, callbacks);
      DaySignalRow discomfortHemorrhoids = createRow(context, itemBinding.itemSeven, R.raw.icon_regular_discomfort_hemorrhoids, R.raw.icon_selected_discomfort_hemorrhoids, R.string.pain_hemorrhoids, callbacks);
      DaySignalRow discomfortIntimateArea = createRow(context, itemBinding.itemEight, R.raw.icon_regular_discomfort_intimate_area, R.raw.icon_selected_discomfort_intimate_area, R.string.pain_intimate_area, callbacks);
      DaySignalRow discomfortJoints = createRow(context, itemBinding.itemNine, R.raw.icon_regular_discomfort_joints, R.raw.icon_selected_discomfort_joints, R.string.pain_joints, callbacks);
      DaySignalRow discomfortLegs = createRow(context, itemBinding.itemTen, R.raw.icon_regular_discomfort_legs, R.raw.icon_selected_discomfort_legs, R.string.pain_legs, callbacks);
      DaySignalRow discomfortShortnessOfBreath = createRow(context, itemBinding.itemEleven, R.raw.icon_regular_discomfort_shortness_of_breath, R.raw.icon_selected_discomfort_shortness_of_breath, R.string.discomfort_short_breathing, callbacks);
      DaySignalRow discomfortVarices = createRow(context, itemBinding.itemTwelve, R.raw.icon_regular_discomfort_varices, R.raw.icon_selected_discomfort_varices, R.string.pain_varices, callbacks);
      // A day without Pain data gets a fresh Pain here only for reading; bind never stores it on
      // the record.
      Pain pain = callbacks.getDayRecord().getPain();
      if (pain == null) {
         pain = new Pain();
      }

      ArrayList<Integer> discomforts = pain.getDiscomforts();
      // A null list is treated as empty, so no row is activated.
      if (discomforts == null) {
         discomforts = new ArrayList();
      }

      // Rows are activated here before any setListener call below, so the saved state is restored
      // while this class has not yet attached listeners to them.
      Iterator iterator = discomforts.iterator();

      while(iterator.hasNext()) {
         Integer discomfort = (Integer)iterator.next();
         // The Integer is unboxed for the switch, so a null element would throw a
         // NullPointerException. A code with no case, such as 7 or 32, matches nothing and
         // activates no row. Example: a stored list [33, 5] activates the back row and then the
         // feeling-hot row.
         switch (discomfort) {
            case 5:
               discomfortFeelingHot.activate();
               break;
            case 6:
               discomfortFeelingCold.activate();
               break;
            case 8:
               discomfortShortnessOfBreath.activate();
               break;
            case 30:
               discomfortBelly.activate();
               break;
            case 33:
               discomfortBack.activate();
               break;
            case 34:
               discomfortIntimateArea.activate();
               break;
            case 35:
               discomfortJoints.activate();
               break;
            case 36:
               discomfortLegs.activate();
               break;
            case 37:
               discomfortVarices.activate();
               break;
            case 38:
               discomfortGum.activate();
               break;
            case 39:
               discomfortHemorrhoids.activate();
               break;
            case 40:
               discomfortColic.activate();
         }
      }

      // Each code passed here must match the code the switch above uses for the same row, or a
      // saved value would not light up the row that wrote it.
      EventTrackerPrefs eventTracker = Injector.INSTANCE.appComponent().getEventTracker();
      bindSignalTracking(discomfortFeelingCold, 6, callbacks, eventTracker);
      bindSignalTracking(discomfortFeelingHot, 5, callbacks, eventTracker);
      bindSignalTracking(discomfortShortnessOfBreath, 8, callbacks, eventTracker);
      bindSignalTracking(discomfortBack, 33, callbacks, eventTracker);
      bindSignalTracking(discomfortBelly, 30, callbacks, eventTracker);
      bindSignalTracking(discomfortColic, 40, callbacks, eventTracker);
      bindSignalTracking(discomfortGum, 38, callbacks, eventTracker);
      bindSignalTracking(discomfortHemorrhoids, 39, callbacks, eventTracker);
      bindSignalTracking(discomfortIntimateArea, 34, callbacks, eventTracker);
      bindSignalTracking(discomfortJoints, 35, callbacks, eventTracker);
      bindSignalTracking(discomfortLegs, 36, callbacks, eventTracker);
      bindSignalTracking(discomfortVarices, 37, callbacks, eventTracker);
   }

   /**
    * Resolves the title string once from its resource id; the icons are handed to DaySignalRow as
    * raw resource ids.
    */
   private static DaySignalRow createRow(Context context, DayInfoSymptomItemBinding rowBinding, int regularIcon, int selectedIcon, int title, DaySignalCallbacks callbacks) {
      return new DaySignalRow(rowBinding, context, regularIcon, selectedIcon, context.getString(title), callbacks);
   }

   private static void onSignalHelpClicked(DaySignalCallbacks callbacks, Context context, View v) {
      // The current selection index and the key "discomfort-desconforto-pregnant" choose the help
      // text; the note title is the localized discomfort string.
      callbacks.saveNote(context.getString(R.string.discomfort), DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "discomfort-desconforto-pregnant", analyticsCategory, analyticsSource, analyticsTarget));
   }

   /**
    * Installs one listener on a row. discomfort is the code this row adds or removes, and all
    * twelve rows share the same eventTracker.
    */
   private static void bindSignalTracking(DaySignalRow row, int discomfort, DaySignalCallbacks callbacks, final EventTrackerPrefs eventTracker) {
      row.setListener(new DaySignalRow.SelectionListener() {
         @Override
         public void onSelected() {
            // The Pain is read again from the day record on every tap, so the listener sees
            // changes that other rows made after bind.
            Pain pain = callbacks.getDayRecord().getPain();
            if (pain == null) {
               pain = new Pain();
            }

            ArrayList<Integer> discomforts = pain.getDiscomforts();
            if (discomforts == null) {
               discomforts = new ArrayList();
            }

            // The contains check keeps codes unique: selecting back (33) twice still leaves a
            // single 33 in the list.
            if (!discomforts.contains(discomfort)) {
               discomforts.add(discomfort);
            }

            // Writing the list and then the Pain back is what stores a newly created Pain or list
            // on the record. Without these calls, a day that had no Pain would lose the selection.
            pain.setDiscomforts(discomforts);
            callbacks.getDayRecord().setPain(pain);
            callbacks.setSignalEnabled(32, false);
            // trackUniqueSymptomType runs only while shouldTrackSymptom(32) returns true, and
            // recordSymptom follows at once. trackSymptom below runs on every selection and
            // carries the specific code.
            if (eventTracker.shouldTrackSymptom(32)) {
               EventTrackerUtils.trackUniqueSymptomType(32);
               eventTracker.recordSymptom(32);
            }

            EventTrackerUtils.trackSymptom(32, discomfort);
         }

         @Override
         public void onDeselected() {
            Pain pain = callbacks.getDayRecord().getPain();
            if (pain == null) {
               pain = new Pain();
            }

            ArrayList<Integer> discomforts = pain.getDiscomforts();
            if (discomforts != null && discomforts.contains(discomfort)) {
               // The Object cast selects ArrayList.remove(Object), which deletes the value.
               // Without it, remove(int) would treat 33 as an index and drop the element at
               // position 33 or throw IndexOutOfBoundsException.
               discomforts.remove((Object)discomfort);
            }

            // A list that was null stays null and is written back as null. If the code was absent,
            // the list is unchanged. Deselection sends no tracking event.
            pain.setDiscomforts(discomforts);
            callbacks.getDayRecord().setPain(pain);
            callbacks.setSignalEnabled(32, false);
         }
      });
   }
}

/*
 * Binds the pregnancy baby-movement card, where six rows write into the day record's MyBaby. Four
 * rows (none, not sure, few, many) act as a single-choice group backed by the MyBaby movements
 * list, using codes 1, 2, 3 and 5. Kicking and hiccup are independent toggles stored as MyBaby
 * booleans and identified in code by 100 and 101. bind restores row state from the record before
 * attaching listeners. Every change writes MyBaby back and calls setSignalEnabled(31, false).
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoPMovementsBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MovementSignalBinder {
   /**
    * These three constants are always null and are passed through to
    * DaySignalTexts.selectSignalText by the help icon.
    */
   public static final String analyticsCategory = null;
   public static final String analyticsSource = null;
   public static final String analyticsTarget = null;

   public static void bind(DayInfoPMovementsBinding itemBinding, DaySignalCallbacks callbacks) {
      Context context = itemBinding.card.getContext();
      itemBinding.icon2.setOnClickListener((view) -> {
         onMovementHelpClicked(callbacks, context, view);
      });
      // Only the four single-choice rows go into this list, which becomes the group each radio
      // listener clears. Kicking and hiccup stay out, so choosing an amount never clears them.
      List<DaySignalRow> rows = new ArrayList();
      // Rows are added in code order (1, 2, 3, 5), not in layout slot order: item5, item6, item1,
      // item4.
      DaySignalRow movementsNone = createRow(context, itemBinding.item5, R.raw.icon_regular_movements_none, R.raw.icon_selected_movements_none, R.string.movement_none, callbacks);
      rows.add(movementsNone);
      DaySignalRow movementsNotSure = createRow(context, itemBinding.item6, R.raw.icon_regular_movements_not_sure, R.raw.icon_selected_movements_not_sure, R.string.movement_not_sure, callbacks);
      rows.add(movementsNotSure);
      DaySignalRow movementsFew = createRow(context, itemBinding.item1, R.raw.icon_regular_movements_few, R.raw.icon_selected_movements_few, R.string.movement_few, callbacks);
      rows.add(movementsFew);
      DaySignalRow movementsMany = createRow(context, itemBinding.item4, R.raw.icon_regular_movements_many, R.raw.icon_selected_movements_many, R.string.movement_many, callbacks);
      rows.add(movementsMany);
      DaySignalRow movementsKicking = createRow(context, itemBinding.item3, R.raw.icon_regular_movements_kicking, R.raw.icon_selected_movements_kicking, R.string.movement_kicking, callbacks);
      DaySignalRow movementsHiccup = createRow(context, itemBinding.item2, R.raw.icon_regular_movements_hiccup, R.raw.icon_selected_movements_hiccup, R.string.hiccup, callbacks);
      MyBaby myBaby = callbacks.getDayRecord().getMyBaby();
      if (myBaby == null) {
         myBaby = new MyBaby();
      }

      // All four radio listeners below capture this list object and change it in place, so it
      // holds the current choice. If the record had no list, the new empty one reaches MyBaby only
      // after a radio row is tapped.
      ArrayList<Integer> movements = myBaby.getMovements();
      if (movements == null) {
         movements = new ArrayList();
      }

      Iterator iterator = movements.iterator();

      while(iterator.hasNext()) {
         Integer movement = (Integer)iterator.next();
         // Code 4 and any unknown code activate nothing. Example: a stored [3] activates few. A
         // list holding both 1 and 5 would activate none and many together, because restoring does
         // not enforce the single choice.
         switch (movement) {
            case 1:
               movementsNone.activate();
               break;
            case 2:
               movementsNotSure.activate();
               break;
            case 3:
               movementsFew.activate();
               break;
            case 4:
            default:
               break;
            case 5:
               movementsMany.activate();
         }
      }

      // Kicking and hiccup come from booleans, not from the list, so they are restored
      // independently of the amount rows.
      if (myBaby.isKicking()) {
         movementsKicking.activate();
      }

      if (myBaby.isHiccup()) {
         movementsHiccup.activate();
      }

      EventTrackerPrefs eventTracker = Injector.INSTANCE.appComponent().getEventTracker();
      // The group array is built once and passed to each radio listener as others. It includes the
      // listener's own row, which the listener skips.
      DaySignalRow[] radioRows = (DaySignalRow[])rows.toArray(new DaySignalRow[0]);
      bindMovementRadio(movementsNone, 1, movements, callbacks, eventTracker, radioRows);
      bindMovementRadio(movementsNotSure, 2, movements, callbacks, eventTracker, radioRows);
      bindMovementRadio(movementsFew, 3, movements, callbacks, eventTracker, radioRows);
      bindMovementRadio(movementsMany, 5, movements, callbacks, eventTracker, radioRows);
      // 100 and 101 never enter the movements list; bindMovementTracking uses them only to choose
      // which boolean to set and which label to log.
      bindMovementTracking(movementsKicking, 100, callbacks, eventTracker);
      bindMovementTracking(movementsHiccup, 101, callbacks, eventTracker);
   }

   private static DaySignalRow createRow(Context context, DayInfoSymptomItemBinding rowBinding, int regularIcon, int selectedIcon, int title, DaySignalCallbacks callbacks) {
      return new DaySignalRow(rowBinding, context, regularIcon, selectedIcon, context.getString(title), callbacks);
   }

   private static void onMovementHelpClicked(DaySignalCallbacks callbacks, Context context, View v) {
      // The current selection index and the key "my-baby-movimentos" choose the help text, which
      // is saved under the baby-movement title.
      callbacks.saveNote(context.getString(R.string.title_baby_movement), DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "my-baby-movimentos", analyticsCategory, analyticsSource, analyticsTarget));
   }

   private static void bindMovementTracking(DaySignalRow row, int movementType, DaySignalCallbacks callbacks, final EventTrackerPrefs eventTracker) {
      // MyBaby is read again from the record on each tap, so a change made by one toggle is kept
      // when the other is tapped.
      row.setListener(new DaySignalRow.SelectionListener() {
         @Override
         public void onSelected() {
            MyBaby myBaby = callbacks.getDayRecord().getMyBaby();
            if (myBaby == null) {
               myBaby = new MyBaby();
            }

            // Only the boolean that matches movementType is changed, so the other toggle keeps its
            // value.
            if (movementType == 100) {
               myBaby.setKicking(true);
            }

            if (movementType == 101) {
               myBaby.setHiccup(true);
            }

            callbacks.getDayRecord().setMyBaby(myBaby);
            callbacks.setSignalEnabled(31, false);
            // Unique-type tracking depends on shouldTrackSymptom(31). The click event below is
            // logged on every selection, with its label chosen by whether the type is 100.
            if (eventTracker.shouldTrackSymptom(31)) {
               EventTrackerUtils.trackUniqueSymptomType(31);
               eventTracker.recordSymptom(31);
            }

            EventTrackerUtils.trackSymptomClick(31, movementType == 100 ? "P Movement kicking" : "P Movement hiccup");
         }

         @Override
         public void onDeselected() {
            MyBaby myBaby = callbacks.getDayRecord().getMyBaby();
            if (myBaby == null) {
               myBaby = new MyBaby();
            }

            // Deselecting clears only this toggle's boolean and sends no tracking event.
            if (movementType == 100) {
               myBaby.setKicking(false);
            }

            if (movementType == 101) {
               myBaby.setHiccup(false);
            }

            callbacks.getDayRecord().setMyBaby(myBaby);
            callbacks.setSignalEnabled(31, false);
         }
      });
   }

   /**
    * list is the shared movements list from bind, not a fresh read from the record, so all four
    * rows work on the same contents. others is the whole group array.
    */
   private static void bindMovementRadio(DaySignalRow row, int movementType, final ArrayList<Integer> list, DaySignalCallbacks callbacks, EventTrackerPrefs eventTracker, DaySignalRow... others) {
      row.setListener(new DaySignalRow.SelectionListener() {
         @Override
         public void onSelected() {
            // Clearing before adding keeps at most one code: with [3] stored, selecting many (5)
            // leaves [5].
            list.clear();
            list.add(movementType);
            MyBaby myBaby = callbacks.getDayRecord().getMyBaby();
            if (myBaby == null) {
               myBaby = new MyBaby();
            }

            // Setting this same list object on MyBaby also stores the list that bind created when
            // the record had none.
            myBaby.setMovements(list);
            callbacks.getDayRecord().setMyBaby(myBaby);
            callbacks.setSignalEnabled(31, false);
            if (others != null) {
               DaySignalRow[] otherRows = others;
               int count = others.length;

               for(int i = 0; i < count; ++i) {
                  DaySignalRow other = otherRows[i];
                  // Every other group row is cleared so that only the tapped row stays selected.
                  // Kicking and hiccup are not in the array and keep their state.
                  if (other != row) {
                     other.clearSelection();
                  }
               }
            }

            if (eventTracker.shouldTrackSymptom(31)) {
               EventTrackerUtils.trackUniqueSymptomType(31);
               eventTracker.recordSymptom(31);
            }

            // Logs the specific movement code on every selection, for example 5 for many.
            EventTrackerUtils.trackSymptom(31, movementType);
         }

         @Override
         public void onDeselected() {
            // Deselecting empties the whole list instead of removing one code, which leaves no
            // amount chosen.
            list.clear();
            MyBaby myBaby = callbacks.getDayRecord().getMyBaby();
            if (myBaby == null) {
               myBaby = new MyBaby();
            }

            myBaby.setMovements(list);
            callbacks.getDayRecord().setMyBaby(myBaby);
            callbacks.setSignalEnabled(31, false);
         }
      });
   }
}

/*
 * Sets up the pregnancy exams card as an entry point: it shows a fixed title and icon, and a tap
 * opens AddExamsActivity through the caller's ActivityResultLauncher for the current day.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.common.ImageLoader;
import app.databinding.SimpleDayInfoBinding;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.paula.R;

public class ExamsSignalBinder {
   public static void bindExamsSignal(BaseActivity activity, SimpleDayInfoBinding content, DaySignalCallbacks callbacks, ActivityResultLauncher launcher) {
      content.titleText.setText(R.string.exams);
      ImageLoader.loadFallbackImage(content.rightIcon, R.raw.icon_regular_exams);
      content.card.setOnClickListener((view) -> {
         onExamsClicked(launcher, activity, callbacks, view);
      });
   }

   private static void onExamsClicked(ActivityResultLauncher launcher, BaseActivity activity, DaySignalCallbacks callbacks, View view) {
      // The day is passed as the record's getDayInMillis value. Any result comes back through the
      // callback the launcher was registered with.
      launcher.launch(AddExamsActivity.createIntent(activity, callbacks.getDayRecord().getDayInMillis()));
   }
}

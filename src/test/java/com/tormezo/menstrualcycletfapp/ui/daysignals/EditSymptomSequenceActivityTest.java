/*
 * One Robolectric test covers the round trip between the day screen and the card-order screen. It
 * opens the day for a planning-baby user and follows the settings card's intent into the order
 * screen. There it moves the BBT card to the end by removing it and adding it back, then saves. It
 * checks both the stored sequence and the day screen's card order once RESULT_OK is delivered. The
 * day activity stays alive throughout, so the same cards container is inspected again after the
 * result arrives.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoSymptomActionSettingsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EditSymptomSequenceActivityTest {

    @Test
    public void movedCardOrderPersistsAndReordersTheDay() {
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User("Ana", "Lima", null);
        user.setPurpose(User.PURPOSE_PLANNING_BABY);
        app.getUserManager().login(user);
        app.getUserManager().setCycleBasicInfo(new CycleBasicInfo());
        long day = DateFormats.getDayStartMillis();
        AddDaySignalsActivity signals = Robolectric.buildActivity(AddDaySignalsActivity.class,
                AddDaySignalsActivity.createIntent(app.getContext(), day)).setup().get();
        // Idles so the day's cards are created before the last child is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ViewGroup cards = signals.findViewById(R.id.symptoms);
        // The settings card at the end of the list opens the card order screen
        ((DayInfoSymptomActionSettingsBinding) DataBindingUtil.getBinding(cards.getChildAt(cards.getChildCount() - 1)))
                .actionSettings.performClick();
        // Kept as the request so receiveResult can be matched to it later.
        Intent request = shadowOf(signals).getNextStartedActivity();
        EditSymptomSequenceActivity edit = Robolectric.buildActivity(EditSymptomSequenceActivity.class, request).setup().get();
        // Idling lets the RecyclerView bind its rows; otherwise findViewHolderForAdapterPosition
        // would return null.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        RecyclerView list = edit.findViewById(R.id.symptoms);

        // The first card (BBT) is taken out and put back, which moves it to the end of the order
        DayInfoBbtBinding bbt = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        // iconThird takes the BBT card out of the order. After idling, the card's row sits at the
        // last adapter position, so its binding is fetched again from there before iconFirst adds
        // it back.
        bbt.iconThird.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        bbt = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        bbt.iconFirst.performClick();
        // Saving writes the sequence to preferences and finishes the order screen.
        edit.findViewById(R.id.actionSaveSettings).performClick();
        assertTrue(edit.isFinishing());

        // Reads the sequence stored for the planning-baby purpose with both flags false.
        List<Integer> order = app.getSymptomsSettingsPreferences().getSymptomsSequence(User.PURPOSE_PLANNING_BABY, false, false);
        // The test treats 1 as the BBT entry: it must now be last and no longer first.
        assertEquals(Integer.valueOf(1), order.get(order.size() - 1));
        assertNotEquals(Integer.valueOf(1), order.get(0));

        // Back on the day, the cards follow the new order
        shadowOf(signals).receiveResult(request, Activity.RESULT_OK, null);
        // (the settings card stays last)
        assertTrue(DataBindingUtil.getBinding(cards.getChildAt(cards.getChildCount() - 2)) instanceof DayInfoBbtBinding);
    }
}

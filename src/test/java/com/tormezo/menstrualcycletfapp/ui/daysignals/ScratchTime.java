package com.tormezo.menstrualcycletfapp.ui.daysignals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.TimePickerSheet;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoMedicationBinding;
import app.databinding.TimePickerDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScratchTime {
    @Test
    public void time() {
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User("Ana", "Lima", null);
        user.setPurpose(User.PURPOSE_PLANNING_BABY);
        app.getUserManager().login(user);
        app.getUserManager().setCycleBasicInfo(new CycleBasicInfo());
        long day = DateFormats.getDayStartMillis();
        AddDaySignalsActivity a = Robolectric.buildActivity(AddDaySignalsActivity.class,
                AddDaySignalsActivity.createIntentWithIndex(app.getContext(), day, 52)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ViewGroup cards = a.findViewById(R.id.symptoms);
        for (int i = 0; i < cards.getChildCount(); i++) {
            Object b = DataBindingUtil.getBinding(cards.getChildAt(i));
            if (b instanceof DayInfoBbtBinding) {
                ((DayInfoBbtBinding) b).labelText.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                TimePickerSheet sheet = (TimePickerSheet) a.getSupportFragmentManager().findFragmentByTag("NTimePickerDialog");
                System.out.println("SHEET " + sheet + " view=" + sheet.getView());
                TimePickerDialogBinding tb = DataBindingUtil.getBinding(sheet.getView());
                NumberPicker hp = tb.hourPicker;
                System.out.println("HOURS " + hp.getMaxValue() + " val=" + hp.getValue());
                shadowOf(hp).getOnValueChangeListener().onValueChange(hp, hp.getValue(), 7);
                tb.cancelText.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("BBT " + a.getDayRecord().getBbt() + " label=" + ((DayInfoBbtBinding) b).labelText.getText());
            }
        }
    }
}

package com.tormezo.menstrualcycletfapp.ui.daysignals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.AddExamsActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.AddUltrasoundActivity;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.databinding.SimpleDayInfoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScratchPregnancy {
    @Test
    public void pregnantDay() {
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User("Ana", "Lima", null);
        user.setPurpose(User.PURPOSE_USER_IS_PREGNANT);
        app.getUserManager().login(user);
        app.getUserManager().setCycleBasicInfo(new CycleBasicInfo());
        long day = DateFormats.getDayStartMillis();
        app.getDataDaoHelper().save(new PregnancyInfo(day - 60 * 86400000L));
        AddDaySignalsActivity a = Robolectric.buildActivity(AddDaySignalsActivity.class,
                AddDaySignalsActivity.createIntent(app.getContext(), day)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ViewGroup cards = a.findViewById(R.id.symptoms);
        for (int i = 0; i < cards.getChildCount(); i++) {
            Object b = DataBindingUtil.getBinding(cards.getChildAt(i));
            System.out.println("CARD " + b.getClass().getSuperclass().getSimpleName());
            if (b instanceof SimpleDayInfoBinding) {
                ((SimpleDayInfoBinding) b).card.performClick();
                Intent next = shadowOf(a).getNextStartedActivity();
                System.out.println("NEXT " + next);
                Class c = next.getComponent().getClassName().endsWith("AddExamsActivity") ? AddExamsActivity.class : AddUltrasoundActivity.class;
                Robolectric.buildActivity(c, next).setup();
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                System.out.println("OPENED " + c);
            }
        }
        a.findViewById(R.id.actionSaveAllData).performClick();
        Robolectric.buildActivity(EditSymptomSequenceActivity.class, EditSymptomSequenceActivity.createIntent(app.getContext(), day)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        System.out.println("EDIT OK");
    }
}

/*
 * Checks that tapping the back icon on the consultation screen finishes the activity.
 */
package com.tormezo.menstrualcycletfapp.ui.consultation;

import static org.junit.Assert.assertTrue;

import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsultationActivityTest {

    @Test
    public void backIconClosesTheScreen() {
        // setup runs the activity through its full start, so the icon's click listener is attached
        // before the click.
        ConsultationActivity activity = Robolectric.buildActivity(ConsultationActivity.class,
                ConsultationActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        activity.findViewById(R.id.iconBack).performClick();
        assertTrue(activity.isFinishing());
    }
}

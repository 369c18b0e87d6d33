/*
 * Builds the list of rows that summarise one day's tracked body signals, filling a caller-supplied
 * LinearLayout with one inflated row per logged value. renderWithLimit clears the container,
 * stores it in a field, then calls one add method per signal category in a fixed order, with the
 * pregnancy categories first when CycleHelper reports a pregnancy on that day. Each add method
 * turns the coded integers held by the DayRecord into icon and string resources and passes them to
 * addSimpleItem, addRowItem or addTextRow, which inflate a full or compact row and append it to
 * the stored container. Tapping a row reports a category code and the record's day in milliseconds
 * to the DayListener. The listener and the compact flag must be set before rendering to affect the
 * rows that render builds.
 */
package app.ui.day;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.model.Activities;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalMucus;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalPosition;
import com.tormezo.menstrualcycletfapp.stm.model.Contraceptives;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Digestion;
import com.tormezo.menstrualcycletfapp.stm.model.Emotions;
import com.tormezo.menstrualcycletfapp.stm.model.Exams;
import com.tormezo.menstrualcycletfapp.stm.model.HygieneProducts;
import com.tormezo.menstrualcycletfapp.stm.model.Illness;
import com.tormezo.menstrualcycletfapp.stm.model.Intercourse;
import com.tormezo.menstrualcycletfapp.stm.model.Medication;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.stm.model.Notes;
import com.tormezo.menstrualcycletfapp.stm.model.OralContraceptives;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.stm.model.PeriodStrength;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.stm.model.Sleep;
import com.tormezo.menstrualcycletfapp.stm.model.Spotting;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.stm.model.Ultrasound;
import com.tormezo.menstrualcycletfapp.stm.model.Vitamin;
import com.tormezo.menstrualcycletfapp.stm.model.Weight;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ImageLoader;

import app.databinding.ItemAddedBodySignalBinding;
import app.databinding.ItemAddedBodySignalSmallBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One renderer is tied to a single DayRecord, a Context and a UserManager for its whole life.
 * render can be called again on the same or another layout, for example after setCompactLayout or
 * setListener, to rebuild the rows for that same record. The renderer keeps no rows of its own;
 * the container it was last given holds them.
 */
public class DayRecordRenderer {
    /**
     * Callback for taps on rendered rows. Rows report the category code that their add method
     * passed in, together with the day of the record in milliseconds, so one listener can serve
     * every category.
     */
    public interface DayListener {
        void onDayClicked(long dayInMillis);
        void onItemClicked(int recordType, long dayInMillis);
    }

    /**
     * Used to resolve labels, units and colours and to get the LayoutInflater for every row that
     * is built.
     */
    @NonNull
    private final Context context;
    /**
     * The day being drawn. Each add method reads one part of it, and its getDayInMillis value goes
     * with every click reported for this day.
     */
    @NonNull
    private final DayRecord record;
    /**
     * Read at the moment each row is added. A row built while this is null gets no click handler,
     * so setting a listener later has no effect on it until render runs again.
     */
    @Nullable
    private DayListener listener;

    /**
     * The layout most recently passed to renderWithLimit. Every add helper appends here, and the
     * row cap is measured against its child count. It stays null until the first render with a
     * non-null layout.
     */
    @Nullable
    private LinearLayout container;

    /**
     * Chooses between the small and the full row layout in createRowView and createSimpleView. It
     * is read as each row is inflated, so it only changes rows built after it is set.
     */
    private boolean compactLayout = false;

    /**
     * Supplies the temperature unit preference that addTemperature switches on.
     */
    private UserManager userManager;
    /**
     * Only stores its arguments; nothing is inflated or drawn until render or renderWithLimit is
     * called.
     */
    public DayRecordRenderer(@NonNull Context context,
                             @NonNull DayRecord record,
                             @NonNull UserManager userManager,@Nullable DayListener listener) {
        this.context = context;
        this.record = record;
        this.listener = listener;
        this.userManager=userManager;
    }

    /**
     * Rows that already have a click handler pick up the new listener, because their lambdas read
     * this field on each tap. Rows built while the field was null stay unclickable until the next
     * render.
     */
    public void setListener(@Nullable DayListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only on the next render. Rows already in the container keep the layout they
     * were inflated with.
     */
    public void setCompactLayout(boolean compactLayout) {
        this.compactLayout = compactLayout;
    }

    /**
     * Renders with a fixed cap of 100 rows and passes the notes flag through unchanged.
     */
    public void render(@Nullable LinearLayout container, boolean showNotes) {
        renderWithLimit(container, showNotes, 100);
    }

    /**
     * Fills the given layout with rows for the record and stops before the next category once the
     * container holds maxVisibleItems children. The check runs between categories, not between
     * rows, so one category with several values can go past the cap: with a cap of 3 and 2 rows
     * already added, a mucus entry with three types still adds all three, giving 5. With a cap of
     * 0 or less, nothing is added after the layout is cleared.
     */
    public void renderWithLimit(@Nullable LinearLayout container, boolean showNotes, int maxVisibleItems) {
        // A null layout is ignored. The stored container field and whatever rows it holds are left
        // as they were.
        if (container == null) return;

        // Stored so the private add helpers, which take no layout argument, know where to append
        // and what to count.
        this.container = container;

        // Clearing first makes render repeatable: calling it twice on the same layout rebuilds the
        // rows instead of adding a second copy.
        container.removeAllViews();

        // The pregnancy categories go first, so that under a small cap they keep their place ahead
        // of the general signals below.
        if (CycleHelper.hasPregnancyOn(record.getDayInMillis())) {
            addPriorityItems(record, maxVisibleItems);
        }
        // Each block that follows reads the live child count again, because the category before it
        // may have added no row, one row or many.
        if (getContainerChildCount() < maxVisibleItems) {
            // Temperature is the first general signal. With a cap of 1 and no pregnancy, a
            // recorded temperature takes the only slot and no other category is drawn.
            addTemperature(record.getDayInMillis(), record.getBbt());
        }
        if (getContainerChildCount() < maxVisibleItems) {
            addCervicalMucus(record.getDayInMillis(), record.getCervicalMucus());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addCervicalPosition(record.getDayInMillis(), record.getCervicalPosition());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addTemperatureInterference(record.getDayInMillis(), record.getTemperatureInterference());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addSpotting(record.getDayInMillis(), record.getSpotting());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addPeriodStrength(record.getDayInMillis(), record.getPeriodStrength());
        }


        // Spotting and period strength come before hygiene products, so a day with many bleeding
        // entries can fill the cap before product rows are reached.
        if (getContainerChildCount() < maxVisibleItems) {
            addHygieneProducts(record.getDayInMillis(), record.getHygieneProducts());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addPainSymptoms(record.getDayInMillis(), record.getPain());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addDigestion(record.getDayInMillis(), record.getDigestion());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addOralContraceptives(record.getDayInMillis(), record.getOralContraceptives());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addIntercourse(record.getDayInMillis(), record.getIntercourse());
        }


        // Ovulation and pregnancy tests use the same positive and negative labels; only their
        // icons and category codes tell them apart.
        if (getContainerChildCount() < maxVisibleItems) {
            addOvulationTests(record.getDayInMillis(), record.getOvulationTest());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addPregnancyTests(record.getDayInMillis(), record.getPregnancyTest());
            }

        if (getContainerChildCount() < maxVisibleItems) {
            addIllness(record.getDayInMillis(), record.getIllness());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addMedication(record.getDayInMillis(), record.getMedication());
        }

        // Notes are the only category the caller can switch off. When showNotes is false they take
        // no slot under the cap.
        if (showNotes && getContainerChildCount() < maxVisibleItems) {
            addNotes(record.getDayInMillis(), record.getNotes());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addSleep(record.getDayInMillis(), record.getSleep());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addEmotions(record.getDayInMillis(), record.getEmotions());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addActivities(record.getDayInMillis(), record.getActivities());
        }

        // Pills and the other contraceptives come last, so they are the first to be dropped when
        // the cap is reached.
        if (getContainerChildCount() < maxVisibleItems) {
            addPills(record.getDayInMillis(), record.getPills());
        }

        if (getContainerChildCount() < maxVisibleItems) {
            addContraceptives(record.getDayInMillis(), record.getContraceptives());
        }
    }

    /**
     * Returns 0 when no container has been stored yet, so the cap checks never touch a null
     * layout.
     */
    private int getContainerChildCount() {
        return container == null ? 0 : container.getChildCount();
    }

    /**
     * Adds the pregnancy categories in a fixed order, each behind the same cap check that
     * renderWithLimit uses. Discomforts are read from the same Pain object that addPainSymptoms
     * reads later, but from its discomforts list rather than its pain lists, so the two methods
     * draw from different lists of one object.
     */
    private void addPriorityItems(@NonNull DayRecord record, int maxVisibleItems) {
        if (getContainerChildCount() < maxVisibleItems) {
            addBabyInfo(record.getDayInMillis(), record.getMyBaby());
        }
        if (getContainerChildCount() < maxVisibleItems) {
            addExams(record.getDayInMillis(), record.getExams());
        }
        if (getContainerChildCount() < maxVisibleItems) {
            addUltrasound(record.getDayInMillis(), record.getUltrasound());
        }
        if (getContainerChildCount() < maxVisibleItems) {
            addVitamins(record.getDayInMillis(), record.getVitamin());
        }
        if (getContainerChildCount() < maxVisibleItems) {
            addWeight(record.getDayInMillis(), record.getWeight());
        }
        if (getContainerChildCount() < maxVisibleItems) {
            addDiscomforts(record.getDayInMillis(), record.getPain());
        }
    }

    /**
     * Shows the basal temperature as a value row with a unit, converted to Fahrenheit when the
     * user prefers it. The stored reading is treated as Celsius. String.valueOf prints the double
     * with no rounding, so 36.5 appears as "36.5", and a Fahrenheit value appears with however
     * many digits the conversion returns.
     */
    private void addTemperature(long dayInMillis, @Nullable Temperature temperature) {
        if (temperature == null) return;
       // A Celsius value of zero or below counts as no reading, and nothing is drawn for it.
       if(!(temperature.getCelsius()<=0)){
        String temperatureValueString;

           // The value defaults to 0 and the unit to Celsius, and these stand if the preference
           // matches neither case below.
           double value = 0;
          String temperatureUnit = context.getString(R.string.degree_celsius);
           switch (userManager.getTemperatureType()) {



               case CELSIUS:
                   value = temperature.getCelsius();
                   temperatureUnit = context.getString(R.string.degree_celsius);
                   break;
               case FAHRENHEIT:
                   // The conversion runs on every render from the stored Celsius value. It takes a
                   // plain double, so the record itself is left unchanged.
                   value = DisplayUtils.celsiusToFahrenheit(temperature.getCelsius());
                   temperatureUnit = context.getString(R.string.degree_fahrenheit);
                   break;

           }
            temperatureValueString = String.valueOf(value);

            // The code 1 passed here is what the listener receives when this row is tapped.
            addRowItem(
                    dayInMillis,
                    1,
                    R.raw.icon_selected_basal_temperature_home_full_circle,
                    R.string.title_bbt,
                    temperatureValueString,
                    temperatureUnit,
                    ContextCompat.getColor(context, R.color.bbt_text_added_signals));
    }}

    /**
     * Adds one row per stored mucus code, so several selected types give several rows and a
     * repeated code gives a repeated row. Codes outside 1 to 5 are ignored. The cases are not in
     * numeric order: 5 maps to watery and 4 to egg white, and all rows carry category code 2.
     */
    private void addCervicalMucus(long dayInMillis, @Nullable CervicalMucus cervicalMucus) {
        if (cervicalMucus == null || cervicalMucus.isEmpty()) return;

        // The loop follows the order of the stored list, so rows appear in the order the codes
        // were saved, not in case order.
        for (Integer type : cervicalMucus.getTypes()) {

            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            2,
                            R.raw.icon_selected_cervical_mucus_dry,
                            R.string.cervical_mucus_dry);
                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            2,
                            R.raw.icon_selected_cervical_mucus_sticky,
                            R.string.cervical_mucus_sticky);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            2,
                            R.raw.icon_selected_cervical_mucus_creamy,
                            R.string.cervical_mucus_creamy);

                    break;
                case 5:

                    addSimpleItem(
                            dayInMillis,
                            2,
                            R.raw.icon_selected_cervical_mucus_watery,
                            R.string.cervical_mucus_watery);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            2,
                            R.raw.icon_selected_cervical_mucus_egg_white,
                            R.string.cervical_mucus_egg_white);

                    break;
            }
        }
    }

    /**
     * One row per code from 1 to 3, each a fixed combination of cervix height, firmness and
     * openness. Any other code draws nothing, and every row carries category code 3.
     */
    private void addCervicalPosition(long dayInMillis, @Nullable CervicalPosition cervicalPosition) {
        if (cervicalPosition == null || cervicalPosition.isEmpty()) return;

        for (Integer type : cervicalPosition.getTypes()) {


            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            3,
                            R.raw.icon_selected_cervix_low_firm_closed,
                            R.string.cervix_low_firm_closed);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            3,
                            R.raw.icon_selected_cervix_medium_firm_open,
                           R.string.cervix_medium_firmness_openness);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            3,
                            R.raw.icon_selected_cervix_high_soft_open,
                            R.string.cervix_high_soft_open);

                    break;
            }
        }
    }

    /**
     * Codes 1 to 9 of the interference list each map to a lifestyle icon and label. Unknown codes
     * are skipped, and every row carries category code 4, so a tap on any of them reports the same
     * category.
     */
    private void addTemperatureInterference(long dayInMillis, @Nullable TemperatureInterference temperatureInterference) {
        if (temperatureInterference == null || temperatureInterference.isEmpty()) return;

        for (Integer type : temperatureInterference.getTypes()) {


            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_alcohol,
                            R.string.alcohol);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_drugs,
                            R.string.drugs);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_night_sweats,
                            R.string.night_sweats);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_night_freeze,
                            R.string.night_freeze);

                    break;
                case 5:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_traveling,
                            R.string.traveling);

                    break;
                case 6:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_stress,
                            R.string.stress);


                    break;
                case 7:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_exhaustion,
                            R.string.exhaustion);


                    break;
                case 8:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_late_nights,
                            R.string.late_nights);


                    break;
                case 9:

                    addSimpleItem(
                            dayInMillis,
                            4,
                            R.raw.icon_selected_lifestyle_late_dinner,
                            R.string.late_dinner);


                    break;
            }
        }
    }

    /**
     * Adds one row per spotting intensity code, all drawn in a single colour. Only the first
     * stored colour is used. With no colours, 0 is passed, which makes getSpottingIcon fall back
     * to the icons without colour.
     */
    private void addSpotting(long dayInMillis, @Nullable Spotting spotting) {
        if (spotting == null || spotting.isEmpty()) return;

        // For stored colours [3, 1] the value is 3, so a medium entry (type 2) gets the brown
        // medium icon; the later colour 1 is never read.
        int spottingColorId = (spotting.getColors() != null && spotting.getColors().size() > 0) ?
                spotting.getColors().get(0) : 0;


        // Intensity codes 1 to 3 each pick a label here and an icon from getSpottingIcon. Any
        // other code adds no row.
        for (Integer type : spotting.getTypes()) {



            switch (type) {
                case 1:
                    addSimpleItem(
                            dayInMillis,
                            5,
                            getSpottingIcon(1, spottingColorId),
                            R.string.spotting_light);
                    break;
                case 2:
                    addSimpleItem(
                            dayInMillis,
                            5,
                            getSpottingIcon(2, spottingColorId),
                            R.string.spotting_medium);
                    break;
                case 3:
                    addSimpleItem(
                            dayInMillis,
                            5,
                            getSpottingIcon(3, spottingColorId),
                            R.string.spotting_heavy);
                    break;
            }
        }
    }

    /**
     * Picks the icon for an intensity and colour pair. Colours 1 to 6 each have three intensity
     * icons. Any other colour, or an intensity outside 1 to 3 within a known colour, falls through
     * to the set without colour. Every path returns an icon.
     */
    private int getSpottingIcon(int spottingType, int spottingColorId) {
        switch (spottingColorId) {
            case 1:
                if (spottingType == 1) return R.raw.icon_selected_spotting_light_light_red;
                if (spottingType == 2) return R.raw.icon_selected_spotting_medium_light_red;
                if (spottingType == 3) return R.raw.icon_selected_spotting_heavy_light_red;
                break;
            case 2:
                if (spottingType == 1) return R.raw.icon_selected_spotting_light_medium_red;
                if (spottingType == 2) return R.raw.icon_selected_spotting_medium_medium_red;
                if (spottingType == 3) return R.raw.icon_selected_spotting_heavy_medium_red;
                break;
            case 3:
                if (spottingType == 1) return R.raw.icon_selected_spotting_light_brown;
                if (spottingType == 2) return R.raw.icon_selected_spotting_medium_brown;
                if (spottingType == 3) return R.raw.icon_selected_spotting_heavy_brown;
                break;
            case 4:
                if (spottingType == 1) return R.raw.icon_selected_spotting_light_white;
                if (spottingType == 2) return R.raw.icon_selected_spotting_medium_white;
                if (spottingType == 3) return R.raw.icon_selected_spotting_heavy_white;
                break;
            case 5:
                if (spottingType == 1) return R.raw.icon_selected_spotting_light_gelb;
                if (spottingType == 2) return R.raw.icon_selected_spotting_medium_gelb;
                if (spottingType == 3) return R.raw.icon_selected_spotting_heavy_gelb;
                break;
            case 6:
                if (spottingType == 1) return R.raw.icon_selected_spotting_light_green;
                if (spottingType == 2) return R.raw.icon_selected_spotting_medium_green;
                if (spottingType == 3) return R.raw.icon_selected_spotting_heavy_green;
                break;
        }

        // The set without colour, used when the colour is 0 or unknown. For example, colour 9 with
        // intensity 3 ends here and gets the heavy icon.
        if (spottingType == 1) return R.raw.icon_selected_spotting_light;
        if (spottingType == 2) return R.raw.icon_selected_spotting_medium;
        if (spottingType == 3) return R.raw.icon_selected_spotting_heavy;

        // Reached only for an intensity other than 1, 2 or 3, which the callers in this class
        // never pass.
        return R.raw.icon_selected_spotting_medium;
    }

    /**
     * Codes 1 to 3 map to light, medium and heavy flow, one row each under category code 6. The
     * heavy label is paired with the icon named strong.
     */
    private void addPeriodStrength(long dayInMillis, @Nullable PeriodStrength periodStrength) {
        if (periodStrength == null || periodStrength.isEmpty()) return;

        for (Integer type : periodStrength.getTypes()) {


            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            6,
                            R.raw.icon_selected_period_light,
                            R.string.period_light);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            6,
                            R.raw.icon_selected_period_medium,
                            R.string.period_medium);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            6,
                            R.raw.icon_selected_period_strong,
                            R.string.period_heavy);

                    break;
            }
        }
    }

    /**
     * Codes 1 to 4 map to tampon, pad, panty liner and menstrual cup, one row each under category
     * code 7. Any other code draws nothing.
     */
    private void addHygieneProducts(long dayInMillis, @Nullable HygieneProducts hygieneProducts) {
        if (hygieneProducts == null || hygieneProducts.isEmpty()) return;

        for (Integer type : hygieneProducts.getTypes()) {
            switch (type) {
                case 1:
                    addSimpleItem(
                            dayInMillis,
                            7,
                            R.raw.icon_selected_hygiene_products_tampon,
                           R.string.tampon);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            7,
                            R.raw.icon_selected_hygiene_products_pad,
                          R.string.pad);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            7,
                            R.raw.icon_selected_hygiene_products_panty_liner,
                           R.string.pantyLiner);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            7,
                            R.raw.icon_selected_hygiene_products_menstrual_cup,
                            R.string.menstrualCup);

                    break;
            }
        }
    }

    /**
     * Mid-cycle pain and breast symptoms each give at most one row, however many entries their
     * lists hold; only whether each list is empty matters. Other pains give one row per recognised
     * code: 4 headache, 9 menstrual cramps, 5 dizziness. Any other code in that list draws nothing
     * here. All rows carry category code 8.
     */
    private void addPainSymptoms(long dayInMillis, @Nullable Pain pain) {
        if (pain == null || pain.isEmpty()) return;

        // The null checks on each list mean any one of the three lists may be null without
        // stopping the others from being drawn.
        if (pain.getMidCyclePains() != null && !pain.getMidCyclePains().isEmpty()) {
            addSimpleItem(dayInMillis, 8, R.raw.icon_selected_pain_midcycle_pain, R.string.mid_cycle_pain);
        }
        if (pain.getBreastSymptoms() != null && !pain.getBreastSymptoms().isEmpty()) {
            addSimpleItem(dayInMillis, 8, R.raw.icon_selected_pain_breast_symptoms, R.string.breast_symptom);
        }
        if (pain.getOtherPains() != null) {
            for (Integer otherPain : pain.getOtherPains()) {



                switch (otherPain) {
                    case 4:

                        addSimpleItem(
                                dayInMillis,
                                8,
                                R.raw.icon_selected_pain_headache,
                                R.string.headache);

                        break;
                    case 9:

                        addSimpleItem(
                                dayInMillis,
                                8,
                                R.raw.icon_selected_pain_menstrual_cramps,
                                R.string.menstrual_cramps);

                        break;
                    case 5:

                        addSimpleItem(
                                dayInMillis,
                                8,
                                R.raw.icon_selected_pain_dizziness,
                                R.string.dizziness);

                        break;
                }
            }
        }
    }

    /**
     * Uses isDiscomfortsEmpty rather than isEmpty, so a Pain holding only ordinary pains adds
     * nothing here. Twelve codes are recognised, all under category code 32. The switch follows no
     * numeric order, so a new code has to be checked against every case before it is added.
     */
    private void addDiscomforts(long dayInMillis, @Nullable Pain pain) {
        if (pain == null || pain.isDiscomfortsEmpty()) return;

        // Each discomfort code present adds its own row; a code repeated in the list gives a
        // repeated row.
        for (Integer discomfortType : pain.getDiscomforts()) {
            switch (discomfortType) {


                case 5:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_feeling_hot,
                           R.string.discomfort_feeling_hot);

                    break;
                case 6:
                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_feeling_cold,
                         R.string.discomfort_feeling_cold);

                    break;
                case 30:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_belly,
                            R.string.pain_belly);

                    break;
                case 33:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_back,
                            R.string.pain_back);

                    break;
                case 36:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_legs,
                            R.string.pain_legs);

                    break;
                case 35:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_joints,
                            R.string.pain_joints);

                    break;
                case 38:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_gum,
                            R.string.pain_gum);

                    break;
                case 39:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_hemorrhoids,
                           R.string.pain_hemorrhoids);

                    break;
                case 8:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_shortness_of_breath,
                            R.string.discomfort_short_breathing);

                    break;
                case 37:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_varices,
                            R.string.pain_varices);

                    break;
                case 34:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_intimate_area,
                            R.string.pain_intimate_area);

                    break;
                case 40:

                    addSimpleItem(
                            dayInMillis,
                            32,
                            R.raw.icon_selected_discomfort_colic,
                           R.string.pain_colic);

                    break;
            }
        }
    }

    /**
     * Codes 1 to 7 each give one row under category code 19. The cases are not in numeric order: 3
     * is nausea and 2 heartburn, and 7 is bloating while 6 is diarrhoea.
     */
    private void addDigestion(long dayInMillis, @Nullable Digestion digestion) {
        if (digestion == null || digestion.isEmpty()) return;

        for (Integer type : digestion.getTypes()) {


            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            19,
                            R.raw.icon_selected_digestion_increased_appetite,
                            R.string.digestion_increased_appetite);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            19,
                            R.raw.icon_selected_digestion_nausea,
                            R.string.nausea);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            19,
                            R.raw.icon_selected_digestion_heartburn,
                            R.string.digestion_heartburn);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            19,
                            R.raw.icon_selected_digestion_constipation,
                           R.string.digestion_constipation);

                    break;
                case 5:

                    addSimpleItem(
                            dayInMillis,
                            19,
                            R.raw.icon_selected_digestion_flatulance,
                           R.string.digestion_flatulence);

                    break;

                case 7:

                    addSimpleItem(
                            dayInMillis,
                            19,
                            R.raw.icon_selected_digestion_bloating,
                            R.string.bloated);

                    break;


                case 6:

                    addSimpleItem(
                            dayInMillis,
                            19,
                            R.raw.icon_selected_digestion_diarreha,
                           R.string.digestion_diarrhea);

                    break;
            }
        }
    }

    /**
     * Codes 1 to 4 stand for a pill taken, taken late, missed or taken twice, one row each under
     * category code 9.
     */
    private void addOralContraceptives(long dayInMillis, @Nullable OralContraceptives oralContraceptives) {
        if (oralContraceptives == null || oralContraceptives.isEmpty()) return;

        for (Integer oralContraceptiveType : oralContraceptives.getTypes()) {



            switch (oralContraceptiveType) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            9,
                            R.raw.icon_selected_oral_contraceptives_taken,
                          R.string.oc_taken);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            9,
                            R.raw.icon_selected_oral_contraceptives_late,
                           R.string.oc_late);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            9,
                            R.raw.icon_selected_oral_contraceptives_missed,
                          R.string.oc_missed);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            9,
                            R.raw.icon_selected_oral_contraceptives_double,
                           R.string.oc_double);

                    break;
            }
        }
    }

    /**
     * Two separate lists share category code 10: protection codes 1 and 2, then sex-drive codes 1
     * and 2. The same code means different things in each list, so the list it comes from decides
     * the row. Each list is checked for null on its own, because passing the isEmpty check does
     * not show which list holds the data.
     */
    private void addIntercourse(long dayInMillis, @Nullable Intercourse intercourse) {
        if (intercourse == null || intercourse.isEmpty()) return;

        if (intercourse.getTypes() != null) {
            for (Integer type : intercourse.getTypes()) {
                switch (type) {


                    case 1:

                        addSimpleItem(
                                dayInMillis,
                                10,
                                R.raw.icon_selected_sex_protected,
                             R.string.intercourse_protected);

                        break;
                    case 2:
                        addSimpleItem(
                                dayInMillis,
                                10,
                                R.raw.icon_selected_sex_not_protected,
                               R.string.intercourse_unprotected);

                        break;
                }
            }
        }

        // Sex-drive rows always follow the protection rows, whatever order the entries were
        // recorded in.
        if (intercourse.getSexDrives() != null) {
            for (Integer sexDriveType : intercourse.getSexDrives()) {
                switch (sexDriveType) {
                    case 1:

                        addSimpleItem(
                                dayInMillis,
                                10,
                                R.raw.icon_selected_sex_high_sex_drive,
                                R.string.sex_drive_high);

                        break;
                    case 2:

                        addSimpleItem(
                                dayInMillis,
                                10,
                                R.raw.icon_selected_sex_low_sex_drive,
                               R.string.sex_drive_low);

                        break;
                }
            }
        }
    }

    /**
     * Results 1 and 2 map to positive and negative. The labels are shared with pregnancy tests, so
     * here the ovulation icons and category code 11 mark the rows.
     */
    private void addOvulationTests(long dayInMillis, @Nullable OvulationTest ovulationTest) {
        if (ovulationTest == null || ovulationTest.isEmpty()) return;

        for (Integer result : ovulationTest.getResults()) {


            switch (result) {
                case 1:
                    addSimpleItem(
                            dayInMillis,
                            11,
                            R.raw.icon_selected_ovulation_test_positive,
                           R.string.positive);

                    break;
                case 2:
                    addSimpleItem(
                            dayInMillis,
                            11,
                            R.raw.icon_selected_ovulation_test_negative,
                           R.string.negative);

                    break;
            }
        }
    }

    /**
     * Same result codes and labels as the ovulation tests, but with pregnancy test icons and
     * category code 12.
     */
    private void addPregnancyTests(long dayInMillis, @Nullable PregnancyTest pregnancyTest) {
        if (pregnancyTest == null || pregnancyTest.isEmpty()) return;

        for (Integer result : pregnancyTest.getResults()) {


            switch (result) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            12,
                            R.raw.icon_selected_pregnancy_test_positive,
                           R.string.positive);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            12,
                            R.raw.icon_selected_pregnancy_test_negative,
                            R.string.negative);

                    break;
            }
        }
    }

    /**
     * Codes 1 to 7 each give one row under category code 13; any other code is skipped.
     */
    private void addIllness(long dayInMillis, @Nullable Illness illness) {
        if (illness == null || illness.isEmpty()) return;

        for (Integer type : illness.getTypes()) {


            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            13,
                            R.raw.icon_selected_illness_fever,
                           R.string.fever);


                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            13,
                            R.raw.icon_selected_illness_cold,
                           R.string.cold);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            13,
                            R.raw.icon_selected_illness_flu,
                            R.string.flu);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            13,
                            R.raw.icon_selected_illness_migraine,
                            R.string.migraine);

                    break;
                case 5:

                    addSimpleItem(
                            dayInMillis,
                            13,
                            R.raw.icon_selected_illness_allergy,
                          R.string.allergy);

                    break;
                case 6:

                    addSimpleItem(
                            dayInMillis,
                            13,
                            R.raw.icon_selected_illness_injury,
                          R.string.injury);

                    break;
                case 7:

                    addSimpleItem(
                            dayInMillis,
                            13,
                            R.raw.icon_selected_illness_depression,
                           R.string.depression);


                    break;
            }
        }
    }

    /**
     * Codes 1 to 8 each give one row under category code 14. Code 8 uses the after_pill label with
     * the morning-after icon.
     */
    private void addMedication(long dayInMillis, @Nullable Medication medication) {
        if (medication == null || medication.isEmpty()) return;

        for (Integer type : medication.getTypes()) {


            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_thyroid_hormone,
                          R.string.thyroid_hormone);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_antidepressant,
                           R.string.antidepressant);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_antibiotic,
                         R.string.antibiotic);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_insulin,
                            R.string.insulin);

                    break;
                case 5:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_pain_killer,
                            R.string.pain_killer);

                    break;
                case 6:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_antiallergenic,
                           R.string.antiallergenic);

                    break;
                case 7:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_sleeping_pill,
                          R.string.sleeping_pill);

                    break;
                case 8:

                    addSimpleItem(
                            dayInMillis,
                            14,
                            R.raw.icon_selected_medication_morning_after_pill,
                            R.string.after_pill);

                    break;
            }
        }
    }

    /**
     * Unlike the other add methods there is no isEmpty check; each of the three lists is checked
     * for null and emptiness on its own. The code ranges do not overlap: injections use 1 to 2,
     * patches 11 to 14 and rings 21 to 24, each with its own category code (52, 53, 54). A code in
     * the wrong list matches no case and draws nothing.
     */
    private void addContraceptives(long dayInMillis, @Nullable Contraceptives contraceptives) {
        if (contraceptives == null) return;

        ArrayList<Integer> injections = contraceptives.getInjection();
        if (injections != null && !injections.isEmpty()) {
            for (Integer injection : injections) {
                switch (injection) {
                    case 1:
                        addSimpleItem(
                                dayInMillis,
                                52,
                                R.raw.icon_selected_injection_taken,
                                R.string.injection_taken);
                        break;
                    case 2:
                        addSimpleItem(
                                dayInMillis,
                                52,
                                R.raw.icon_selected_injection_missed,
                                R.string.injection_missed);
                        break;
                }
            }
        }

        // Patches and rings share the added, not added, removed and not removed labels, so only
        // the icon and category code tell their rows apart.
        ArrayList<Integer> patches = contraceptives.getPatch();
        if (patches != null && !patches.isEmpty()) {
            for (Integer patch : patches) {
                switch (patch) {
                    case 11:
                        addSimpleItem(
                                dayInMillis,
                                53,
                                R.raw.icon_selected_patch_added,
                                R.string.contraceptive_added);
                        break;
                    case 12:
                        addSimpleItem(
                                dayInMillis,
                                53,
                                R.raw.icon_selected_patch_not_aaded,
                                R.string.contraceptive_not_added);
                        break;
                    case 13:
                        addSimpleItem(
                                dayInMillis,
                                53,
                                R.raw.icon_selected_patch_removed,
                                R.string.contraceptive_removed);
                        break;
                    case 14:
                        addSimpleItem(
                                dayInMillis,
                                53,
                                R.raw.icon_selected_patch_not_removed,
                                R.string.contraceptive_not_removed);
                        break;
                }
            }
        }

        ArrayList<Integer> vaginalRings = contraceptives.getVaginalRing();
        if (vaginalRings != null && !vaginalRings.isEmpty()) {
            for (Integer vaginalRing : vaginalRings) {
                switch (vaginalRing) {
                    case 21:
                        addSimpleItem(
                                dayInMillis,
                                54,
                                R.raw.icon_selected_vagina_ring_added,
                                R.string.contraceptive_added);
                        break;
                    case 22:
                        addSimpleItem(
                                dayInMillis,
                                54,
                                R.raw.icon_selected_vagina_ring_not_added,
                                R.string.contraceptive_not_added);
                        break;
                    case 23:
                        addSimpleItem(
                                dayInMillis,
                                54,
                                R.raw.icon_selected_vagina_ring_removed,
                                R.string.contraceptive_removed);
                        break;
                    case 24:
                        addSimpleItem(
                                dayInMillis,
                                54,
                                R.raw.icon_selected_vagina_ring_not_removed,
                                R.string.contraceptive_not_removed);
                        break;
                }
            }
        }
    }

    /**
     * Adds the name of the day as a value row, then movement rows, then the kicking and hiccup
     * flags. The name row passes null as its unit, and TextView treats null text as empty, so no
     * unit is shown for it.
     */
    private void addBabyInfo(long dayInMillis, @Nullable MyBaby myBaby) {
        if (myBaby == null || myBaby.isEmpty()) return;

        if (!TextUtils.isEmpty(myBaby.getNameOfDay())) {
            String shortDayName = myBaby.getNameOfDay();
            // Keeps at most the first three characters: "Sunflower" becomes "Sun", while a
            // two-letter name stays as it is.
            shortDayName = shortDayName.substring(0, Math.min(3, shortDayName.length()));

            addRowItem(
                    dayInMillis,
                    36,
                    R.raw.icon_selected_name_of_day_home_full_circle,
                    R.string.name_of_the_day,
                    shortDayName,
                    null,
                    ContextCompat.getColor(context, R.color.name_of_day_text));
        }

        // Recognised movement codes are 1, 2, 3 and 5, mapped to none, not sure, few and many. Any
        // other code adds no row.
        if (myBaby.getMovements() != null) {
            for (Integer movement : myBaby.getMovements()) {


                switch (movement) {
                    case 2:
                        addSimpleItem(
                                dayInMillis,
                                31,
                                R.raw.icon_selected_movements_not_sure,
                                R.string.movement_not_sure);
                        break;
                    case 1:
                        addSimpleItem(
                                dayInMillis,
                                31,
                                R.raw.icon_selected_movements_none,
                               R.string.movement_none);
                        break;
                    case 3:
                        addSimpleItem(
                                dayInMillis,
                                31,
                                R.raw.icon_selected_movements_few,
                              R.string.movement_few);
                        break;
                    case 5:
                        addSimpleItem(
                                dayInMillis,
                                31,
                                R.raw.icon_selected_movements_many,
                             R.string.movement_many);
                        break;
                }
            }
        }

        // Kicking and hiccup are true or false flags rather than codes, so each adds at most one
        // row. Both use category code 31, the same as the movement rows.
        if (myBaby.isKicking()) {

            addSimpleItem(
                    dayInMillis,
                    31,
                    R.raw.icon_selected_movements_kicking,
                    R.string.movement_kicking);
        }
        if (myBaby.isHiccup()) {
            addSimpleItem(
                    dayInMillis,
                    31,
                    R.raw.icon_selected_movements_hiccup,
                    R.string.hiccup);
        }
    }

    /**
     * Shows the stored weight with the kilogram unit string; no unit preference is read, unlike
     * temperature. String.valueOf prints whatever getWeight returns, with no formatting. Category
     * code 35 is also the code that addVitamins passes.
     */
    private void addWeight(long dayInMillis, @Nullable Weight weight) {
        if (weight == null || weight.isEmpty()) return;

        addRowItem(
                dayInMillis,
                35,
                R.raw.icon_selected_my_weight_home_full_circle,
                R.string.my_weight,
                String.valueOf(weight.getWeight()),
                context.getString(R.string.weight_kg_unit),
                ContextCompat.getColor(context, R.color.weight_text)
        );
    }

    /**
     * Adds a single row whenever notes exist. The note text itself is not shown; only the notes
     * label and icon appear.
     */
    private void addNotes(long dayInMillis, @Nullable Notes notes) {
        if (notes == null || notes.isEmpty()) return;

        addSimpleItem(
                dayInMillis,
                15,
                R.raw.icon_selected_note,
               R.string.title_notes);
    }

    /**
     * Good and disturbed sleep are independent flags, so both rows can appear together. The hours
     * row is added when isHasSleepHours is true and is a value row with the sleep colour. All rows
     * carry category code 16.
     */
    private void addSleep(long dayInMillis, @Nullable Sleep sleep) {
        if (sleep == null || sleep.isEmpty()) return;

        if (sleep.isGoodSleep()) {
            addSimpleItem(
                    dayInMillis,
                    16,
                    R.raw.icon_selected_sleep_good,
                    R.string.sleep_good);
        }
        if (sleep.isDisturbedSleep()) {
            addSimpleItem(
                    dayInMillis,
                    16,
                    R.raw.icon_selected_sleep_disturbing,
                    R.string.disturbed_sleep);
        }
        if (sleep.isHasSleepHours()) {
            // Hours and minutes are padded to at least two digits: 7 and 5 become "07:05". The
            // pattern "00" only sets a minimum width, so a value of 125 would print as "125".
            addRowItem(
                    dayInMillis,
                    16,
                    R.raw.icon_selected_sleep_hours_home_full_circle,
                    R.string.title_sleep,
                    new DecimalFormat("00").format(sleep.getSleepHours()) + ":" + new DecimalFormat("00").format(sleep.getSleepMinutes()),
                    context.getString(R.string.sleep_hours_unit),
                    ContextCompat.getColor(context,R.color.sleep_text));

        }
    }

    /**
     * Eleven codes map to rows under category code 17. The cases are in no numeric order, and any
     * code without a case is skipped.
     */
    private void addEmotions(long dayInMillis, @Nullable Emotions emotions) {
        if (emotions == null || emotions.isEmpty()) return;

        for (Integer type : emotions.getTypes()) {


            switch (type) {


                case 9:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_stressed,
                            R.string.stressed);


                    break;
                case 12:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_powerless,
                            R.string.powerless);

                    break;
                case 8:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_irritable,
                            R.string.irritable);


                    break;
                case 7:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_sensitive,
                            R.string.sensitive);


                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_satisfied,
                            R.string.satisfied);


                    break;
                case 5:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_not_satisfied,
                            R.string.dissatisfied);


                    break;
                case 13:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_tired,
                            R.string.tired);


                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_happy,
                            R.string.happy);


                    break;
                case 10:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_anxious,
                            R.string.anxious);


                    break;
                case 6:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_sad,
                            R.string.sad);


                    break;
                case 14:

                    addSimpleItem(
                            dayInMillis,
                            17,
                            R.raw.icon_selected_emotions_pms,
                            R.string.pms);


                    break;
            }
        }
    }

    /**
     * One plain row whenever exams data exists, under category code 33; the exam details are not
     * shown.
     */
    private void addExams(long dayInMillis, @Nullable Exams exams) {
        if (exams == null || exams.isEmpty()) return;

        addSimpleItem(
                dayInMillis,
                33,
                R.raw.icon_selected_exams,
               R.string.exams);
    }

    /**
     * One plain row whenever ultrasound data exists, under category code 34; the details are not
     * shown.
     */
    private void addUltrasound(long dayInMillis, @Nullable Ultrasound ultrasound) {
        if (ultrasound == null || ultrasound.isEmpty()) return;

        addSimpleItem(
                dayInMillis,
                34,
                R.raw.icon_selected_ultrasound,
               R.string.ultrasound);
    }

    /**
     * Codes 1 and 2 map to a vitamin taken or missed, under category code 35, which addWeight also
     * passes.
     */
    private void addVitamins(long dayInMillis, @Nullable Vitamin vitamin) {
        if (vitamin == null || vitamin.isEmpty()) return;

        for (Integer type : vitamin.getTypes()) {
            switch (type) {


                case 1:


                    addSimpleItem(
                            dayInMillis,
                            35,
                            R.raw.icon_selected_vitamin_taken,
                           R.string.vitamin_taken);

                    break;
                case 2:


                    addSimpleItem(
                            dayInMillis,
                            35,
                            R.raw.icon_selected_vitamin_missed,
                            R.string.vitamin_missed);

                    break;
            }
        }
    }

    /**
     * Shows only pills marked as taken, each as a label row with its user-entered text and its
     * time. One Calendar from DateFormats.getCalendar is reused: only hour and minute are
     * overwritten for each pill, so the other fields keep whatever that call set, and formatTime
     * renders the result. Icon types 0 to 4 choose a shape; any other type skips the pill, time
     * included.
     */
    private void addPills(long dayInMillis, @Nullable Pills pills) {
        if (pills == null || pills.isEmpty()) return;

        Calendar calendar = DateFormats.getCalendar();
        for (Pills.Pill pill : pills.getPills()) {
            // Pills not taken produce no row and take no slot under the cap.
            if (!pill.isTaken()) continue;

            // The hour is set through HOUR_OF_DAY, so it is read as a 24-hour value: 14 and 30
            // give a time built from 14:30 on that calendar's day.
            calendar.set(Calendar.HOUR_OF_DAY, pill.getHour24Format());
            calendar.set(Calendar.MINUTE, pill.getMinute());
            String pillTime = DateFormats.formatTime(calendar.getTimeInMillis());


            switch (pill.getIconType()) {
                case 1:
                    // Pill rows go straight to addTextRow because the label is free text from the
                    // pill, not a string resource. All of them carry category code 51.
                    addTextRow(
                            dayInMillis,
                            51,
                            R.raw.icon_selected_other_pill_full_circle_round,
                            pill.getText(),
                            pillTime);
                    break;
                case 0:
                    addTextRow(
                            dayInMillis,
                            51,
                            R.raw.icon_selected_other_pill_full_circle_oval,
                            pill.getText(),
                            pillTime);
                    break;
                case 3:
                    addTextRow(
                            dayInMillis,
                            51,
                            R.raw.icon_selected_other_pill_full_circle_oval_stroke,
                            pill.getText(),
                            pillTime);
                    break;
                case 2:
                    addTextRow(
                            dayInMillis,
                            51,
                            R.raw.icon_selected_other_pill_full_circle_rombus,
                            pill.getText(),
                            pillTime);
                    break;
                case 4:
                    addTextRow(
                            dayInMillis,
                            51,
                            R.raw.icon_selected_other_pill_full_circle_round_cross,
                            pill.getText(),
                            pillTime);
                    break;
            }
        }
    }

    /**
     * Codes 1 to 4 map to endurance sports, weight training, meditation and yoga, one row each
     * under category code 18.
     */
    private void addActivities(long dayInMillis, @Nullable Activities activities) {
        if (activities == null || activities.isEmpty()) return;

        for (Integer type : activities.getTypes()) {


            switch (type) {
                case 1:

                    addSimpleItem(
                            dayInMillis,
                            18,
                            R.raw.icon_selected_activity_endurance_sports,
                           R.string.endurance_sports);

                    break;
                case 2:

                    addSimpleItem(
                            dayInMillis,
                            18,
                            R.raw.icon_selected_activity_weight_training,
                            R.string.weight_training);

                    break;
                case 3:

                    addSimpleItem(
                            dayInMillis,
                            18,
                            R.raw.icon_selected_activity_meditation,
                            R.string.meditation);

                    break;
                case 4:

                    addSimpleItem(
                            dayInMillis,
                            18,
                            R.raw.icon_selected_activity_yoga,
                           R.string.yoga);

                    break;
            }
        }
    }

    /**
     * Turns a label resource into text and builds an icon-and-label row with no time, so the time
     * view in createSimpleView is left as the layout defines it.
     */
    private void addSimpleItem(long dayInMillis, int recordType, int iconResId, int value) {
        if (context == null) return;

        addTextRow(dayInMillis, recordType, iconResId, context.getString(value), null);
    }

    /**
     * Builds a value row: textId1 is the string resource for the caption, textRow1 the value and
     * textRow2 the unit, both drawn in textColor. Taps go to dispatchItemClick with the category
     * code.
     */
    private void addRowItem(long dayInMillis,
                            int recordType,
                            int iconResId,
                            int textId1,
                            String textRow1,
                            String textRow2,
                            int textColor) {
        // Guards against a call before any render has stored a container.
        if (container == null) return;

        View view = createRowView(iconResId, textId1, textRow1, textRow2, textColor);
        if (view == null) return;

        // The listener is checked now, not at tap time, so a row built without a listener never
        // becomes clickable. The lambda still reads the field again when tapped.
        if (listener != null) {
            view.setOnClickListener(it -> dispatchItemClick(recordType, dayInMillis, it));
        }

        // Appending raises the child count that renderWithLimit compares against its cap.
        container.addView(view);
    }

    /**
     * Builds an icon-and-label row with an optional time. Coded signals reach it through
     * addSimpleItem and pills call it directly. Taps go to dispatchDayClick.
     */
    private void addTextRow(long dayInMillis, int recordType, int iconResId, String value, String time) {
        if (container == null) return;

        View view = createSimpleView(iconResId, value, time);
        if (view == null) return;

        if (listener != null) {
            view.setOnClickListener(it -> dispatchDayClick(recordType, dayInMillis, it));
        }

        container.addView(view);
    }

    /**
     * Inflates the small or full binding without a parent, fills in the icon, value, unit and
     * caption, and returns an inner view of it for the caller to append. The field names differ by
     * layout: the caption goes into valueText2 in the small layout and into unitText in the full
     * one, while value and unit use subtitleText and titleText in both.
     */
    private View createRowView(int iconResId, int textId1, String textRow1, String textRow2, int textColor) {
        if (context == null) return null;

        View bodySignalView;
        if (compactLayout) {
            ItemAddedBodySignalSmallBinding binding = ItemAddedBodySignalSmallBinding.inflate(LayoutInflater.from(context));
            // The icon is always an R.raw resource id passed down by the add methods.
            ImageLoader.loadFallbackImage(binding.icon, iconResId);
            binding.subtitleText.setText(textRow1);
            binding.titleText.setText(textRow2);
            binding.subtitleText.setTextColor(textColor);
            binding.titleText.setTextColor(textColor);
            binding.valueText2.setText(textId1);
            bodySignalView = binding.container2;
        } else {
            ItemAddedBodySignalBinding binding = ItemAddedBodySignalBinding.inflate(LayoutInflater.from(context));
            ImageLoader.loadFallbackImage(binding.iconImage, iconResId);
            binding.subtitleText.setText(textRow1);
            binding.titleText.setText(textRow2);
            binding.subtitleText.setTextColor(textColor);
            binding.titleText.setTextColor(textColor);
            binding.unitText.setText(textId1);
            bodySignalView = binding.rightLayout;
        }

        return bodySignalView;
    }

    /**
     * Uses the same two layouts as createRowView but hides the value block (container1 or
     * leftLayout) and puts the label where the caption goes. The time view is made visible only
     * for non-empty text. For a null or empty time it keeps whatever visibility the layout file
     * gives it.
     */
    private View createSimpleView(int iconResId, String textValue, String time) {
        if (context == null) return null;

        View bodySignalView;
        if (compactLayout) {
            ItemAddedBodySignalSmallBinding binding = ItemAddedBodySignalSmallBinding.inflate(LayoutInflater.from(context));
            ImageLoader.loadFallbackImage(binding.icon, iconResId);
            // Hiding the value block leaves only the icon, the label and the optional time in the
            // row.
            binding.container1.setVisibility(View.GONE);
            binding.valueText2.setText(textValue);
            if (!TextUtils.isEmpty(time)) {
                binding.valueText1.setVisibility(View.VISIBLE);
                binding.valueText1.setText(time);
            }
            bodySignalView = binding.container2;
        } else {
            ItemAddedBodySignalBinding binding = ItemAddedBodySignalBinding.inflate(LayoutInflater.from(context));
            ImageLoader.loadFallbackImage(binding.iconImage, iconResId);
            binding.leftLayout.setVisibility(View.GONE);
            binding.unitText.setText(textValue);
            if (!TextUtils.isEmpty(time)) {
                binding.valueText.setVisibility(View.VISIBLE);
                binding.valueText.setText(time);
            }
            bodySignalView = binding.rightLayout;
        }

        return bodySignalView;
    }

    /**
     * Forwards a tap on a value row as onItemClicked. The tapped view is passed in but not read.
     */
    private void dispatchItemClick(int recordType, long dayInMillis, @NonNull View view) {
        if (listener != null) {
            listener.onItemClicked(recordType, dayInMillis);
        }
    }

    /**
     * Forwards a tap on a label row. It also calls onItemClicked with the category code, so both
     * kinds of row reach the listener the same way.
     */
    private void dispatchDayClick(int recordType, long dayInMillis, @NonNull View view) {
        if (listener != null) {
            listener.onItemClicked(recordType, dayInMillis);
        }
    }
}

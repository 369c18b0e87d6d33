/*
 * Draws a grid of per-day markers: setData copies the day records into column order and stores
 * which signals and pill names get rows, then asks for a new layout and a redraw. onMeasure sizes
 * the view from the day count and from rowCount, and onDraw walks the same signal list in the same
 * order, handing each row to drawRow. drawRow visits every day column and asks textFor first,
 * falling back to iconFor, so a cell shows either a value or an icon, never both. Column centres
 * follow startMargin + index * gridWidth, the same spacing DayNumbersView uses.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;

import com.tormezo.menstrualcycletfapp.stm.model.Contraceptives;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Rows of signal markers under the day numbers: one row per signal in the order and with the row
 * counts GraphicalCycleLegendView uses for its labels (three rows for the ultrasound, one per pill
 * name), and one icon per day column where that day holds the signal.
 */
public class CycleMarkersView extends View {
    /**
     * Horizontal offset of the first day column's centre, and also the blank space kept after the
     * last column in onMeasure.
     */
    private final int startMargin;
    /**
     * Width of one day column in pixels; also the height of each marker row, so every marker sits
     * in a square cell.
     */
    private final int gridWidth;
    private final int iconSize;
    private final Paint textPaint = new Paint();
    private final SymptomIconProvider iconProvider;

    /**
     * Day records in ascending key order of the map given to setData; the list index is the column
     * index, so position alone decides where a day is drawn.
     */
    private final List<DayRecord> days = new ArrayList<>();
    /**
     * Signal ids in the order their rows are stacked top to bottom; ids that rowCount and onDraw
     * do not recognise get no row.
     */
    private List<Integer> signals = new ArrayList<>();
    /**
     * Pill names, one row each under signal 51, in list order; a day's pill is matched to its row
     * by exact name.
     */
    private List<String> pills = new ArrayList<>();

    public CycleMarkersView(Context context, int startMargin, int gridWidth) {
        super(context);
        this.startMargin = startMargin;
        this.gridWidth = gridWidth;
        // Integer division: a gridWidth of 30 gives 20-pixel icons, and 31 also gives 20 (62 / 3).
        this.iconSize = gridWidth * 2 / 3;
        this.iconProvider = new SymptomIconProvider(context);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 9 dp text for the values from textFor, centred horizontally on the column x.
        textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 9));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark2));
    }

    /**
     * Replaces all data at once. Every value in sortedDayRecords must be a DayRecord or the cast
     * throws ClassCastException, and signals must hold Integers because rowCount and onDraw unbox
     * each element. A null signals list gives zero rows and zero height; a null pills list drops
     * only the pill rows.
     */
    public void setData(AppCompatActivity activity, TreeMap sortedDayRecords, List signals, List pills) {
        days.clear();
        for (Object value : sortedDayRecords.values()) {
            days.add((DayRecord) value);
        }
        this.signals = signals != null ? signals : new ArrayList<>();
        this.pills = pills != null ? pills : new ArrayList<>();
        // Height depends on the row count and width on the day count, so the view must be measured
        // again, not only redrawn.
        requestLayout();
        postInvalidate();
    }

    /**
     * Counts rows exactly as onDraw stacks them. The two must stay in step, or the measured height
     * clips the last rows or leaves empty space. Example: signals [34, 51, 2, 99] with two pill
     * names gives 3 + 2 + 1 + 0 = 6 rows.
     */
    private int rowCount() {
        int rows = 0;
        for (int id : signals) {
            if (id == 34) rows += 3;
            else if (id == 51) rows += pills.size();
            else if (hasRow(id)) rows++;
        }
        return rows;
    }

    /**
     * Single-row signal ids. 34 and 51 are absent because rowCount and onDraw handle them before
     * calling this. Adding an id here without a case in textFor or iconFor yields a row that stays
     * empty.
     */
    private static boolean hasRow(int id) {
        return (id >= 2 && id <= 19) || id == 31 || id == 32 || id == 33 || id == 36
                || id == 52 || id == 53 || id == 54 || id == 71 || id == 72;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rows are centred at half a cell, then one cell apart: with gridWidth 30 the centres fall
        // at 15, 45, 75 and so on.
        float rowY = gridWidth / 2f;
        for (int id : signals) {
            if (id == 34) {
                // Sub-row 0 holds the ultrasound icon, 1 the baby weight and 2 the baby size, as
                // read by textFor.
                for (int row = 0; row < 3; row++) {
                    drawRow(canvas, id, row, null, rowY);
                    rowY += gridWidth;
                }
            } else if (id == 51) {
                // With no pill names there are no rows for signal 51, even if days hold pills.
                for (String pill : pills) {
                    drawRow(canvas, id, 0, pill, rowY);
                    rowY += gridWidth;
                }
            } else if (hasRow(id)) {
                drawRow(canvas, id, 0, null, rowY);
                rowY += gridWidth;
            }
        }
    }

    /**
     * Draws one row across all days. subRow selects the ultrasound line and pillName selects the
     * pill row; other ids ignore both.
     */
    private void drawRow(Canvas canvas, int id, int subRow, String pillName, float rowY) {
        for (int i = 0; i < days.size(); i++) {
            DayRecord record = days.get(i);
            // A null record leaves its column blank, but i still advances, so later days keep
            // their positions.
            if (record == null) continue;
            float x = startMargin + i * gridWidth;
            String text = textFor(id, subRow, record);
            if (text != null) {
                // ascent is negative, so subtracting half of descent + ascent moves the baseline
                // down until the text's visual middle sits on rowY.
                canvas.drawText(text, x, rowY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
                continue;
            }
            Drawable icon = iconFor(id, subRow, pillName, record);
            if (icon != null) {
                // Square bounds of iconSize centred on the cell: with iconSize 20, half is 10 and
                // the icon spans x - 10 to x + 10.
                int half = iconSize / 2;
                icon.setBounds((int) x - half, (int) rowY - half, (int) x + half, (int) rowY + half);
                icon.draw(canvas);
            }
        }
    }

    /**
     * Rows that show a value rather than an icon: sleep time, own weight and the baby's weight and
     * size of the ultrasound.
     */
    private String textFor(int id, int subRow, DayRecord record) {
        // A null result means the cell falls back to iconFor, not that nothing is drawn.
        switch (id) {
            case 16:
                // A sleep entry of 0 hours and 0 minutes counts as no entry. Otherwise only whole
                // hours are printed, so 0 h 45 min shows as 0h.
                if (record.getSleep() == null || record.getSleep().getSleepHours() + record.getSleep().getSleepMinutes() == 0) return null;
                return record.getSleep().getSleepHours() + "h";
            case 72:
                // A weight of zero or below counts as not recorded; the float is printed with
                // String.valueOf, for example 62.5.
                return record.getWeight() != null && record.getWeight().getWeight() > 0 ? String.valueOf(record.getWeight().getWeight()) : null;
            case 34:
                // Sub-row 0 returns null so that iconFor draws the ultrasound icon there.
                if (record.getUltrasound() == null || subRow == 0) return null;
                float value = subRow == 1 ? record.getUltrasound().getBabyWeight() : record.getUltrasound().getBabySize();
                return value > 0 ? String.valueOf(value) : null;
            default:
                return null;
        }
    }

    /**
     * Only the first code of a multi-value list picks the icon. Null and empty lists both give
     * null, and the caller then draws nothing.
     */
    private static Integer first(List<Integer> values) {
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    private Drawable iconFor(int id, int subRow, String pillName, DayRecord record) {
        Integer code = null;
        // Read once up front for the injection, patch and ring cases, each of which takes the
        // first code from its own list.
        Contraceptives contraceptives = record.getContraceptives();
        switch (id) {
            case 2:
                if (record.getCervicalMucus() != null) code = first(record.getCervicalMucus().getTypes());
                return code != null ? iconProvider.getCervicalMucusIcon(code) : null;
            case 3:
                if (record.getCervicalPosition() != null) code = first(record.getCervicalPosition().getTypes());
                return code != null ? iconProvider.getCervixIcon(code) : null;
            case 4:
                if (record.getTemperatureInterference() != null) code = first(record.getTemperatureInterference().getTypes());
                return code != null ? iconProvider.getLifestyleIcon(code) : null;
            case 5:
                // Spotting needs both a flow code and a colour code; if either list is empty, no
                // icon is drawn.
                if (record.getSpotting() == null) return null;
                Integer flow = first(record.getSpotting().getTypes());
                Integer color = first(record.getSpotting().getColors());
                return flow != null && color != null ? iconProvider.getSpottingIcon(flow, color) : null;
            case 6:
                if (record.getPeriodStrength() != null) code = first(record.getPeriodStrength().getTypes());
                return code != null ? iconProvider.getPeriodIcon(code) : null;
            case 7:
                if (record.getHygieneProducts() != null) code = first(record.getHygieneProducts().getTypes());
                return code != null ? iconProvider.getHygieneIcon(code) : null;
            case 8:
                return iconProvider.getPainRecordIcon(record.getPain(), true, true, true);
            case 9:
                if (record.getOralContraceptives() != null) code = first(record.getOralContraceptives().getTypes());
                return code != null ? iconProvider.getOralContraceptiveIcon(code) : null;
            case 10:
                return record.getIntercourse() != null ? iconProvider.getIntercourseIcon(record.getIntercourse(), true, true) : null;
            case 11:
                if (record.getOvulationTest() != null) code = first(record.getOvulationTest().getResults());
                return code != null ? iconProvider.getOvulationTestIcon(code) : null;
            case 12:
                if (record.getPregnancyTest() != null) code = first(record.getPregnancyTest().getResults());
                return code != null ? iconProvider.getPregnancyTestIcon(code) : null;
            case 13:
                if (record.getIllness() != null) code = first(record.getIllness().getTypes());
                return code != null ? iconProvider.getIllnessIcon(code) : null;
            case 14:
                if (record.getMedication() != null) code = first(record.getMedication().getTypes());
                return code != null ? iconProvider.getMedicationIcon(code) : null;
            case 15:
                // Notes and signal 36 share the note icon; a null or empty text counts as no
                // entry.
                return record.getNotes() != null && !TextUtils.isEmpty(record.getNotes().getText()) ? iconProvider.getNoteIcon() : null;
            case 36:
                return record.getMyBaby() != null && !TextUtils.isEmpty(record.getMyBaby().getNameOfDay()) ? iconProvider.getNoteIcon() : null;
            case 17:
                if (record.getEmotions() != null) code = first(record.getEmotions().getTypes());
                return code != null ? iconProvider.getEmotionIcon(code) : null;
            case 18:
                if (record.getActivities() != null) code = first(record.getActivities().getTypes());
                return code != null ? iconProvider.getActivityIcon(code) : null;
            case 19:
                if (record.getDigestion() != null) code = first(record.getDigestion().getTypes());
                return code != null ? iconProvider.getDigestionIcon(code) : null;
            case 31:
                return record.getMyBaby() != null ? iconProvider.getBabyMovementIcon(record.getMyBaby()) : null;
            case 32:
                if (record.getPain() != null) code = first(record.getPain().getDiscomforts());
                return code != null ? iconProvider.getDiscomfortIcon(code) : null;
            case 33:
                return record.getExams() != null ? iconProvider.getExamsIcon() : null;
            case 34:
                return record.getUltrasound() != null ? iconProvider.getUltrasoundIcon() : null;
            case 51:
                // Only taken pills whose text equals this row's name match. TextUtils.equals also
                // treats two nulls as equal, and the first match supplies the icon.
                if (record.getPills() == null || record.getPills().isEmpty()) return null;
                for (Pills.Pill pill : record.getPills().getPills()) {
                    if (pill.isTaken() && TextUtils.equals(pill.getText(), pillName)) {
                        return iconProvider.getOtherPillIcon(pill.getIconType());
                    }
                }
                return null;
            case 52:
                if (contraceptives != null) code = first(contraceptives.getInjection());
                return code != null ? iconProvider.getInjectionIcon(code) : null;
            case 53:
                if (contraceptives != null) code = first(contraceptives.getPatch());
                return code != null ? iconProvider.getPatchIcon(code) : null;
            case 54:
                if (contraceptives != null) code = first(contraceptives.getVaginalRing());
                return code != null ? iconProvider.getVaginalRingIcon(code) : null;
            case 71:
                if (record.getVitamin() != null) code = first(record.getVitamin().getTypes());
                return code != null ? iconProvider.getVitaminIcon(code) : null;
            default:
                return null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The last column centre sits at startMargin + (n - 1) * gridWidth, and another
        // startMargin follows it. Example: 28 days, gridWidth 30 and startMargin 20 give 30 * 27 +
        // 40 = 850; no days gives 40.
        int width = gridWidth * Math.max(days.size() - 1, 0) + 2 * startMargin;
        // Height ignores heightMeasureSpec and is one cell per row. Width goes through
        // resolveSize, so an exact parent size replaces it and an at-most limit caps it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), gridWidth * rowCount());
    }
}

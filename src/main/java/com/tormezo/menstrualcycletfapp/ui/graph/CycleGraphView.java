/*
 * Draws a day-by-row symptom chart: each day in the records map gets one column, and each enabled
 * type code gets one or more rows of icons, badges or value text. setData stores the data and
 * schedules a redraw. onMeasure turns the type list and pill names into a row count and a height.
 * onDraw walks the days and the types in order, draws each cell, and records tappable regions in
 * hitAreas. A confirmed single tap is matched against those regions and opens a popup card of
 * icons or a dialog of notes, ultrasound or exam details, built from the same day record.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.tormezo.menstrualcycletfapp.stm.model.Activities;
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
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.stm.model.Sleep;
import com.tormezo.menstrualcycletfapp.stm.model.Spotting;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.stm.model.Ultrasound;
import com.tormezo.menstrualcycletfapp.stm.model.Vitamin;
import com.tormezo.menstrualcycletfapp.stm.model.Weight;
import com.tormezo.paula.R;
import com.google.android.flexbox.FlexboxLayout;

import app.common.AppConfig;
import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.TypefaceCache;

import app.databinding.ChartExamsDialogBinding;
import app.databinding.ChartSignalIconDialogBinding;
import app.databinding.ChartSymptomDialogBinding;
import app.databinding.ChartUltrasoundDialogBinding;

import shape.CircleShape;
import target.PointTarget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Custom View whose columns are days and whose rows follow the order of the enabled type codes;
 * every cell is a columnWidth by columnWidth square, so columnWidth also serves as the row height.
 */
public class CycleGraphView extends View {

    /**
     * Number of horizontal rows, computed only in onMeasure and read by onDraw for the grid lines;
     * it stays 0 until the first measure pass.
     */
    private int rowCount;
    private Paint labelPaint;
    private Paint gridPaint;
    /**
     * Field initializers such as this one run after super(context) has returned, so getContext()
     * already returns the constructor's context here.
     */
    private final int gridColor = ContextCompat.getColor(getContext(), R.color.bg_graph_grid);
    /**
     * Side of the square each icon is drawn into, centered on the cell's center point.
     */
    private int iconSize = DisplayUtils.dpToPx(getContext(), 22);
    // labels paint
    private Paint countPaint;
    /**
     * Text size of the "+n" badge label; onDraw also uses it for the baseline offset of the
     * sleep-time badge, even though that text is drawn at tinyTextSize.
     */
    private int countTextSize = DisplayUtils.dpToPx(getContext(), 6);
    /**
     * White fill drawn under each badge so the count stays readable over the icon beneath it.
     */
    private Paint countBackgroundPaint;
    /**
     * Radius of the badge circle; the badge center is kept this far plus spacing in from the
     * cell's top-right (or, for sleep, bottom-right) corner.
     */
    private int countCircleRadius = DisplayUtils.dpToPx(getContext(), 5);
    private final int countTextColor = ContextCompat.getColor(getContext(), R.color.chart_text_temp_interference);
    // values paint
    private final int sleepTextColor = ContextCompat.getColor(getContext(), R.color.chart_text_sleep);
    private final int weightTextColor = ContextCompat.getColor(getContext(), R.color.chart_text_my_weight);
    private final int ultrasoundTextColor = ContextCompat.getColor(getContext(), R.color.chart_text_ultrasound);
    private final int dayNameTextColor = ContextCompat.getColor(getContext(), R.color.chart_text_name_of_day);
    /**
     * Shared paint for every value text (weight, sleep, baby size and weight, name of day); each
     * drawing method sets its own size and color before use, because a previous call leaves its
     * settings behind.
     */
    private Paint valuePaint;
    /**
     * The four value sizes are picked by text length: short values (two characters or fewer) use
     * mediumTextSize for the number and largeTextSize for the unit, longer ones use largeTextSize
     * minus spacing and smallTextSize.
     */
    private int largeTextSize = DisplayUtils.dpToPx(getContext(), 7);
    private int mediumTextSize = DisplayUtils.dpToPx(getContext(), 11);
    private int smallTextSize = DisplayUtils.dpToPx(getContext(), 4);
    private int tinyTextSize = DisplayUtils.dpToPx(getContext(), 3);
    /**
     * Scratch Rect reused by every getTextBounds call; a width must be read from it before the
     * next measurement overwrites it.
     */
    private Rect textBounds;
    /**
     * Gap between number and unit, badge inset from the cell edge, and the extra pixels added to
     * the measured height so the last grid line is not clipped.
     */
    private final int spacing = DisplayUtils.dpToPx(getContext(), 1);

    /**
     * Width of one day column and height of one row; the constructor sets it and it is never
     * changed afterwards.
     */
    private int columnWidth;
    /**
     * Day records keyed by a 1-based day index; onDraw looks up keys 1 to size(), so a map with
     * keys {1, 2, 5} has size 3 and only days 1 and 2 are drawn.
     */
    private TreeMap records;
    /**
     * Fallback icon used whenever the icon provider returns null for a code, so every non-empty
     * cell still shows something.
     */
    private Drawable doneIcon;
    private SymptomIconProvider iconProvider;
    private GestureDetectorCompat gestureDetector;

    /**
     * Integer type codes; their order sets the order of the rows from top to bottom, and codes 34
     * and 51 take more than one row.
     */
    private List enabledTypes = new ArrayList<>();
    /**
     * Names of the pills, one row each under type 51; onDraw and onMeasure both iterate over it,
     * so its size must not change between measure and draw.
     */
    private List pillNames = new ArrayList<>();
    /**
     * Tap targets rebuilt on every onDraw; handleTap reads them, so they always describe the last
     * frame drawn.
     */
    private List hitAreas = new ArrayList<>();
    /**
     * Activity that popups and dialogs are shown on; while it is null, taps find their region but
     * open nothing.
     */
    private androidx.appcompat.app.AppCompatActivity hostActivity;
    /**
     * X position of the first day's center; day i is centered at originX + (i - 1) * columnWidth.
     */
    private int originX;

    /**
     * Takes its layout geometry up front; data arrives later through setData, and until then
     * onDraw only draws grid lines.
     */
    public CycleGraphView(Context context, int originX, int columnWidth) {
        super(context);

        this.originX = originX;
        this.columnWidth = columnWidth;

        initPaints();
    }

    /**
     * Builds the paints, the tinted fallback icon, the icon provider and the gesture detector
     * once, so onDraw allocates none of them per frame.
     */
    private void initPaints() {
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 11));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));
        labelPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        // Thin stroke used for the horizontal row separators drawn by drawGridLine.
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 0.5f));
        gridPaint.setColor(gridColor);

        doneIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_done_white_18dp);
        // mutate() gives this drawable its own state, so the MULTIPLY tint applies to this copy
        // and not to other drawables loaded from the same resource.
        doneIcon.mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_dark), PorterDuff.Mode.MULTIPLY);

        countPaint = new Paint();
        countPaint.setAntiAlias(true);
        countPaint.setTextSize(countTextSize);
        // Center alignment lets the badge text be drawn at the circle's center x without measuring
        // its width.
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        countBackgroundPaint = new Paint();
        countBackgroundPaint.setStyle(Paint.Style.FILL);
        countBackgroundPaint.setColor(Color.WHITE);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(largeTextSize);
        // Left alignment means every value method measures its text and computes the left x itself
        // in order to center it on the cell.
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        iconProvider = new SymptomIconProvider(getContext());
        textBounds = new Rect();

        // Taps reach handleTap through TapListener, which this detector calls from onTouchEvent.
        gestureDetector = new GestureDetectorCompat(getContext(), new TapListener());
    }

    /**
     * Replaces the data shown by the chart; only a redraw is scheduled here, so the row count and
     * height change only after the next measure pass.
     */
    public void setData(androidx.appcompat.app.AppCompatActivity hostActivity, TreeMap records, List enabledTypes, List pillNames) {
        this.hostActivity = hostActivity;
        this.records = records;

        this.enabledTypes = enabledTypes;
        // A null type list becomes empty, so onDraw and onMeasure can iterate and query it without
        // a null check; pillNames is stored as given.
        if (enabledTypes == null) {
            this.enabledTypes = new ArrayList();
        }
        this.pillNames = pillNames;

        // postInvalidate queues the redraw on the UI thread, so this method may also be called
        // from another thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing first keeps regions from a previous frame, possibly for other data, from
        // answering taps.
        hitAreas.clear();

        if (records != null) {
            // Days run from key 1 to records.size(); a missing key just leaves that column empty.
            for (int i = 1; i <= records.size(); i++) {
                DayRecord dayRecord = (DayRecord) records.get(i);
                if (dayRecord != null) {
                    // Despite its name, cellLeft is the cell's horizontal center: every helper
                    // places icons and text symmetrically around it. With originX 30 and
                    // columnWidth 60, day 3 is centered at 30 + 2 * 60 = 150.
                    float cellLeft = originX + (i - 1) * columnWidth;
                    // drawY is the vertical center of the current row, starting at half a column
                    // (30 for columnWidth 60) and moving down one columnWidth per row.
                    float drawY = columnWidth / 2f;

                    // Row order follows enabledTypes, so the same code list must feed onMeasure;
                    // otherwise rows and grid lines no longer line up.
                    for (Object obj : enabledTypes) { // draw necessary Icons with labels(optional)
                        int type = (int) obj;
                        // Cleared only for codes the switch does not know, so those draw nothing
                        // and the next type is drawn in the same row.
                        boolean shouldIncrement = true;
                        switch (type) {
                            case 13:
                                drawIllness(canvas, cellLeft, drawY, dayRecord.getIllness(), i);
                                break;
                            case 14:
                                drawMedication(canvas, cellLeft, drawY, dayRecord.getMedication(), i);
                                break;
                            case 19:
                                drawDigestion(canvas, cellLeft, drawY, dayRecord.getDigestion(), i);
                                break;
                            case 16:
                                drawSleep(canvas, cellLeft, drawY, dayRecord.getSleep());
                                break;
                            case 72:
                                drawWeight(canvas, cellLeft, drawY, dayRecord.getWeight());
                                break;
                            case 15:
                                drawNotes(canvas, cellLeft, drawY, dayRecord.getNotes(), i);
                                break;
                            case 12:
                                drawPregnancyTest(canvas, cellLeft, drawY, dayRecord);
                                break;
                            case 31:
                                drawMyBaby(canvas, cellLeft, drawY, dayRecord.getMyBaby(), i);
                                break;
                            case 32:
                                drawDiscomforts(canvas, cellLeft, drawY, dayRecord.getPain(), i);
                                break;
                            case 34:
                                // ultrasound uses three rows: icon, baby weight, baby size
                                drawUltrasoundOthers(canvas, cellLeft, drawY, dayRecord.getUltrasound(), i);
                                // Ultrasound moves drawY down twice here and once more after the
                                // switch, for three rows in total, which matches the two extra
                                // rows onMeasure adds for code 34.
                                drawY += columnWidth;
                                drawBabyWeight(canvas, cellLeft, drawY, dayRecord.getUltrasound());
                                drawY += columnWidth;
                                drawBabySize(canvas, cellLeft, drawY, dayRecord.getUltrasound());
                                break;
                            case 71:
                                drawVitamin(canvas, cellLeft, drawY, dayRecord.getVitamin(), i);
                                break;
                            case 10:
                                drawIntercourse(canvas, cellLeft, drawY, dayRecord, i);
                                break;
                            case 33:
                                drawExams(canvas, cellLeft, drawY, dayRecord.getExams(), i);
                                break;
                            case 6:
                                drawPeriodStrength(canvas, cellLeft, drawY, dayRecord.getPeriodStrengthType());
                                break;
                            case 5:
                                drawSpotting(canvas, cellLeft, drawY, dayRecord.getSpotting());
                                break;
                            case 2:
                                drawCervicalMucus(canvas, cellLeft, drawY, dayRecord.getCervicalMucusType());
                                break;
                            case 3:
                                drawCervicalPosition(canvas, cellLeft, drawY, dayRecord.getCervicalPositionType());
                                break;
                            case 11:
                                drawOvulationTest(canvas, cellLeft, drawY, dayRecord);
                                break;
                            case 8:
                                drawPain(canvas, cellLeft, drawY, dayRecord, i);
                                break;
                            case 9:
                                drawOralContraceptives(canvas, cellLeft, drawY, dayRecord, i);
                                break;
                            case 52:
                                // The injection, vaginal ring and patch rows all read the same
                                // Contraceptives object; each helper checks only its own list.
                                drawInjection(canvas, cellLeft, drawY, dayRecord.getContraceptives());
                                break;
                            case 54:
                                drawVaginalRing(canvas, cellLeft, drawY, dayRecord.getContraceptives());
                                break;
                            case 53:
                                drawPatch(canvas, cellLeft, drawY, dayRecord.getContraceptives());
                                break;
                            case 17:
                                drawEmotions(canvas, cellLeft, drawY, dayRecord.getEmotions(), i);
                                break;
                            case 18:
                                drawActivities(canvas, cellLeft, drawY, dayRecord.getActivities(), i);
                                break;
                            case 4:
                                drawTemperatureInterference(canvas, cellLeft, drawY, dayRecord.getTemperatureInterference(), i);
                                break;
                            case 7:
                                drawHygieneProducts(canvas, cellLeft, drawY, dayRecord.getHygieneProducts(), i);
                                break;
                            case 51:
                                // one row per pill name
                                for (Object objStr : pillNames) {
                                    String pillName = (String) objStr;
                                    drawPills(canvas, cellLeft, drawY, dayRecord.getPills(), pillName);
                                    drawY += columnWidth;
                                }
                                // Undoes the last loop step, because shouldIncrement adds one more
                                // row after the switch. With three pill names that is 3 - 1 + 1 =
                                // 3 rows; with none it is 0 - 1 + 1 = 0 rows, matching onMeasure's
                                // rowCount-- for an empty list.
                                drawY -= columnWidth;
                                break;
                            case 36:
                                drawNameOfDay(canvas, cellLeft, drawY, dayRecord.getMyBaby(), i);
                                break;
                            // An unknown code leaves drawY in place.
                            default:
                                shouldIncrement = false;
                                break;
                        }
                        if (shouldIncrement) {
                            drawY += columnWidth;
                        }
                    }
                }
            }
        }

        int y = columnWidth; // Draw horizontal grid lines
        // One line under each row: for columnWidth 60 and rowCount 3 the lines sit at y = 60, 120
        // and 180, inside a view measured as 180 + spacing tall.
        for (int i = 0; i < rowCount; i++) {
            drawGridLine(canvas, y);
            y += columnWidth;
        }
    }

    /**
     * Draws the weight as a number followed by the unit string, both centered together on the
     * cell; an empty or missing weight leaves the cell blank.
     */
    private void drawWeight(Canvas canvas, float cellLeft, float centerY, Weight weight) {
        if (weight == null || weight.isEmpty()) {
            return;
        }
        float weightValue = weight.getWeight();

        // Up to two decimals, with trailing zeros dropped: 70.0 gives "70", 62.5 gives "62.5", and
        // 62.456 is rounded to two places.
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String weightText = decimalFormat.format(weightValue);
        String unitText = getContext().getString(R.string.weight_kg_unit);

        // The text length picks the sizes: "70" (2 characters) uses mediumTextSize and
        // largeTextSize, while "62.5" (4 characters) drops to largeTextSize - spacing and
        // smallTextSize so the text fits the column.
        float textSize1 = (weightText.length() > 2) ? largeTextSize - spacing : mediumTextSize;
        float textSize2 = (weightText.length() > 2) ? smallTextSize : largeTextSize;

        // Both strings are measured at their own sizes first, because the start x depends on the
        // sum of both widths.
        valuePaint.setTextSize(textSize1);
        valuePaint.getTextBounds(weightText, 0, weightText.length(), textBounds);
        float textWidth1 = textBounds.width();
        valuePaint.setTextSize(textSize2);
        valuePaint.getTextBounds(unitText, 0, unitText.length(), textBounds);
        float textWidth2 = textBounds.width();

        valuePaint.setColor(weightTextColor);
        valuePaint.setTextSize(textSize1);
        // Centers the whole run of number, gap and unit: the start is cellLeft - (w1 + spacing +
        // w2) / 2. For w1 20, w2 8 and spacing 2 it is cellLeft - 15.
        float textX1 = cellLeft - (textWidth1 / 2f) - (textWidth2 / 2f) - (spacing / 2f);
        // Moving the baseline down by a third of the text size puts the glyphs roughly across the
        // row's center line.
        float textY = centerY + (textSize1 / 3f);
        canvas.drawText(weightText, textX1, textY, valuePaint);

        valuePaint.setTextSize(textSize2);
        // The unit starts right after the measured number plus the gap and shares the number's
        // baseline.
        float textX2 = textX1 + textWidth1 + spacing;
        canvas.drawText(unitText, textX2, textY, valuePaint);
    }

    /**
     * Shows the first illness type as an icon and, when there are more, a "+n" badge for the rest;
     * the same icon-and-badge pattern is used for medication, digestion, vitamins, emotions,
     * activities, lifestyle, hygiene and oral contraceptives.
     */
    private void drawIllness(Canvas canvas, float cellLeft, float centerY, Illness illness, int dayIndex) {
        if (illness == null || illness.isEmpty()) {
            return;
        }
        // The icon square is iconSize wide, centered on (cellLeft, centerY); the bounds are
        // truncated to ints when set.
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        // Only the first type chooses the icon; the rest appear only in the popup that a tap
        // opens.
        Drawable icon = iconProvider.getIllnessIcon(illness.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        // The badge counts the remaining entries: three types give "+2".
        if (illness.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            // Places the badge in the cell's top-right corner: with columnWidth 60, radius 5 and
            // spacing 1 its center is 24 px right of and 24 px above the icon center.
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            // Center alignment handles x; adding a third of countTextSize to y roughly centers the
            // label vertically in the circle.
            canvas.drawText("+" + (illness.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            // The tap region is tagged with this row's code 13 and spans from the icon's left and
            // bottom edges to the cell's top and right edges, covering icon and badge; a single
            // type adds no region, so that cell does not respond to taps.
            hitAreas.add(new TouchRegion(dayIndex, 13, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Same icon-and-badge drawing as drawIllness for medication types; the tap region carries code
     * 14, which createIconGroup expands into all medication icons.
     */
    private void drawMedication(Canvas canvas, float cellLeft, float centerY, Medication medication, int dayIndex) {
        if (medication == null || medication.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getMedicationIcon(medication.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (medication.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (medication.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 14, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Icon-and-badge drawing for digestion types; its tap region uses code 19, handled by
     * createIconGroup's digestion case.
     */
    private void drawDigestion(Canvas canvas, float cellLeft, float centerY, Digestion digestion, int dayIndex) {
        if (digestion == null || digestion.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getDigestionIcon(digestion.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (digestion.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (digestion.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 19, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Draws vitamins in row 71, but tags its tap region 51; createIconGroup's case 51 reads the
     * record's vitamins, so a tap here opens the full vitamin list.
     */
    private void drawVitamin(Canvas canvas, float cellLeft, float centerY, Vitamin vitamin, int dayIndex) {
        if (vitamin == null || vitamin.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getVitaminIcon(vitamin.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (vitamin.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (vitamin.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 51, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Draws one pill row: the icon of the first taken pill whose text equals pillName, with a
     * badge for further taken pills of that name.
     */
    private void drawPills(Canvas canvas, float cellLeft, float centerY, Pills pills, String pillName) {

        if (pills == null || pills.isEmpty() || TextUtils.isEmpty(pillName)) {
            return;
        }

        // Keeps only entries that match this row's name and are marked taken; when none match the
        // cell stays blank.
        List takenPills = new ArrayList();
        for (Pills.Pill pill : pills.getPills()) {
            if (pill.getText().equals(pillName) && pill.isTaken()) {
                takenPills.add(pill);
            }
        }

        if (takenPills.isEmpty()) {
            return;
        }

        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        // The list is raw, so the first element is cast back to Pills.Pill to read its icon type.
        Drawable icon = iconProvider.getOtherPillIcon(((Pills.Pill) takenPills.get(0)).getIconType());
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        // The badge counts duplicates of the same name, and no tap region is added, so pill cells
        // open nothing.
        if (takenPills.size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (takenPills.size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
        }
    }

    /**
     * Draws the baby icon when there is at least one movement or the kicking or hiccup flag is
     * set.
     */
    private void drawMyBaby(Canvas canvas, float cellLeft, float centerY, MyBaby myBaby, int dayIndex) {
        if (myBaby == null || ((myBaby.getMovements() == null || myBaby.getMovements().isEmpty())
                && !myBaby.isKicking() && !myBaby.isHiccup())) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getBabyMovementIcon(myBaby);
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        // Each movement counts once and each set flag adds one: two movements plus kicking give 3,
        // drawn as "+2".
        int movements = 0;
        if (myBaby.getMovements() != null) {
            movements += myBaby.getMovements().size();
        }
        if (myBaby.isKicking()) {
            movements++;
        }
        if (myBaby.isHiccup()) {
            movements++;
        }

        if (movements > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (movements - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 31, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Shows only the first character of the day's name in the center of the cell, and makes the
     * icon-sized square around it tappable for the full name.
     */
    private void drawNameOfDay(Canvas canvas, float cellLeft, float centerY, MyBaby myBaby, int dayIndex) {
        if (myBaby == null || TextUtils.isEmpty(myBaby.getNameOfDay())) {
            return;
        }

        // substring(0, 1) takes one UTF-16 char; the guard above has already ruled out null and
        // empty names.
        String nameOfDay = myBaby.getNameOfDay().substring(0, 1);
        float textSize = mediumTextSize;
        valuePaint.setTextSize(textSize);
        valuePaint.getTextBounds(nameOfDay, 0, nameOfDay.length(), textBounds);
        float textWidth = textBounds.width();
        valuePaint.setColor(dayNameTextColor);
        valuePaint.setTextSize(textSize);
        float textX = cellLeft - (textWidth / 2f);
        float textY = centerY + (textSize / 3f);
        canvas.drawText(nameOfDay, textX, textY, valuePaint);
        // Registered for every non-empty name, so the tap handler can show the whole text.
        hitAreas.add(new TouchRegion(dayIndex, 36, cellLeft - (iconSize / 2f), centerY - (iconSize / 2f),
                cellLeft + (iconSize / 2f), centerY + (iconSize / 2f)));
    }

    /**
     * Draws discomforts from the Pain record, separately from the pain row; the guard uses
     * isDiscomfortsEmpty, not isEmpty.
     */
    private void drawDiscomforts(Canvas canvas, float cellLeft, float centerY, Pain pain, int dayIndex) {
        if (pain == null || pain.isDiscomfortsEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        // The first discomfort chooses the icon; the badge and tap region (code 32) cover the
        // rest.
        Drawable icon = iconProvider.getDiscomfortIcon(pain.getDiscomforts().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (pain.getDiscomforts().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (pain.getDiscomforts().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 32, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * First of the three ultrasound rows: a single icon when the non-numeric parts are present,
     * made tappable for the detail dialog.
     */
    private void drawUltrasoundOthers(Canvas canvas, float cellLeft, float centerY, Ultrasound ultrasound, int dayIndex) {
        if (ultrasound == null || ultrasound.isOthersEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getUltrasoundIcon();
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
        // Unlike the badge rows, this region is just the icon square and is added whenever the
        // icon is drawn.
        hitAreas.add(new TouchRegion(dayIndex, 34, iconLeft, iconTop, iconRight, iconBottom));
    }

    /**
     * Second ultrasound row: the baby weight as value and unit text; zero or negative weights
     * leave the row blank.
     */
    private void drawBabyWeight(Canvas canvas, float cellLeft, float centerY, Ultrasound ultrasound) {
        if (ultrasound == null || ultrasound.getBabyWeight() <= 0) {
            return;
        }
        float weightValue = ultrasound.getBabyWeight();

        String unitText = getContext().getString(R.string.weight_g_unit);
        // Values of 100 or more switch to kilograms: 850 becomes 0.85 with the kg unit, while 95
        // stays "95" with the g unit.
        if (weightValue >= 100) {
            weightValue /= 1000;
            unitText = getContext().getString(R.string.weight_kg_unit);
        }
        // After the unit change, the number and unit are laid out exactly as in drawWeight, but in
        // the ultrasound color.
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String weightText = decimalFormat.format(weightValue);

        float textSize1 = (weightText.length() > 2) ? largeTextSize - spacing : mediumTextSize;
        float textSize2 = (weightText.length() > 2) ? smallTextSize : largeTextSize;

        valuePaint.setTextSize(textSize1);
        valuePaint.getTextBounds(weightText, 0, weightText.length(), textBounds);
        float textWidth1 = textBounds.width();
        valuePaint.setTextSize(textSize2);
        valuePaint.getTextBounds(unitText, 0, unitText.length(), textBounds);
        float textWidth2 = textBounds.width();

        valuePaint.setColor(ultrasoundTextColor);
        valuePaint.setTextSize(textSize1);
        float textX1 = cellLeft - (textWidth1 / 2f) - (textWidth2 / 2f) - (spacing / 2f);
        float textY = centerY + (textSize1 / 3f);
        canvas.drawText(weightText, textX1, textY, valuePaint);

        valuePaint.setTextSize(textSize2);
        float textX2 = textX1 + textWidth1 + spacing;
        canvas.drawText(unitText, textX2, textY, valuePaint);
    }

    /**
     * Third ultrasound row: the baby size with the centimeter unit, laid out like the weight text.
     */
    private void drawBabySize(Canvas canvas, float cellLeft, float centerY, Ultrasound ultrasound) {
        if (ultrasound == null || ultrasound.getBabySize() <= 0) {
            return;
        }
        float sizeValue = ultrasound.getBabySize();

        String unitText = getContext().getString(R.string.centimeter);
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String sizeText = decimalFormat.format(sizeValue);

        float textSize1 = (sizeText.length() > 2) ? largeTextSize - spacing : mediumTextSize;
        float textSize2 = (sizeText.length() > 2) ? smallTextSize : largeTextSize;

        valuePaint.setTextSize(textSize1);
        valuePaint.getTextBounds(sizeText, 0, sizeText.length(), textBounds);
        float textWidth1 = textBounds.width();
        valuePaint.setTextSize(textSize2);
        valuePaint.getTextBounds(unitText, 0, unitText.length(), textBounds);
        float textWidth2 = textBounds.width();

        valuePaint.setColor(ultrasoundTextColor);
        valuePaint.setTextSize(textSize1);
        float textX1 = cellLeft - (textWidth1 / 2f) - (textWidth2 / 2f) - (spacing / 2f);
        float textY = centerY + (textSize1 / 3f);
        canvas.drawText(sizeText, textX1, textY, valuePaint);

        valuePaint.setTextSize(textSize2);
        float textX2 = textX1 + textWidth1 + spacing;
        canvas.drawText(unitText, textX2, textY, valuePaint);
    }

    /**
     * Draws one combined intercourse icon, and a badge counting all types and sex drive entries
     * together.
     */
    private void drawIntercourse(Canvas canvas, float cellLeft, float centerY, DayRecord dayRecord, int dayIndex) {
        Intercourse intercourse = dayRecord.getIntercourse();
        if (intercourse == null || intercourse.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        // The two true flags are passed through to the icon provider unchanged.
        Drawable icon = iconProvider.getIntercourseIcon(intercourse, true, true);
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        // Either list may be null; one type plus two sex drives gives 3, drawn as "+2".
        int likeIcons = 0;
        if (intercourse.getTypes() != null) {
            likeIcons += intercourse.getTypes().size();
        }
        if (intercourse.getSexDrives() != null) {
            likeIcons += intercourse.getSexDrives().size();
        }
        if (likeIcons > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (likeIcons - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 10, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Draws a sleep quality icon when one is set and, when hours are recorded, the duration either
     * as a small corner badge or as large value text.
     */
    private void drawSleep(Canvas canvas, float cellLeft, float centerY, Sleep sleep) {
        if (sleep == null || sleep.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        // Good sleep takes precedence; disturbed sleep is drawn only when good is not set.
        if (sleep.isGoodSleep()) {
            Drawable icon = getResources().getDrawable(R.drawable.icon_selected_sleep_good);
            icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
            icon.draw(canvas);
        } else if (sleep.isDisturbedSleep()) {
            Drawable icon = getResources().getDrawable(R.drawable.icon_selected_sleep_disturbing);
            icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
            icon.draw(canvas);
        }

        // Where the duration goes depends on whether a quality icon is present: next to an icon it
        // becomes a badge, otherwise it fills the cell.
        if (sleep.isHasSleepHours()) {
            if (sleep.isGoodSleep() || sleep.isDisturbedSleep()) {
                // Both parts are zero-padded to two digits, so 7 h 5 min becomes "07:05".
                String hoursText = new DecimalFormat("00").format(sleep.getSleepHours())
                        + ":" + new DecimalFormat("00").format(sleep.getSleepMinutes());

                valuePaint.setTextSize(tinyTextSize);
                valuePaint.getTextBounds(hoursText, 0, hoursText.length(), textBounds);
                float textWidth = textBounds.width();
                valuePaint.setColor(sleepTextColor);
                float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
                // Unlike the count badges, the sleep badge sits in the bottom-right corner, so it
                // does not cover the icon's top-right.
                float circleCenterY = centerY + (columnWidth / 2f) - countCircleRadius - spacing;

                canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
                // valuePaint is left-aligned, so the text starts half its measured width to the
                // left of the circle center.
                canvas.drawText(hoursText, circleCenterX - (textWidth / 2f), circleCenterY + (countTextSize / 3f), valuePaint);
            } else {
                String hoursText;
                // A whole number of hours is shown bare, e.g. "8", which keeps the large sizes;
                // any minutes give "08:30", whose length of 5 picks the smaller sizes.
                if (sleep.getSleepMinutes() == 0) {
                    hoursText = String.valueOf(sleep.getSleepHours());
                } else {
                    hoursText = new DecimalFormat("00").format(sleep.getSleepHours())
                            + ":" + new DecimalFormat("00").format(sleep.getSleepMinutes());
                }
                String unitText = getContext().getString(R.string.sleep_hours_unit);

                float textSize1 = (hoursText.length() > 2) ? largeTextSize - spacing : mediumTextSize;
                float textSize2 = (hoursText.length() > 2) ? smallTextSize : largeTextSize;

                valuePaint.setTextSize(textSize1);
                valuePaint.getTextBounds(hoursText, 0, hoursText.length(), textBounds);
                float textWidth1 = textBounds.width();
                valuePaint.setTextSize(textSize2);
                valuePaint.getTextBounds(unitText, 0, unitText.length(), textBounds);
                float textWidth2 = textBounds.width();

                valuePaint.setColor(sleepTextColor);
                valuePaint.setTextSize(textSize1);
                float textX1 = cellLeft - (textWidth1 / 2f) - (textWidth2 / 2f) - (spacing / 2f);
                float textY = centerY + (textSize1 / 3f);
                canvas.drawText(hoursText, textX1, textY, valuePaint);

                valuePaint.setTextSize(textSize2);
                float textX2 = textX1 + textWidth1 + spacing;
                canvas.drawText(unitText, textX2, textY, valuePaint);
            }
        }
    }

    /**
     * Draws the note icon whenever the day has a note and always adds a tap region (code 15) for
     * the full note text.
     */
    private void drawNotes(Canvas canvas, float cellLeft, float centerY, Notes notes, int dayIndex) {
        if (notes == null || notes.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getNoteIcon();
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
        hitAreas.add(new TouchRegion(dayIndex, 15, iconLeft, iconTop, iconRight, iconBottom));
    }

    /**
     * Draws a single exams icon and always registers the tap region (code 33) that opens the exam
     * detail dialog.
     */
    private void drawExams(Canvas canvas, float cellLeft, float centerY, Exams exams, int dayIndex) {
        if (exams == null || exams.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getExamsIcon();
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
        hitAreas.add(new TouchRegion(dayIndex, 33, iconLeft, iconTop, iconRight, iconBottom));
    }

    /**
     * Icon for the first pregnancy test result; no badge or tap region is added.
     */
    private void drawPregnancyTest(Canvas canvas, float cellLeft, float centerY, DayRecord dayRecord) {
        PregnancyTest pregnancyTest = dayRecord.getPregnancyTest();
        if (pregnancyTest == null || pregnancyTest.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        // getResults returns a raw list, so the first element is cast to int to pick the icon.
        Drawable icon = iconProvider.getPregnancyTestIcon((int) pregnancyTest.getResults().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
    }

    /**
     * Icon for the first ovulation test result, drawn like the pregnancy test without badge or tap
     * region.
     */
    private void drawOvulationTest(Canvas canvas, float cellLeft, float centerY, DayRecord dayRecord) {
        OvulationTest ovulationTest = dayRecord.getOvulationTest();
        if (ovulationTest == null || ovulationTest.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getOvulationTestIcon((int) ovulationTest.getResults().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
    }

    /**
     * Icon-and-badge drawing for emotions; its region (code 17) opens every emotion icon.
     */
    private void drawEmotions(Canvas canvas, float cellLeft, float centerY, Emotions emotions, int dayIndex) {
        if (emotions == null || emotions.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getEmotionIcon(emotions.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (emotions.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (emotions.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 17, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Icon-and-badge drawing for activities; its region uses code 18.
     */
    private void drawActivities(Canvas canvas, float cellLeft, float centerY, Activities activities, int dayIndex) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getActivityIcon(activities.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (activities.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (activities.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 18, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Draws the cervix icon for a positive position value; zero and negative values leave the cell
     * blank.
     */
    private void drawCervicalPosition(Canvas canvas, float cellLeft, float centerY, int value) {
        if (value > 0) {
            float iconLeft = cellLeft - (iconSize / 2f);
            float iconTop = centerY - (iconSize / 2f);
            float iconRight = cellLeft + (iconSize / 2f);
            float iconBottom = centerY + (iconSize / 2f);

            Drawable icon = iconProvider.getCervixIcon(value);
            if (icon == null) {
                icon = doneIcon;
            }
            icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
            icon.draw(canvas);
        }
    }

    /**
     * Same single-icon drawing for a positive cervical mucus value.
     */
    private void drawCervicalMucus(Canvas canvas, float cellLeft, float centerY, int value) {
        if (value > 0) {
            float iconLeft = cellLeft - (iconSize / 2f);
            float iconTop = centerY - (iconSize / 2f);
            float iconRight = cellLeft + (iconSize / 2f);
            float iconBottom = centerY + (iconSize / 2f);

            Drawable icon = iconProvider.getCervicalMucusIcon(value);
            if (icon == null) {
                icon = doneIcon;
            }
            icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
            icon.draw(canvas);
        }
    }

    /**
     * Icon-and-badge drawing for hygiene products; the count is stored once and used for the "+n"
     * label, and the region carries code 7.
     */
    private void drawHygieneProducts(Canvas canvas, float cellLeft, float centerY, HygieneProducts hygieneProducts, int dayIndex) {
        if (hygieneProducts == null || hygieneProducts.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getHygieneIcon(hygieneProducts.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
        if (hygieneProducts.getTypes().size() > 1) {
            int size = hygieneProducts.getTypes().size();
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (size - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 7, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Icon-and-badge drawing for temperature-interference types, with icons from getLifestyleIcon
     * and a region tagged code 4.
     */
    private void drawTemperatureInterference(Canvas canvas, float cellLeft, float centerY, TemperatureInterference temperatureInterference, int dayIndex) {
        if (temperatureInterference == null || temperatureInterference.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getLifestyleIcon(temperatureInterference.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (temperatureInterference.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (temperatureInterference.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 4, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Draws the spotting icon from its first type and first color; a missing or empty type list
     * leaves value 0, which draws nothing.
     */
    private void drawSpotting(Canvas canvas, float cellLeft, float centerY, Spotting spotting) {
        if (spotting == null) {
            return;
        }
        int value = 0;
        if (spotting.getTypes() != null && !spotting.getTypes().isEmpty()) {
            value = spotting.getTypes().get(0);
        }
        if (value > 0) {
            int color = 0;
            // A missing color list passes 0, so the provider still receives a color argument.
            if (spotting.getColors() != null && !spotting.getColors().isEmpty()) {
                color = spotting.getColors().get(0);
            }
            float iconLeft = cellLeft - (iconSize / 2f);
            float iconTop = centerY - (iconSize / 2f);
            float iconRight = cellLeft + (iconSize / 2f);
            float iconBottom = centerY + (iconSize / 2f);

            Drawable icon = iconProvider.getSpottingIcon(value, color);
            if (icon == null) {
                icon = doneIcon;
            }
            icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
            icon.draw(canvas);
        }
    }

    /**
     * Draws the icon for the first injection entry; nothing is drawn when the contraceptives
     * object or its injection list is missing or empty.
     */
    private void drawInjection(Canvas canvas, float cellLeft, float centerY, Contraceptives contraceptives) {
        if (contraceptives == null || contraceptives.isEmpty() || contraceptives.getInjection() == null || contraceptives.getInjection().isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getInjectionIcon(contraceptives.getInjection().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
    }

    /**
     * Draws the icon for the first vaginal ring entry under the same guards as the injection row.
     */
    private void drawVaginalRing(Canvas canvas, float cellLeft, float centerY, Contraceptives contraceptives) {
        if (contraceptives == null || contraceptives.isEmpty() || contraceptives.getVaginalRing() == null || contraceptives.getVaginalRing().isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getVaginalRingIcon(contraceptives.getVaginalRing().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
    }

    /**
     * Draws the icon for the first patch entry under the same guards.
     */
    private void drawPatch(Canvas canvas, float cellLeft, float centerY, Contraceptives contraceptives) {
        if (contraceptives == null || contraceptives.isEmpty() || contraceptives.getPatch() == null || contraceptives.getPatch().isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getPatchIcon(contraceptives.getPatch().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);
    }

    /**
     * Icon-and-badge drawing for oral contraceptives, read from the whole day record; its region
     * carries code 9.
     */
    private void drawOralContraceptives(Canvas canvas, float cellLeft, float centerY, DayRecord dayRecord, int dayIndex) {
        OralContraceptives oralContraceptives = dayRecord.getOralContraceptives();
        if (oralContraceptives == null || oralContraceptives.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        Drawable icon = iconProvider.getOralContraceptiveIcon(oralContraceptives.getTypes().get(0));
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        if (oralContraceptives.getTypes().size() > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (oralContraceptives.getTypes().size() - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 9, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Draws one combined pain icon and a badge that counts the pain groups present.
     */
    private void drawPain(Canvas canvas, float cellLeft, float centerY, DayRecord dayRecord, int dayIndex) {
        Pain pain = dayRecord.getPain();
        if (pain == null || pain.isEmpty()) {
            return;
        }
        float iconLeft = cellLeft - (iconSize / 2f);
        float iconTop = centerY - (iconSize / 2f);
        float iconRight = cellLeft + (iconSize / 2f);
        float iconBottom = centerY + (iconSize / 2f);

        // The three true flags are passed through to the icon provider unchanged.
        Drawable icon = iconProvider.getPainRecordIcon(pain, true, true, true);
        if (icon == null) {
            icon = doneIcon;
        }
        icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
        icon.draw(canvas);

        // Mid-cycle pains and breast symptoms count as one each however many entries they hold,
        // other pains count individually: both groups plus two other pains give 4, drawn as "+3".
        int painTypes = 0;
        if (pain.getMidCyclePains() != null && !pain.getMidCyclePains().isEmpty()) {
            painTypes++;
        }
        if (pain.getBreastSymptoms() != null && !pain.getBreastSymptoms().isEmpty()) {
            painTypes++;
        }
        if (pain.getOtherPains() != null) {
            painTypes += pain.getOtherPains().size();
        }

        if (painTypes > 1) {
            countPaint.setColor(countTextColor);
            float circleCenterX = cellLeft + (columnWidth / 2f) - countCircleRadius - spacing;
            float circleCenterY = centerY - (columnWidth / 2f) + countCircleRadius + spacing;

            canvas.drawCircle(circleCenterX, circleCenterY, countCircleRadius, countBackgroundPaint);
            canvas.drawText("+" + (painTypes - 1), circleCenterX, circleCenterY + (countTextSize / 3f), countPaint);
            hitAreas.add(new TouchRegion(dayIndex, 8, iconLeft, centerY - (columnWidth / 2f), cellLeft + (columnWidth / 2f), iconBottom));
        }
    }

    /**
     * Draws the period icon for a positive strength value; zero leaves the cell blank.
     */
    private void drawPeriodStrength(Canvas canvas, float cellLeft, float centerY, int value) {
        if (value > 0) {
            float iconLeft = cellLeft - (iconSize / 2f);
            float iconTop = centerY - (iconSize / 2f);
            float iconRight = cellLeft + (iconSize / 2f);
            float iconBottom = centerY + (iconSize / 2f);

            Drawable icon = iconProvider.getPeriodIcon(value);
            if (icon == null) {
                icon = doneIcon;
            }
            icon.setBounds((int) iconLeft, (int) iconTop, (int) iconRight, (int) iconBottom);
            icon.draw(canvas);
        }
    }

    /**
     * Spans the full current view width at height y.
     */
    private void drawGridLine(Canvas canvas, int y) {
        canvas.drawLine(0, y, getWidth(), y, gridPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each code starts with one row; unknown codes are counted here too.
        rowCount = enabledTypes.size();
        // contains() compares boxed Integers, so the list must hold Integer codes for these checks
        // to match.
        if (enabledTypes.contains(34)) {
            rowCount += 2;
        }
        // The pill type takes one row per name: three names give 1 + 2 = 3 rows, and no names
        // remove its row entirely.
        if (enabledTypes.contains(51)) {
            if (pillNames.size() > 0) {
                rowCount += pillNames.size() - 1;
            } else {
                rowCount--;
            }
        }
        // For columnWidth 60 and types [6, 34, 51] with two pill names: rowCount = 3 + 2 + 1 = 6
        // and the height is 360 + spacing.
        setMeasuredDimension(widthMeasureSpec, columnWidth * rowCount + spacing);
    }

    /**
     * Builds the popup content for a tapped badge row: one icon view per entry of the chosen type,
     * added to the binding's FlexboxLayout. Returns null for an empty record or a code without a
     * case, which makes showDetail open nothing.
     */
    private ChartSymptomDialogBinding createIconGroup(DayRecord record, int type) {

        // The binding is inflated before the type is checked, so a null return simply discards it.
        ChartSymptomDialogBinding binding = ChartSymptomDialogBinding.inflate(LayoutInflater.from(getContext()));

        Drawable icon;
        switch (type) {
            // Pain opens with two icons from getPainRecordIcon using different flag sets, followed
            // by one icon per other pain.
            case 8:
                Pain pain = record.getPain();
                if (pain == null || pain.isEmpty()) {
                    return null;
                }

                // addIconToLayout skips null icons, so a group the provider has no icon for adds
                // nothing.
                icon = iconProvider.getPainRecordIcon(pain, true, false, false);
                addIconToLayout(binding.symptomsLayout, icon);
                icon = iconProvider.getPainRecordIcon(pain, false, true, false);
                addIconToLayout(binding.symptomsLayout, icon);
                if (pain.getOtherPains() != null) {
                    for (Object obj : pain.getOtherPains()) {
                        icon = iconProvider.getPainTypeIcon((int) obj);
                        addIconToLayout(binding.symptomsLayout, icon);
                    }
                }
                break;
            // Protection icons come first, sex drive icons after them, in the order of their
            // lists.
            case 10:
                Intercourse intercourse = record.getIntercourse();
                if (intercourse == null || intercourse.isEmpty()) {
                    return null;
                }
                if (intercourse.getTypes() != null) {
                    for (Object obj : intercourse.getTypes()) {
                        icon = iconProvider.getProtectionIcon((int) obj);
                        addIconToLayout(binding.symptomsLayout, icon);
                    }
                }
                if (intercourse.getSexDrives() != null) {
                    for (Object obj : intercourse.getSexDrives()) {
                        icon = iconProvider.getSexDriveIcon((int) obj);
                        addIconToLayout(binding.symptomsLayout, icon);
                    }
                }
                break;
            // These cases need a non-empty type list; each entry is cast to int and mapped to its
            // icon.
            case 9:
                OralContraceptives oralContraceptives = record.getOralContraceptives();
                if (oralContraceptives == null || oralContraceptives.getTypes() == null || oralContraceptives.getTypes().isEmpty()) {
                    return null;
                }

                for (Object obj : oralContraceptives.getTypes()) {
                    icon = iconProvider.getOralContraceptiveIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            // Discomforts live in the Pain record, but code 32 lists only them, separately from
            // the pain case.
            case 32:
                Pain discomforts = record.getPain();
                if (discomforts == null || discomforts.isDiscomfortsEmpty()) {
                    return null;
                }
                for (Object obj : discomforts.getDiscomforts()) {
                    icon = iconProvider.getDiscomfortIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            // Code 51 is the tag drawVitamin gives its tap region, so this case lists every
            // vitamin type.
            case 51:
                Vitamin vitamin = record.getVitamin();
                if (vitamin == null || vitamin.isEmpty()) {
                    return null;
                }
                for (Object obj : vitamin.getTypes()) {
                    icon = iconProvider.getVitaminIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            case 14:
                Medication medication = record.getMedication();
                if (medication == null || medication.getTypes() == null || medication.getTypes().isEmpty()) {
                    return null;
                }

                for (Object obj : medication.getTypes()) {
                    icon = iconProvider.getMedicationIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            case 13:
                Illness illness = record.getIllness();
                if (illness == null || illness.getTypes() == null || illness.getTypes().isEmpty()) {
                    return null;
                }

                for (Object obj : illness.getTypes()) {
                    icon = iconProvider.getIllnessIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            case 7:
                HygieneProducts hygieneProducts = record.getHygieneProducts();
                if (hygieneProducts == null || hygieneProducts.getTypes() == null || hygieneProducts.getTypes().isEmpty()) {
                    return null;
                }

                for (Object obj : hygieneProducts.getTypes()) {
                    icon = iconProvider.getHygieneIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            case 19:
                Digestion digestion = record.getDigestion();
                if (digestion == null || digestion.getTypes() == null || digestion.getTypes().isEmpty()) {
                    return null;
                }
                for (Object obj : digestion.getTypes()) {
                    icon = iconProvider.getDigestionIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            case 17:
                Emotions emotions = record.getEmotions();
                if (emotions == null || emotions.getTypes() == null || emotions.getTypes().isEmpty()) {
                    return null;
                }

                for (Object obj : emotions.getTypes()) {
                    icon = iconProvider.getEmotionIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            case 18:
                Activities activities = record.getActivities();
                if (activities == null || activities.getTypes() == null || activities.getTypes().isEmpty()) {
                    return null;
                }

                for (Object obj : activities.getTypes()) {
                    icon = iconProvider.getActivityIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            case 4:
                TemperatureInterference temperatureInterference = record.getTemperatureInterference();
                if (temperatureInterference == null || temperatureInterference.getTypes() == null || temperatureInterference.getTypes().isEmpty()) {
                    return null;
                }

                for (Object obj : temperatureInterference.getTypes()) {
                    icon = iconProvider.getLifestyleIcon((int) obj);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            // Code 31 lists movement icons first, then one icon for kicking and one for hiccup
            // when those flags are set.
            case 31:
                MyBaby myBaby = record.getMyBaby();
                // The guard uses the model's isMovementsEmpty rather than the checks drawMyBaby
                // makes before drawing.
                if (myBaby == null || myBaby.isMovementsEmpty()) {
                    return null;
                }
                if (myBaby.getMovements() != null) {
                    for (Object obj : myBaby.getMovements()) {
                        icon = iconProvider.getMovementIcon((int) obj, false, false);
                        addIconToLayout(binding.symptomsLayout, icon);
                    }
                }
                // The movement code 0 is passed together with the kicking flag to get the kicking
                // icon; the hiccup call below works the same way.
                if (myBaby.isKicking()) {
                    icon = iconProvider.getMovementIcon(0, true, false);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                if (myBaby.isHiccup()) {
                    icon = iconProvider.getMovementIcon(0, false, true);
                    addIconToLayout(binding.symptomsLayout, icon);
                }
                break;
            // Codes that never register a badge tap region, or that showDetail handles earlier
            // (15, 33, 34, 36), reach this branch.
            default:
                return null;
        }

        return binding;
    }

    /**
     * Adds one inflated icon view to the flex layout and, from the sixth icon on, forces a new
     * line every five icons.
     */
    private void addIconToLayout(FlexboxLayout layout, Drawable icon) {
        if (icon == null) {
            return;
        }

        ChartSignalIconDialogBinding binding = ChartSignalIconDialogBinding.inflate(LayoutInflater.from(getContext()));
        // ImageLoader places the drawable into the inflated view's icon.
        ImageLoader.loadDrawable(binding.icon, icon);

        View view = binding.getRoot();
        layout.addView(view);
        // The first five children keep their default params and form the first line.
        if (layout.getChildCount() > 5) {
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) view.getLayoutParams();
            // After addView, childCount - 1 is the new child's index: the 6th icon has index 5, so
            // it wraps; index 6 does not.
            int rowsCount = layout.getChildCount() - 1;
            if (rowsCount % 5 == 0) {
                params.setWrapBefore(true);
            }
            // Every icon after the fifth gets a top margin of four spacings, which separates the
            // lines once wrapping starts.
            params.topMargin = (4 * spacing);
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Finds the first region containing the tap and anchors the detail popup at that region's
     * center in screen coordinates.
     */
    private void handleTap(float tappedX, float tappedY) {
        // Regions are checked in the order they were drawn, and the loop stops at the first match.
        for (Object area : hitAreas) {
            TouchRegion hitArea = (TouchRegion) area;
            if (hitArea.contains(tappedX, tappedY)) {

                int left = 0;
                int top = 0;
                int[] location = new int[2];
                // Region coordinates are local to this view; adding the view's screen position
                // gives the absolute point the popup builder and PointTarget receive.
                getLocationOnScreen(location);

                left = location[0];
                top = location[1];

                // The anchor is the region's center, shifted left and down by one spacing each.
                float x = left + ((hitArea.getLeft() + hitArea.getRight()) / 2f) - spacing;
                float y = top + ((hitArea.getTop() + hitArea.getBottom()) / 2f) + spacing;
                showDetail(x, y, hitArea.getIndex(), hitArea.getType());

                break;
            }
        }
    }

    /**
     * Gesture callbacks that turn a confirmed single tap into a handleTap call with view-local
     * coordinates.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            handleTap(e.getX(), e.getY());
            return false;
        }
    }

    /**
     * Opens the detail view for a tapped region: text dialogs for notes and name of day, dedicated
     * dialogs for ultrasound and exams, and for any other code a card of icons anchored at (x, y).
     */
    private void showDetail(float x, float y, int index, int type) {

        if (hostActivity == null) {
            return;
        }

        // index is the same day key onDraw used, so this returns the record that was drawn.
        DayRecord dayRecord = (DayRecord) records.get(index);
        if (dayRecord == null) {
            return;
        }

        // Notes are shown as plain text, titled with the localized date of the day.
        if (type == 15) {
            Notes notes = dayRecord.getNotes();
            if (notes != null && !notes.isEmpty()) {
                String title = getContext().getString(R.string.title_notes) + ": " + DateFormats.formatLocalizedDate(dayRecord.getDayInMillis());
                showInfoDialog(title, notes.getText());
            }
            return;
        }
        // Shows the full name of the day, of which the chart cell shows just the first character.
        if (type == 36) {
            MyBaby myBaby = dayRecord.getMyBaby();
            if (myBaby != null && myBaby.getNameOfDay() != null && !myBaby.getNameOfDay().isEmpty()) {
                String title = getContext().getString(R.string.name_of_the_day) + ": " + DateFormats.formatLocalizedDate(dayRecord.getDayInMillis());
                showInfoDialog(title, myBaby.getNameOfDay());
            }
            return;
        }

        // Ultrasound and exams open their own dialogs and skip the icon card.
        if (type == 34) {
            showUltrasound(dayRecord.getUltrasound(), dayRecord.getDayInMillis());
            return;
        }

        if (type == 33) {
            showExams(dayRecord.getExams(), dayRecord.getDayInMillis());
            return;
        }

        // A null binding means there is nothing to list for this code, so no card opens.
        ChartSymptomDialogBinding binding = createIconGroup(dayRecord, type);
        if (binding == null) {
            return;
        }

        int horizontalPadding = DisplayUtils.dpToPx(getContext(), 12);
        int verticalPadding = DisplayUtils.dpToPx(getContext(), 12);
        // These locals hide the fields of the same names, so the card uses 24 and 4 here instead
        // of the chart's iconSize and spacing.
        int iconSize = DisplayUtils.dpToPx(getContext(), 24);
        int spacing = DisplayUtils.dpToPx(getContext(), 4);
        // At most five icons per line, matching the wrapping in addIconToLayout.
        int columns = Math.min(binding.symptomsLayout.getChildCount(), 5);
        int contentWidth = columns * (iconSize + spacing);
        int width = contentWidth + horizontalPadding;
        // Seven icons give columns = 5 and rows = ceil(7 / 5) = 2, so the card is 5 * (iconSize +
        // spacing) + horizontalPadding wide and 2 * (iconSize + spacing) + verticalPadding high.
        int rows = (int) Math.ceil(binding.symptomsLayout.getChildCount() / 5f);
        int contentHeight = rows * (iconSize + spacing);
        int height = contentHeight + verticalPadding;

        try {
            // The card is anchored at the tap point, its shadow provider is a circle half a column
            // plus 1 dp in radius, and its size comes from the icon count computed above.
            CardOverlayView popup = new CardOverlayView.Builder(getContext())
                    .anchorProvider(new PointTarget(new PointF(x, y)))
                    .shadowProvider(new CircleShape(columnWidth / 2f + DisplayUtils.dpToPx(getContext(), 1)))
                    .cardViews(binding.getRoot(), binding.bottomDivider, binding.topDivider)
                    .cardWidth(width)
                    .cardHeight(height)
                    .build();

            // Any exception while building or showing the card ends the tap without a popup.
            popup.show(hostActivity);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the ultrasound dialog from the record: numeric rows get formatted text, list fields
     * make the rows for their codes visible, and fields with no data hide their rows.
     */
    private void showUltrasound(Ultrasound ultrasound, long dayInMillis) {
        if (hostActivity == null) {
            return;
        }
        // The dialog is skipped when the activity check fails, as it is in the other dialog
        // methods.
        if (!DisplayUtils.isActivityAlive(hostActivity)) {
            return;
        }
        if (ultrasound == null || ultrasound.isEmpty()) {
            return;
        }

        ChartUltrasoundDialogBinding binding = ChartUltrasoundDialogBinding.inflate(LayoutInflater.from(getContext()));

        // Formatted with the app locale and two decimals, so 12.5 becomes "12.50" plus the
        // centimeter label.
        if (ultrasound.getBabySize() > 0) {
            binding.textSecond.setText(String.format(AppConfig.getAppLocale(), "%.02f", ultrasound.getBabySize())
                    + " " + getContext().getString(R.string.centimeter));
        } else {
            binding.rowThird.setVisibility(View.GONE);
        }

        // The weight is shown in grams as stored, without the kilogram switch the chart cell
        // applies from 100 up.
        if (ultrasound.getBabyWeight() > 0) {
            binding.textThird.setText(String.format(AppConfig.getAppLocale(), "%.02f", ultrasound.getBabyWeight())
                    + " " + getContext().getString(R.string.gram));
        } else {
            binding.rowFourth.setVisibility(View.GONE);
        }

        // Each known code in the list makes its own row visible, so several rows can show at once;
        // unknown codes change nothing, and an empty list hides rowSeventh.
        if (ultrasound.getGender() != null && !ultrasound.getGender().isEmpty()) {
            for (Object type : ultrasound.getGender()) {
                switch ((int) type) {
                    case 1:
                        binding.rowEighth.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.rowSixth.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.rowEighteenth.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            binding.rowSeventh.setVisibility(View.GONE);
        }

        // Position codes 1 and 2 each reveal one row; with no position data rowSixteenth is
        // hidden.
        if (ultrasound.getPosition() != null && !ultrasound.getPosition().isEmpty()) {
            for (Object type : ultrasound.getPosition()) {
                switch ((int) type) {
                    case 1:
                        binding.rowEleventh.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.rowTenth.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            binding.rowSixteenth.setVisibility(View.GONE);
        }

        // Movement codes 1 to 6 each reveal a distinct row; with no movements rowFourteenth is
        // hidden.
        if (ultrasound.getMovements() != null && !ultrasound.getMovements().isEmpty()) {
            for (Object type : ultrasound.getMovements()) {
                switch ((int) type) {
                    case 1:
                        binding.rowSeventeenth.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.rowSecond.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.rowThirteenth.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        binding.rowTwelfth.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        binding.rowFifth.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        binding.rowNinth.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            binding.rowFourteenth.setVisibility(View.GONE);
        }

        // If the list holds both 1 and 2, 1 wins and the text reads normal; other codes leave
        // textFourth unchanged.
        if (ultrasound.getNuchalScan() != null && !ultrasound.getNuchalScan().isEmpty()) {
            if (ultrasound.getNuchalScan().contains(1)) {
                binding.textFourth.setText(R.string.normal);
            } else if (ultrasound.getNuchalScan().contains(2)) {
                binding.textFourth.setText(R.string.abnormal);
            }
        } else {
            binding.rowFifteenth.setVisibility(View.GONE);
        }

        // Same rule for the amniotic liquid list: 1 shows normal, otherwise 2 shows abnormal, and
        // no data hides rowFirst.
        if (ultrasound.getAmnioticLiquid() != null && !ultrasound.getAmnioticLiquid().isEmpty()) {
            if (ultrasound.getAmnioticLiquid().contains(1)) {
                binding.textFirst.setText(R.string.normal);
            } else if (ultrasound.getAmnioticLiquid().contains(2)) {
                binding.textFirst.setText(R.string.abnormal);
            }
        } else {
            binding.rowFirst.setVisibility(View.GONE);
        }

        // The title is the ultrasound label followed by the day's localized date.
        String title = getContext().getString(R.string.ultrasound) + ": " + DateFormats.formatLocalizedDate(dayInMillis);
        new BbtChartInfoDialog.BbtChartInfoDialogBuilder(hostActivity)
                .setTitle(title)
                .setCustomView(binding.getRoot())
                .setCancelable(true)
                .show();
    }

    /**
     * Fills the exams dialog: each exam row shows the text for the first code in its list, and a
     * row is hidden when the list is missing, empty or starts with a code its switch does not
     * handle.
     */
    private void showExams(Exams exams, long dayInMillis) {
        if (hostActivity == null) {
            return;
        }
        if (!DisplayUtils.isActivityAlive(hostActivity)) {
            return;
        }
        if (exams == null || exams.isEmpty()) {
            return;
        }

        ChartExamsDialogBinding binding = ChartExamsDialogBinding.inflate(LayoutInflater.from(getContext()));

        // The value is truncated to an int before display, so 1234.7 is shown as "1234" followed
        // by the unit.
        if (exams.getBetaHCG() > 0) {
            binding.text3.setText((int) exams.getBetaHCG() + " " + getContext().getString(R.string.beta_HCG_unit));
        } else {
            binding.row4.setVisibility(View.GONE);
        }

        // Only the first entry of each exam list is read; later entries are ignored.
        if (exams.getBloodType() != null && !exams.getBloodType().isEmpty()) {
            // Codes 1 to 4 map to the four blood type strings; any other first code hides row8.
            switch (exams.getBloodType().get(0)) {
                case 1:
                    binding.text7.setText(R.string.blood_type_A);
                    break;
                case 2:
                    binding.text7.setText(R.string.blood_type_B);
                    break;
                case 3:
                    binding.text7.setText(R.string.blood_type_AB);
                    break;
                case 4:
                    binding.text7.setText(R.string.blood_type_O);
                    break;
                default:
                    binding.row8.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row8.setVisibility(View.GONE);
        }

        // Each result list has its own set of accepted codes; rhesus factor accepts only 5 and 6
        // and has no waiting state.
        if (exams.getRhesusFactor() != null && !exams.getRhesusFactor().isEmpty()) {
            switch (exams.getRhesusFactor().get(0)) {
                case 5:
                    binding.text17.setText(R.string.positive);
                    break;
                case 6:
                    binding.text17.setText(R.string.negative);
                    break;
                default:
                    binding.row19.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row19.setVisibility(View.GONE);
        }

        // In the result switches below, code 13 always maps to the waiting-for-result text; the
        // other codes depend on the exam.
        if (exams.getHemogram() != null && !exams.getHemogram().isEmpty()) {
            switch (exams.getHemogram().get(0)) {
                case 7:
                    binding.text12.setText(R.string.normal);
                    break;
                case 8:
                    binding.text12.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text12.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row14.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row14.setVisibility(View.GONE);
        }

        if (exams.getBloodPressure() != null && !exams.getBloodPressure().isEmpty()) {
            switch (exams.getBloodPressure().get(0)) {
                case 7:
                    binding.text5.setText(R.string.normal);
                    break;
                case 9:
                    binding.text5.setText(R.string.high);
                    break;
                case 10:
                    binding.text5.setText(R.string.low);
                    break;
                default:
                    binding.row6.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row6.setVisibility(View.GONE);
        }

        // Codes 5 and 6 give positive and negative here, as for syphilis and urinary infection
        // further down.
        if (exams.getAids() != null && !exams.getAids().isEmpty()) {
            switch (exams.getAids().get(0)) {
                case 5:
                    binding.text1.setText(R.string.positive);
                    break;
                case 6:
                    binding.text1.setText(R.string.negative);
                    break;
                case 13:
                    binding.text1.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row2.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row2.setVisibility(View.GONE);
        }

        // Codes 11 and 12 give immune and not immune, as for hepatitis, cytomegalovirus and
        // toxoplasmosis.
        if (exams.getRubella() != null && !exams.getRubella().isEmpty()) {
            switch (exams.getRubella().get(0)) {
                case 11:
                    binding.text18.setText(R.string.immune);
                    break;
                case 12:
                    binding.text18.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.text18.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row20.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row20.setVisibility(View.GONE);
        }

        if (exams.getHepatitis() != null && !exams.getHepatitis().isEmpty()) {
            switch (exams.getHepatitis().get(0)) {
                case 11:
                    binding.text13.setText(R.string.immune);
                    break;
                case 12:
                    binding.text13.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.text13.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row15.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row15.setVisibility(View.GONE);
        }

        if (exams.getCytomegalovirus() != null && !exams.getCytomegalovirus().isEmpty()) {
            switch (exams.getCytomegalovirus().get(0)) {
                case 11:
                    binding.text8.setText(R.string.immune);
                    break;
                case 12:
                    binding.text8.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.text8.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row10.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row10.setVisibility(View.GONE);
        }

        if (exams.getToxoplasmose() != null && !exams.getToxoplasmose().isEmpty()) {
            switch (exams.getToxoplasmose().get(0)) {
                case 11:
                    binding.text21.setText(R.string.immune);
                    break;
                case 12:
                    binding.text21.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.text21.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row23.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row23.setVisibility(View.GONE);
        }

        // Uses the positive, negative and waiting mapping, hiding row22 for any other code.
        if (exams.getSyphilis() != null && !exams.getSyphilis().isEmpty()) {
            switch (exams.getSyphilis().get(0)) {
                case 5:
                    binding.text20.setText(R.string.positive);
                    break;
                case 6:
                    binding.text20.setText(R.string.negative);
                    break;
                case 13:
                    binding.text20.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row22.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row22.setVisibility(View.GONE);
        }

        if (exams.getBloodSugar() != null && !exams.getBloodSugar().isEmpty()) {
            switch (exams.getBloodSugar().get(0)) {
                case 7:
                    binding.text6.setText(R.string.normal);
                    break;
                case 8:
                    binding.text6.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text6.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row7.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row7.setVisibility(View.GONE);
        }

        if (exams.getUrinaryInfection() != null && !exams.getUrinaryInfection().isEmpty()) {
            switch (exams.getUrinaryInfection().get(0)) {
                case 5:
                    binding.text22.setText(R.string.positive);
                    break;
                case 6:
                    binding.text22.setText(R.string.negative);
                    break;
                case 13:
                    binding.text22.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row24.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row24.setVisibility(View.GONE);
        }

        // The remaining exams share the normal, abnormal and waiting mapping for codes 7, 8 and
        // 13.
        if (exams.getPapanicolaou() != null && !exams.getPapanicolaou().isEmpty()) {
            switch (exams.getPapanicolaou().get(0)) {
                case 7:
                    binding.text14.setText(R.string.normal);
                    break;
                case 8:
                    binding.text14.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text14.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row16.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row16.setVisibility(View.GONE);
        }

        if (exams.getStreptococcusB() != null && !exams.getStreptococcusB().isEmpty()) {
            switch (exams.getStreptococcusB().get(0)) {
                case 7:
                    binding.text19.setText(R.string.normal);
                    break;
                case 8:
                    binding.text19.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text19.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row21.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row21.setVisibility(View.GONE);
        }

        if (exams.getFeces() != null && !exams.getFeces().isEmpty()) {
            switch (exams.getFeces().get(0)) {
                case 7:
                    binding.text11.setText(R.string.normal);
                    break;
                case 8:
                    binding.text11.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text11.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row13.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row13.setVisibility(View.GONE);
        }

        if (exams.getAmniocentesis() != null && !exams.getAmniocentesis().isEmpty()) {
            switch (exams.getAmniocentesis().get(0)) {
                case 7:
                    binding.text2.setText(R.string.normal);
                    break;
                case 8:
                    binding.text2.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text2.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row3.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row3.setVisibility(View.GONE);
        }

        if (exams.getEchocardiography() != null && !exams.getEchocardiography().isEmpty()) {
            switch (exams.getEchocardiography().get(0)) {
                case 7:
                    binding.text10.setText(R.string.normal);
                    break;
                case 8:
                    binding.text10.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text10.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row12.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row12.setVisibility(View.GONE);
        }

        if (exams.getDopplerVelocimetry() != null && !exams.getDopplerVelocimetry().isEmpty()) {
            switch (exams.getDopplerVelocimetry().get(0)) {
                case 7:
                    binding.text9.setText(R.string.normal);
                    break;
                case 8:
                    binding.text9.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text9.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row11.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row11.setVisibility(View.GONE);
        }

        if (exams.getBiopsyVilocorial() != null && !exams.getBiopsyVilocorial().isEmpty()) {
            switch (exams.getBiopsyVilocorial().get(0)) {
                case 7:
                    binding.text4.setText(R.string.normal);
                    break;
                case 8:
                    binding.text4.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text4.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row5.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row5.setVisibility(View.GONE);
        }

        if (exams.getProfileFetalBiophysical() != null && !exams.getProfileFetalBiophysical().isEmpty()) {
            switch (exams.getProfileFetalBiophysical().get(0)) {
                case 7:
                    binding.text16.setText(R.string.normal);
                    break;
                case 8:
                    binding.text16.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text16.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row18.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row18.setVisibility(View.GONE);
        }

        if (exams.getPCR() != null && !exams.getPCR().isEmpty()) {
            switch (exams.getPCR().get(0)) {
                case 7:
                    binding.text15.setText(R.string.normal);
                    break;
                case 8:
                    binding.text15.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.text15.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.row17.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.row17.setVisibility(View.GONE);
        }

        // Beyond the per-exam rows, row9 and row1 are hidden when the model reports its common or
        // additional exam group as empty.
        if (exams.isCommonExamsEmpty()) {
            binding.row9.setVisibility(View.GONE);
        }
        if (exams.isAdditionalExamsEmpty()) {
            binding.row1.setVisibility(View.GONE);
        }

        // Shown like the ultrasound dialog: the title is the exams label plus the day's localized
        // date, and the dialog can be cancelled.
        String title = getContext().getString(R.string.exams) + ": " + DateFormats.formatLocalizedDate(dayInMillis);
        new BbtChartInfoDialog.BbtChartInfoDialogBuilder(hostActivity)
                .setTitle(title)
                .setCustomView(binding.getRoot())
                .setCancelable(true)
                .show();
    }

    /**
     * Shows a cancelable text dialog, used for notes and the name of the day; it returns without
     * showing anything when no host activity is set or the activity check fails.
     */
    private void showInfoDialog(String title, String description) {
        if (hostActivity == null) {
            return;
        }
        if (!DisplayUtils.isActivityAlive(hostActivity)) {
            return;
        }
        new BbtChartInfoDialog.BbtChartInfoDialogBuilder(hostActivity)
                .setTitle(title)
                .setMessage(description)
                .setCancelable(true)
                .show();
    }
}

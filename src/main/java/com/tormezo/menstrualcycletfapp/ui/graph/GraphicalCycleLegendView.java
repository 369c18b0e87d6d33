/*
 * Draws the legend column beside a cycle graph and turns taps on its rows into help pages. Another
 * view passes in the graph geometry through the setters (top and height of the value area, grid
 * step height, days strip height and row pitch), and setSymptoms passes in the host activity and
 * the ordered signal ids. Each drawContent pass paints the axis temperatures, the BBT and
 * interference rows, the day strip and one row per known signal, all right-aligned, and records a
 * hit area for each row. handleTap matches a tap against those areas, and openSignalInfo launches
 * BodySignalInfoActivity. onDraw draws either straight to the canvas or through a cached bitmap,
 * and the hit areas are rebuilt only when drawContent actually runs.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.ui.daysignals.BodySignalInfoActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.AddExamsActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.AddUltrasoundActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.VitaminWeightSignals;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.DiscomfortSignalBinder;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.MovementSignalBinder;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.paula.R;

import app.lorrenix.ActivitiesSignals;
import app.lorrenix.BbtEntryBinder;
import app.lorrenix.CervicalMucusBinder;
import app.lorrenix.CervicalPositionBinder;
import app.lorrenix.DigestionBinder;
import app.lorrenix.EmotionsBinder;
import app.lorrenix.HygieneSignalBinder;
import app.lorrenix.IllnessSignalBinder;
import app.lorrenix.InjectionSignals;
import app.lorrenix.IntercourseSignals;
import app.lorrenix.LifestyleSignals;
import app.lorrenix.MedicationSignals;
import app.lorrenix.NotesSignals;
import app.lorrenix.OralContraceptiveSignals;
import app.lorrenix.OvulationTestBinder;
import app.lorrenix.PainSignalBinder;
import app.lorrenix.PatchSignalsBinder;
import app.lorrenix.PeriodSignalBinder;
import app.lorrenix.PregnancySignals;
import app.lorrenix.SleepSignalsBinder;
import app.lorrenix.SpottingSignals;
import app.lorrenix.ContraceptiveRingSignals;

import app.common.AppConfig;
import app.common.DisplayUtils;
import app.common.TypefaceCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GraphicalCycleLegendView extends View {
    /**
     * Right-hand inset: labels are right-aligned at the canvas width minus margin, and drawLabel
     * also subtracts it from the view width when deciding whether a label fits on one line.
     */
    private int margin = DisplayUtils.dpToPx(getContext(), 6);
    /**
     * Vertical gap from the top of the value area to the first, maximum, temperature label.
     */
    private int topOffset = DisplayUtils.dpToPx(getContext(), 20);
    private Paint textPaint = new Paint();
    private boolean graphVisible;
    /**
     * Set once in initPaints to twice the measured height of a sample string at textSize. It is
     * used to centre rows and to space the two lines of a wrapped label.
     */
    private int textHeight = 0;
    /**
     * Axis temperatures use this smaller size, and drawContent switches textPaint back to textSize
     * afterwards so that the rows below use the normal size.
     */
    private int smallTextSize = DisplayUtils.dpToPx(getContext(), 7);
    private int textSize = DisplayUtils.dpToPx(getContext(), 8);
    private Paint linePaint = new Paint();
    private final int separatorColor = ContextCompat.getColor(getContext(), R.color.bg_graph_separator);
    private Paint backgroundPaint = new Paint();
    private final int whiteColor = ContextCompat.getColor(getContext(), R.color.white);
    /**
     * Celsius defaults. initPaints resets them from the user's unit, and setTemperatureRange can
     * override them later. The axis shows five evenly spaced values between the two bounds.
     */
    private float minTemperature = 35;
    private float maxTemperature = 39.99f;
    /**
     * Geometry mirrored from the graph views: top and height of the temperature area, height of
     * one temperature grid step, height of the days strip, and the row pitch gridWidth used for
     * every signal row and hit area. All start at zero and must be set before drawing for
     * positions to make sense.
     */
    private float valueViewY, valueViewHeight, daysViewHeight, gridHeight, gridWidth;
    /**
     * Signal ids in display order. drawContent gives each recognised id a row in this order, and
     * ids it does not recognise get neither a row nor a hit area.
     */
    private List<Integer> signals = new ArrayList<>();
    /**
     * Names drawn one per row when signal id 51 appears in signals.
     */
    private List<String> pills = new ArrayList<>();
    /**
     * Touch bands rebuilt on each drawContent pass. handleTap uses the first one that contains the
     * tap.
     */
    private List<TouchRegion> hitAreas = new ArrayList<>();
    /**
     * Spans the temperature area across the full width. It stays null until one of the value-area
     * setters runs, after which drawContent fills it white before drawing over it.
     */
    private Rect clipRect;
    private Bitmap cacheBitmap;
    /**
     * When true, onDraw paints through cacheBitmap, and enableRedraw decides whether that bitmap
     * is repainted on every draw or reused as is.
     */
    private boolean enableCache = false;
    private boolean enableRedraw = true;
    private Paint cachePaint = new Paint();
    private GestureDetectorCompat gestureDetector;
    /**
     * Host used to start the info screen. Taps do nothing while it is null.
     */
    private AppCompatActivity activity;
    /**
     * Passed to DaySignalTexts.selectSignalText to pick which of the four candidate page slugs a
     * tapped row opens.
     */
    private int userPurpose;

    /**
     * Read by initPaints and drawContent for the temperature unit. It is filled by
     * injectDependencies, which the constructor runs before initPaints.
     */
    @Inject
    UserManager userManager;

    public GraphicalCycleLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come first because initPaints reads the temperature unit from
        // userManager.
        injectDependencies(context);

        initPaints();
    }

    private void injectDependencies(Context context) {
        Injector.INSTANCE.appComponent().injectLegendView(this);
    }

    private void initPaints() {

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));
        textPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        // Only the two known units change the range. Any other value keeps the Celsius defaults
        // from the field initialisers.
        switch (userManager.getTemperatureType()) {
            case CELSIUS:
                minTemperature = 35;
                maxTemperature = 39.99f;
                break;
            case FAHRENHEIT:
                minTemperature = 95;
                maxTemperature = 103.98f;
                break;
            default:
                break;
        }

        // Measuring a fixed sample at the normal textSize gives a row height that does not depend
        // on label content. textHeight starts at zero, so the comparison always takes the measured
        // height, which is then doubled.
        Rect bounds = new Rect();
        String sample = "******";
        textPaint.getTextBounds(sample, 0, sample.length(), bounds);
        if (textHeight < bounds.height())
            textHeight = bounds.height();
        textHeight = textHeight * 2;

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 0.5f));
        linePaint.setColor(separatorColor);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(whiteColor);

        // The listener only sees events that onTouchEvent forwards, and onTouchEvent forwards all
        // of them.
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());
    }

    private void drawHorizontalLine(Canvas canvas, float height) {
        canvas.drawLine(0, height, getWidth(), height, linePaint);
    }

    private void drawContent(Canvas canvas) {
        // Regions are rebuilt from scratch so they match exactly what this pass draws. When the
        // cached bitmap is reused, they keep the positions from the last repaint.
        hitAreas.clear();
        if (clipRect != null) {
            canvas.drawRect(clipRect, backgroundPaint);
        }

        // Right edge for right-aligned text. height holds the view width and becomes the right
        // edge of every hit area, so each row can be tapped across the whole legend.
        float width = canvas.getWidth() - margin;
        float height = getWidth();
        // Axis labels never start above the top of the canvas, while the day strip below uses
        // valueViewY unclamped.
        float y = valueViewY > 0 ? valueViewY : 0;

        if (graphVisible) {
            textPaint.setTextSize(smallTextSize);
            TemperatureType temperatureType = userManager.getTemperatureType();
            String degree = getContext().getString(R.string.graph_degree_celsius);
            if (temperatureType == TemperatureType.FAHRENHEIT)
                degree = getContext().getString(R.string.degree_fahrenheit);

            // Five labels, one per grid step from top to bottom. With the Celsius range the step
            // is (39.99 - 35) / 4 = 1.2475, so the labels are 39.99 at the top, then 35 + 1.2475 *
            // k for k = 3, 2, 1, then 35.00 at the bottom.
            float difference = (maxTemperature - minTemperature) / 4;
            canvas.drawText(String.format(AppConfig.getAppLocale(), "%.02f", maxTemperature) + degree, width, y + topOffset, textPaint);
            canvas.drawText(String.format(AppConfig.getAppLocale(), "%.02f", minTemperature + difference * 3) + degree, width, y + topOffset + gridHeight, textPaint);
            canvas.drawText(String.format(AppConfig.getAppLocale(), "%.02f", minTemperature + difference * 2) + degree, width, y + topOffset + gridHeight * 2, textPaint);
            canvas.drawText(String.format(AppConfig.getAppLocale(), "%.02f", minTemperature + difference) + degree, width, y + topOffset + gridHeight * 3, textPaint);
            canvas.drawText(String.format(AppConfig.getAppLocale(), "%.02f", minTemperature) + degree, width, y + topOffset + gridHeight * 4, textPaint);

            textPaint.setTextSize(textSize);


            // The BBT row sits in the grid step below the lowest temperature. Its hit area is
            // centred on the same base y but without the textHeight / 3 text shift.
            drawLabel(canvas, getContext().getString(R.string.graph_label_bbt), width, y + topOffset + gridHeight * 4 + (gridHeight - textHeight) + textHeight / 3f);
            addHitArea(1, (int) height, y + topOffset + gridHeight * 4 + (gridHeight - textHeight));

            // The temperature interference row sits one row pitch below BBT.
            canvas.drawText(getContext().getString(R.string.graph_label_temp_interference), width, y + topOffset + gridHeight * 4 + (gridHeight - textHeight) + gridWidth, textPaint);
            // the temperature interference row opens the lifestyle info
            addHitArea(4, (int) height, y + topOffset + gridHeight * 4 + (gridHeight - textHeight) + gridWidth);
        }

        // Guarantees the normal size for the day label and the rows below, whatever the graph
        // branch did to textPaint.
        textPaint.setTextSize(textSize);
        // These two separators frame the days strip, one at the bottom of the temperature area and
        // one below the strip, and the day label is drawn vertically centred between them.
        drawHorizontalLine(canvas, valueViewY + valueViewHeight + DisplayUtils.dpToPx(getContext(), 0.1f));
        canvas.drawText(getContext().getString(R.string.graph_label_day), width, valueViewY + valueViewHeight + daysViewHeight / 2 + textHeight / 1.5f, textPaint);
        drawHorizontalLine(canvas, valueViewY + valueViewHeight + daysViewHeight + DisplayUtils.dpToPx(getContext(), 0.5f));

        boolean drawLabel;
        // The first row is centred half a row pitch below the days strip, plus the same textHeight
        // / 1.5 baseline shift the day label uses. Every drawn row then moves startY down by
        // gridWidth.
        float startY = valueViewY + valueViewHeight + daysViewHeight + gridWidth / 2 + textHeight / 1.5f;
        // Each row's hit area is added after its label, at the same startY, and only for ids that
        // got a label.
        for (int id : signals) {
            drawLabel = true;
            switch (id) {
                case 36:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_name_of_day), width, startY);
                    break;
                case 2:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_cervical_mucus), width, startY);
                    break;
                case 3:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_cervix), width, startY);
                    break;
                case 4:
                    drawLabel(canvas, getContext().getString(R.string.lifestyle), width, startY);
                    break;
                case 5:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_spotting), width, startY);
                    break;
                case 6:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_period), width, startY);
                    break;
                case 7:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_hygiene_products), width, startY);
                    break;
                case 8:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_pain), width, startY);
                    break;
                case 9:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_oral_contraceptives), width, startY);
                    break;
                case 10:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_intercourse), width, startY);
                    break;
                case 11:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_ovulation_test), width, startY);
                    break;
                case 12:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_pregnancy_test), width, startY);
                    break;
                case 13:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_illness), width, startY);
                    break;
                case 14:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_medication), width, startY);
                    break;
                case 15:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_notes), width, startY);
                    break;
                case 16:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_sleep), width, startY);
                    break;
                case 17:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_emotions), width, startY);
                    break;
                case 18:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_activities), width, startY);
                    break;
                case 19:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_digestion), width, startY);
                    break;
                case 34:
                    // ultrasound, baby weight and baby size take three rows
                    drawLabel(canvas, getContext().getString(R.string.graph_label_ultrasound), width, startY);
                    // After this case startY is left on the third row. The shared step after the
                    // switch moves past it, and the hit areas below are placed by counting back
                    // from it.
                    startY = startY + gridWidth;
                    drawLabel(canvas, getContext().getString(R.string.graph_label_baby_weight), width, startY);
                    startY = startY + gridWidth;
                    drawLabel(canvas, getContext().getString(R.string.graph_label_baby_size), width, startY);
                    break;
                case 31:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_movements), width, startY);
                    break;
                case 32:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_discomfort), width, startY);
                    break;
                case 71:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_vitamin), width, startY);
                    break;
                case 72:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_my_weight), width, startY);
                    break;
                case 51:
                    // One row per pill name. For example, the names "Contraceptive" and "B" draw
                    // "Contracept" and "B" on two consecutive rows.
                    String[] labels = pills.toArray(new String[0]);
                    for (String text : labels) {
                        if (!TextUtils.isEmpty(text))
                            text = text.substring(0, Math.min(10, text.length()));
                        drawLabel(canvas, text.trim(), width, startY);
                        startY += gridWidth;
                    }
                    // Takes back the last step because the shared step after the switch adds it
                    // again. With n names the hit area lands on the last name's row and the next
                    // row starts n pitches down. With no names the net move is zero and the hit
                    // area sits over the previous row.
                    startY -= gridWidth;
                    break;
                case 33:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_exams), width, startY);
                    break;
                case 52:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_injection), width, startY);
                    break;
                case 53:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_patch), width, startY);
                    break;
                case 54:
                    drawLabel(canvas, getContext().getString(R.string.graph_label_vaginal_ring), width, startY);
                    break;
                default:
                    // Unknown ids are skipped entirely, so they leave no gap in the layout.
                    drawLabel = false;
                    break;
            }

            if (drawLabel) {
                // Case 34 left startY on its third row, so its three regions are placed counting
                // back: 34 on the ultrasound row, 74 on baby weight and 75 on baby size, which are
                // the ids openSignalInfo handles.
                if (id == 34) {
                    addHitArea(34, (int) height, startY - gridWidth * 2);
                    addHitArea(74, (int) height, startY - gridWidth);
                    addHitArea(75, (int) height, startY);
                } else {
                    addHitArea(id, (int) height, startY);
                }
                startY += gridWidth;
            }
        }
    }

    /**
     * Draws one right-aligned label at baseline startY, lifted by 1dp. It splits the label over
     * two lines only when its full width does not fit in getWidth() - margin and it is longer than
     * ten characters.
     */
    private void drawLabel(Canvas canvas, String text, float width, float startY) {
        Rect r = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), r);

        int labelWidth = r.width() > 0 ? r.width() : 0;
        // a label too wide for the view is drawn over two lines
        boolean fitsOneLine = labelWidth < getWidth() - margin;
        boolean viewCondition = fitsOneLine;

        String firstLine = null;
        String secondLine = null;
        // Up to three attempts choose the split, and each runs only while the first line still
        // does not fit. First, extend the first ten characters to the next space. Next, cut them
        // back to their last space. Last, split hard at ten. Example: "Cervical mucus" has no
        // space after index 10, so the second attempt gives "Cervical" and " mucus".
        if (!(viewCondition) && text.length() > 10) {
            firstLine = text.substring(0, 10);
            secondLine = text.substring(10);

            if (secondLine.contains(" ")) {
                int index = secondLine.indexOf(" ");
                firstLine = firstLine + secondLine.substring(0, index);
                secondLine = secondLine.substring(index);

                r = new Rect();
                textPaint.getTextBounds(firstLine, 0, firstLine.length(), r);
                labelWidth = r.width() > 0 ? r.width() : 0;

                viewCondition = labelWidth < getWidth() - margin;
            }

            if (!viewCondition) {
                firstLine = text.substring(0, 10);
                secondLine = text.substring(10);
                if (firstLine.contains(" ")) {
                    int index = firstLine.lastIndexOf(" ");

                    secondLine = firstLine.substring(index) + secondLine;
                    firstLine = firstLine.substring(0, index);

                    r = new Rect();
                    textPaint.getTextBounds(firstLine, 0, firstLine.length(), r);
                    labelWidth = r.width() > 0 ? r.width() : 0;

                    viewCondition = labelWidth < getWidth() - margin;
                }
            }

            // A hard split means the second line may start in the middle of a word.
            if (!viewCondition) {
                firstLine = text.substring(0, 10);
                secondLine = text.substring(10);
            }

        } else {
            // Labels of ten characters or fewer are never wrapped, even when they are wider than
            // the view.
            firstLine = text;
        }

        startY -= DisplayUtils.dpToPx(getContext(), 1);
        // The two lines are placed textHeight / 1.5 above and below the row baseline so the pair
        // stays centred on the row. fitsOneLine is the original measurement, so a label that
        // fitted as a whole is drawn unsplit.
        if (!fitsOneLine && secondLine != null && !TextUtils.isEmpty(secondLine)) {
            canvas.drawText(firstLine, width, startY - textHeight / 1.5f, textPaint);
            canvas.drawText(secondLine, width, startY + textHeight / 1.5f, textPaint);
        } else {
            canvas.drawText(text, width, startY, textPaint);
        }
    }

    /**
     * Records a band one gridWidth tall, centred on startY and reaching from the left edge to
     * right, tagged with id for handleTap.
     */
    private void addHitArea(int id, int right, float startY) {
        hitAreas.add(new TouchRegion(0, id, 0, startY - gridWidth / 2, right, startY + gridWidth / 2));
    }

    // --- Touch interaction ---

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes through the detector, and its return value decides whether the
        // view keeps receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event lets the detector see the rest of the gesture and report a
            // single tap.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap is reported only once a double tap has been ruled out, so a
            // double tap opens nothing.
            handleTap(e.getX(), e.getY());
            return false;
        }
    }

    private void handleTap(float x, float y) {
        // Regions are checked in drawing order and only the first match opens, so where bands
        // overlap, the earlier row wins.
        for (TouchRegion region : hitAreas) {
            if (region.contains(x, y)) {
                openSignalInfo(region.getIndex());
                break;
            }
        }
    }

    /**
     * Does nothing until setSymptoms has provided an activity. Ids without a case leave title
     * null, so nothing starts. The four strings passed to selectSignalText are chosen there using
     * userPurpose.
     */
    private void openSignalInfo(int signalId) {
        if (activity == null) return;

        // The language from preferences is combined with the chosen slug by buildPageUrl to form
        // the page address.
        AppPreferences prefs = Injector.INSTANCE.appComponent().appPreferences();
        String title = null;
        String url = null;

        // Ids 36 and 51 are drawn in the legend but have no case here, so tapping them opens
        // nothing.
        switch (signalId) {
            case 71:
                title = getContext().getString(R.string.vitamin);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    VitaminWeightSignals.vitaminKey, VitaminWeightSignals.vitaminAltKey, "vitamin-vitamina-trying",
                    "vitamin-vitamina-pregnant");
                break;
            case 72:
                title = getContext().getString(R.string.my_weight);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    VitaminWeightSignals.weightKey, VitaminWeightSignals.weightAltKey, "weight-peso-trying", "weight-peso-pregnant");
                break;
            case 1:
                title = getContext().getString(R.string.title_bbt);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    BbtEntryBinder.trackingFallbackText, "basal-temperature-temperatura-basal-tracking", "basal-temperature-temperatura-basal-trying",
                    BbtEntryBinder.tryingFallbackText);
                break;
            case 2:
                title = getContext().getString(R.string.title_cervical_mucus);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    CervicalMucusBinder.fallbackSlugFirst, "cervical-mucus-muco-cervical-tracking", "cervical-mucus-muco-cervical-trying",
                    CervicalMucusBinder.fallbackSlugLast);
                break;
            case 3:
                title = getContext().getString(R.string.title_cervix);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "cervix-colo-do-utero-tracking", CervicalPositionBinder.fallbackSlugFirst, "cervix-colo-do-utero-trying",
                    CervicalPositionBinder.fallbackSlugLast);
                break;
            case 10:
                title = getContext().getString(R.string.title_intercourse);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    IntercourseSignals.articleLink, "sex-relacao-sexual-tracking", "sex-relacao-sexual-trying", "sex-relacao-sexual-pregnant");
                break;
            // The second and third candidates are the same string here, so the purposes that pick
            // either position get the same page. Cases 8, 13, 15 and 19 follow the same pattern.
            case 4:
                title = getContext().getString(R.string.lifestyle);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    LifestyleSignals.articleLink, "special-occurrences-ocorrencias-especiais-trying-tracking", "special-occurrences-ocorrencias-especiais-trying-tracking",
                    "special-occurrences-ocorrencias-especiais-pregnant");
                break;
            case 5:
                title = getContext().getString(R.string.spotting);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "spotting-secrecao-vaginal-trying-tracking-pregnant", SpottingSignals.helpSlugOne, SpottingSignals.helpSlugTwo,
                    SpottingSignals.helpSlugThree);
                break;
            case 6:
                title = getContext().getString(R.string.title_period_strength);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "period-menstruacao-trying-tracking", PeriodSignalBinder.tryingSlug, PeriodSignalBinder.trackingSlug,
                    PeriodSignalBinder.pregnantSlug);
                break;
            case 7:
                title = getContext().getString(R.string.title_hygiene_products);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "hygiene-products-produtos-de-higiene", HygieneSignalBinder.tryingSlug, HygieneSignalBinder.trackingSlug,
                    HygieneSignalBinder.pregnantSlug);
                break;
            case 8:
                title = getContext().getString(R.string.title_pain);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    PainSignalBinder.painSlug, "pain-dor-trying-tracking", "pain-dor-trying-tracking", "pain-dor-pregnant");
                break;
            case 13:
                title = getContext().getString(R.string.title_illness);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    IllnessSignalBinder.illnessSlug, "illness-doenca-tracking-trying", "illness-doenca-tracking-trying", "illness-doenca-pregnant");
                break;
            case 15:
                title = getContext().getString(R.string.title_notes);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    NotesSignals.helpSlug, "notes-observacoes-tracking-trying", "notes-observacoes-tracking-trying", "notes-observacoes-pregnant");
                break;
            case 9:
                title = getContext().getString(R.string.title_oral_contraceptives);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "contraceptive-pill-pilula", OralContraceptiveSignals.helpSlugOne, OralContraceptiveSignals.helpSlugTwo, OralContraceptiveSignals.helpSlugThree);
                break;
            case 11:
                title = getContext().getString(R.string.title_ovulation_test);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "ovulation-test-teste-de-ovulacao-trying-tracking-pregnant", OvulationTestBinder.placeholderOne,
                    OvulationTestBinder.placeholderTwo, OvulationTestBinder.placeholderThree);
                break;
            case 12:
                title = getContext().getString(R.string.title_pregnancy_test);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "pregnancy-test-teste-de-gravidez-trying-pregnant", PregnancySignals.tryingLink,
                    PregnancySignals.trackingLink, PregnancySignals.pregnantLink);
                break;
            case 14:
                title = getContext().getString(R.string.title_medication);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    MedicationSignals.emptyLink, "medication-remedio-tracking", "medication-remedio-trying", "medication-remedio-pregnancy");
                break;
            case 19:
                title = getContext().getString(R.string.digestion);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    DigestionBinder.placeholder, "digestion-digestao-tracking-trying", "digestion-digestao-tracking-trying", "digestion-digestao-pregnant");
                break;
            case 17:
                title = getContext().getString(R.string.title_emotions);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "emotions-humor", EmotionsBinder.placeholderOne, EmotionsBinder.placeholderTwo, EmotionsBinder.placeholderThree);
                break;
            case 18:
                title = getContext().getString(R.string.title_activity);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "activity-atividades", ActivitiesSignals.helpSlugOne, ActivitiesSignals.helpSlugTwo, ActivitiesSignals.helpSlugThree);
                break;
            case 16:
                title = getContext().getString(R.string.title_sleep);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "sleep-sono-trying-tracking-pregnant", SleepSignalsBinder.helpUrlPrefix, SleepSignalsBinder.helpUrlMiddle,
                    SleepSignalsBinder.helpUrlSuffix);
                break;
            case 31:
                title = getContext().getString(R.string.movements);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "my-baby-movimentos", MovementSignalBinder.analyticsCategory, MovementSignalBinder.analyticsSource, MovementSignalBinder.analyticsTarget);
                break;
            case 32:
                title = getContext().getString(R.string.discomfort);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "discomfort-desconforto-pregnant", DiscomfortSignalBinder.analyticsCategory, DiscomfortSignalBinder.analyticsSource,
                    DiscomfortSignalBinder.analyticsTarget);
                break;
            case 34:
                title = getContext().getString(R.string.ultrasound);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "ultrasound-ultrassonografia-pregnant", AddUltrasoundActivity.ultrasoundUrlPrimary, AddUltrasoundActivity.ultrasoundUrlSecondary,
                    AddUltrasoundActivity.ultrasoundUrlTertiary);
                break;
            case 74:
                title = getContext().getString(R.string.baby_weight);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "baby-weight-peso-do-bebe", AddUltrasoundActivity.placeholderOne, AddUltrasoundActivity.placeholderTwo,
                    AddUltrasoundActivity.placeholderThree);
                break;
            case 75:
                title = getContext().getString(R.string.baby_size);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "baby-size-tamanho-do-bebe", AddUltrasoundActivity.placeholderFour, AddUltrasoundActivity.placeholderFive,
                    AddUltrasoundActivity.placeholderSix);
                break;
            case 33:
                title = getContext().getString(R.string.exams);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "exams-exames", AddExamsActivity.helpSlugOne, AddExamsActivity.helpSlugTwo, AddExamsActivity.helpSlugThree);
                break;
            case 52:
                title = getContext().getString(R.string.contraception_name_injection);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "hormonal-injection-injecao", InjectionSignals.trackingEvent, InjectionSignals.tryingEvent, InjectionSignals.pregnancyEvent);
                break;
            case 53:
                title = getContext().getString(R.string.contraception_name_patch);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "hormonal-patch-adesivo", PatchSignalsBinder.helpUrlPrefix, PatchSignalsBinder.helpUrlMiddle,
                    PatchSignalsBinder.helpUrlSuffix);
                break;
            case 54:
                title = getContext().getString(R.string.contraception_name_vaginal_ring);
                url = DaySignalTexts.selectSignalText(userPurpose,
                    "vaginal-ring-anel-vaginal", ContraceptiveRingSignals.helpSlugOne, ContraceptiveRingSignals.helpSlugTwo, ContraceptiveRingSignals.helpSlugThree);
                break;
        }

        // Ids without a case keep title null and stop here.
        if (title != null && url != null) {
            activity.startActivity(BodySignalInfoActivity.createIntent(activity, title, DaySignalTexts.buildPageUrl(url, prefs.getLanguage())));
        }
    }

    /**
     * Rebuilt from whichever of valueViewY and valueViewHeight has been set so far, so the two
     * setters can be called in either order.
     */
    private void updateClipRect() {
        clipRect = new Rect(0, (int) valueViewY, getWidth(), (int) (valueViewY + valueViewHeight));
    }

    /**
     * None of the geometry setters invalidates the view, so they should be called before the first
     * draw, or a redraw has to be requested separately.
     */
    public void setBBTGraphValueViewY(float y) {
        valueViewY = y;
        updateClipRect();
    }

    public void setBBTGraphValueViewGridHeight(float height) {
        gridHeight = height;
    }

    public void setBBTGraphValueViewHeight(float height) {
        valueViewHeight = height;
        updateClipRect();
    }

    public void setDaysViewHeight(float height) {
        daysViewHeight = height;
    }

    public void setGraphValueViewGridWidth(float width) {
        gridWidth = width;
    }

    /**
     * Stores the given list itself and does not invalidate. A null list becomes empty so
     * drawContent can iterate it. The activity passed here is what taps need later.
     */
    public void setSymptoms(AppCompatActivity activity, List<Integer> signals) {
        this.activity = activity;
        this.signals = signals;
        if (signals == null)
            this.signals = new ArrayList<>();
    }

    /**
     * Requests a redraw. The names are read only when id 51 is among the signals.
     */
    public void setPills(List<String> pills) {
        this.pills = pills;
        postInvalidate();
    }

    /**
     * Overrides the unit-based range from initPaints, and the axis labels are recalculated on the
     * next draw.
     */
    public void setTemperatureRange(float minimum, float maximum) {
        minTemperature = minimum;
        maxTemperature = maximum;
        postInvalidate();
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    /**
     * Turning the graph off drops the axis, BBT and interference rows. The day strip and signal
     * rows keep their positions because they depend only on the value-area geometry.
     */
    public void setGraphVisible(boolean graphVisible) {
        this.graphVisible = graphVisible;

        postInvalidate();
    }

    /**
     * With caching on, false keeps showing the last painted bitmap and keeps the hitAreas from
     * that paint.
     */
    public void setEnableRedraw(boolean enableRedraw) {
        this.enableRedraw = enableRedraw;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When caching, the legend is painted into a view-sized bitmap and copied onto the canvas.
        // With enableRedraw true the bitmap is recreated and repainted on every draw, otherwise
        // only the first time.
        if (enableCache) {
            if (enableRedraw || cacheBitmap == null) {
                if (cacheBitmap != null)
                    cacheBitmap.recycle();

                cacheBitmap = DisplayUtils.createBitmapSafe(getWidth(), getHeight());
                Canvas tempCanvas = new Canvas(cacheBitmap);
                drawContent(tempCanvas);
            }

            canvas.drawBitmap(cacheBitmap, 0, 0, cachePaint);
        } else
            drawContent(canvas);
    }

    /**
     * Only changes which page later taps open, and nothing is redrawn.
     */
    public void setUserPurpose(int userPurpose) {
        this.userPurpose = userPurpose;
    }
}

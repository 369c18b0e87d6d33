/*
 * Lays out the cycle chart as a vertical stack: a calendar header, a temperature graph, day
 * numbers and cycle markers, with thin separators between them. Behind these it draws vertical
 * grid lines and can highlight a today column. updateDataForDay is the single entry for data: it
 * copies the day records, derives per-day temperatures, interference values, dates and period
 * dates, recomputes the grid positions and hands each child its share. gridLinePositions is passed
 * to the temperature graph and read again by drawGrid. gridHeight, set in onMeasure, gives the
 * length of the lines.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.cycle.CycleHelper;

import app.common.DisplayUtils;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

public class GraphicalCycleValueView extends LinearLayout {

    @Inject
    UserManager userManager;

    private int startMargin = 0;

    private int padding = 0;
    // Data
    private TreeMap dayRecords = new TreeMap<Integer, DayRecord>();

    // Paint to draw today column
    private Paint todayPaint = new Paint();
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already usable
     * here.
     */
    private final int todayColor = ContextCompat.getColor(getContext(), R.color.bg_graph_today);

    private Paint gridPaint = new Paint();
    private final int gridColor = ContextCompat.getColor(getContext(), R.color.bg_graph_grid);
    /**
     * Pixel width of one day column; every child is built with it, so their columns line up with
     * the grid lines.
     */
    private int gridWidth = DisplayUtils.dpToPx(getContext(), 26);
    /**
     * Length of the grid lines, set in onMeasure; it stays 0 until the first measure pass.
     */
    private int gridHeight = 0;
    /**
     * Left edges of the day columns, rebuilt by computeGridLines on each data update.
     */
    private ArrayList gridLinePositions = new ArrayList<Integer>();
    /**
     * One-based index of the highlighted column; 0 highlights none.
     */
    private int todayIndex = 0;

    private TemperatureGraphView bbtValueView;

    private CycleCalendarView headerView;
    private CycleMarkersView legendView;
    private DayNumbersView daysView;


    /**
     * Margins must be computed before initViews because each child is built with startMargin and
     * gridWidth; injection must come first too, since TemperatureGraphView receives userManager.
     */
    public GraphicalCycleValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startMargin = DisplayUtils.dpToPx(getContext(), 12);
        padding = DisplayUtils.dpToPx(getContext(), 15);

        injectDependencies(context);

        initViews();
    }

    private void addSeparator() {
        View separator = new View(getContext());
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 0.5f));
        separator.setLayoutParams(params);
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_graph_separator));
        addView(separator);
    }

    private void drawGrid(Canvas canvas) {
        for(int i = 0; i < gridLinePositions.size(); i++) {
            // The column right of line i is filled when i + 1 equals todayIndex, so todayIndex 3
            // fills the column between the lines at indexes 2 and 3. The fill is drawn before the
            // line, so the line stays on top of it.
            if(i + 1 == todayIndex) {
                canvas.drawRect(
                        new Rect(
                                (int)gridLinePositions.get(i),
                                0,
                                (int)gridLinePositions.get(i) + gridWidth,
                                gridHeight
                        ),
                        todayPaint
                );
            }

            canvas.drawLine(
                    (int)gridLinePositions.get(i),
                    0,
                    (int)gridLinePositions.get(i),
                    gridHeight,
                    gridPaint
            );
        }

    }

    /**
     * AT_MOST caps the content size at the spec size, EXACTLY takes the spec size as it is, and
     * UNSPECIFIED or any other mode takes the content size.
     */
    private int resolveMeasuredSize(int measureSpec, int contentSize) {
        int requiredSize = 0;
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int specMode = View.MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case View.MeasureSpec.AT_MOST:
                requiredSize = Math.min(contentSize, specSize);
                break;
            case View.MeasureSpec.EXACTLY:
                requiredSize = specSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                requiredSize = contentSize;
        }

        return requiredSize;
    }

    private void initViews() {

        setOrientation(VERTICAL);

        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(todayColor);

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 0.5f));
        gridPaint.setColor(gridColor);

        // Children are added in the order header, temperature graph, separator, day numbers,
        // separator, markers, which is their top-to-bottom order in the vertical layout.
        headerView = new CycleCalendarView(getContext(), startMargin, gridWidth);
        LayoutParams headerViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(headerViewLayoutParams);
        addView(headerView);

        bbtValueView = new TemperatureGraphView(getContext(), startMargin, gridWidth, userManager);
        // The temperature graph gets a fixed height, its own visible graph height, instead of
        // wrapping its content.
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, bbtValueView.getVisibleGraphHeight());
        bbtValueView.setLayoutParams(params);
        addView(bbtValueView);

        addSeparator();

        daysView = new DayNumbersView(getContext(), startMargin, gridWidth);
        LayoutParams params2 =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        daysView.setLayoutParams(params2);
        addView(daysView);

        addSeparator();

        legendView = new CycleMarkersView(getContext(), startMargin, gridWidth);
        LayoutParams params3 =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        legendView.setLayoutParams(params3);
        addView(legendView);
    }

    private void injectDependencies(Context context) {
        Injector.INSTANCE.appComponent().injectValueView(this);
    }

    // Dynamically measures the height of the view,
    // this is done to adjust to AT_MOST measurements
    private int measureHeight(int measureSpec) {
        // A content size of 0 means that AT_MOST and UNSPECIFIED both resolve to 0; only EXACTLY
        // yields a nonzero height.
        return resolveMeasuredSize(measureSpec, 0);
    }

    private int measureWidth(int measureSpec) {
        // For example, 8 records give 7 columns, so with gridWidth 78 and startMargin 36 the
        // content width is 7 × 78 + 72 = 618 pixels.
        int width = gridWidth * getHorizontalGridNum() + 2 * startMargin;

        return resolveMeasuredSize(measureSpec, width);
    }

    private int getHorizontalGridNum() {
        // One less than the record count; an empty map gives -1, which makes computeGridLines
        // produce a single line.
        return dayRecords.size() - 1;
    }

    private void computeGridLines(int sectionNum) {
        gridLinePositions.clear();
        // Produces sectionNum + 2 lines, each shifted left by half a column so that lines fall
        // between day centres; with startMargin 36 and gridWidth 78 the first three sit at -3, 75
        // and 153.
        for (int i = 0; i < sectionNum + 2; i++) {
            gridLinePositions.add(startMargin + i * gridWidth - gridWidth / 2);
        }
    }
    
    /**
     * These getters report child sizes and positions, which are only meaningful after measure and
     * layout; before that the measured heights read 0.
     */
    public float getBBTValueGridHeight() {
        return bbtValueView.getGridHeight();
    }
    
    public float getBBTValueViewHeight() {
        return bbtValueView.getMeasuredHeight();
    }
    
    public float getBBTValueViewY() {
        return bbtValueView.getY();
    }
    
    public float getDaysViewHeight() {
        return daysView.getMeasuredHeight();
    }
    
    public float getGridWidth() {
        return gridWidth;
    }
    
    public void updateDataForDay(
            AppCompatActivity activity,
            long firstDayMillis,
            TreeMap sortedDayRecords,
            int todayIndex,
            boolean showCycleCurve,
            float lowerTemperatureLimit,
            float upperTemperatureLimit,
            float temperatureInterval,
            long lastPeriodStartDate,
            long receptionStart,
            long scrollIndex,
            boolean adjustGraphToScreenSize, List selectedDayWithPrediction, List selectedDayWithOvulation, int columnHeadingLabels) {

        // Entries are copied into the view's own map, so the column count stays fixed until the
        // next update even if the caller changes its map.
        dayRecords.clear();
        dayRecords.putAll(sortedDayRecords);
        this.todayIndex = todayIndex;
        // Sort the data by day index
        TreeMap<Integer, Float> bbtRecords = new TreeMap<>();
        TreeMap temperatureInterference = new TreeMap<>();
        List<Long> dateInCurrentPeriod = new ArrayList<>();
        List<Long> pregnancyDates = new ArrayList<>();

        Long tmpDate;
        Integer key;
        DayRecord dayRecord;
        for (Map.Entry<Integer, DayRecord> entry : (Set<Map.Entry<Integer, DayRecord>>) sortedDayRecords.entrySet()) {
            dayRecord = entry.getValue();
            key = entry.getKey();

            // A missing record or missing BBT becomes 0, and a missing record becomes a null
            // interference entry, so both maps hold one key per day.
            bbtRecords.put(key, (dayRecord != null && dayRecord.getBbt() != null) ? (float) dayRecord.getBbt().getCelsius() : 0);
            temperatureInterference.put(key, dayRecord != null ? dayRecord.getTemperatureInterference() : null);

            // Every day adds its date to pregnancyDates, so that list's size equals the record
            // count; only days with an active period status also go into dateInCurrentPeriod.
            tmpDate = CycleHelper.dayOffsetMillis(firstDayMillis, key);
            pregnancyDates.add(tmpDate);

            if (dayRecord != null && dayRecord.isPeriodStatusActive()) {
                dateInCurrentPeriod.add(tmpDate);
            }
        }

        // The grid positions must be rebuilt before setTemperatureData, because that call receives
        // the list.
        computeGridLines(getHorizontalGridNum());

        bbtValueView.setTemperatureData(
                activity,
                bbtRecords,
                temperatureInterference,
                gridLinePositions,
                lowerTemperatureLimit,
                upperTemperatureLimit,
                temperatureInterval
        );

        if(showCycleCurve)
            bbtValueView.setGraphVisible(true);
        else
            bbtValueView.setGraphVisible(false);

        List<Long> dateInLastPeriod = new ArrayList<>();

        // Lists the dates from lastPeriodStartDate through receptionStart inclusive, one day
        // (86,400,000 ms) apart; a start two days before receptionStart yields three dates, and a
        // start of 0 or less yields none.
        if(lastPeriodStartDate > 0) {
            while(lastPeriodStartDate <= receptionStart) {
                dateInLastPeriod.add(lastPeriodStartDate);
                lastPeriodStartDate +=  24 * 60 * 60 * 1000;
            }
        }

        headerView.setData(
                pregnancyDates,
                todayIndex,
                dateInCurrentPeriod,
                dateInLastPeriod,
                scrollIndex,
                adjustGraphToScreenSize,
                columnHeadingLabels
        );

        daysView.setTotalDays(pregnancyDates.size());

        legendView.setData(
                activity,
                sortedDayRecords,
                selectedDayWithPrediction,
                selectedDayWithOvulation
        );

        // Schedules a redraw so that onDraw picks up the new grid lines and today column.
        postInvalidate();
    }

    public void updateData(
            AppCompatActivity activity,
            long firstDayMillis,
            TreeMap sortedDayRecords,
            boolean showCycleCurve,
            float lowerTemperatureLimit,
            float upperTemperatureLimit,
            float temperatureInterval,
            long lastPeriodStartDate,
            long receptionStart,
            long indexFromDate,
            boolean adjustGraphToScreenSize,
            List selectedDayWithPrediction,
            List selectedDayWithOvulation,
            int columnHeadingLabels
    ) {
        // todayIndex 0 makes drawGrid highlight no column; indexFromDate is passed through as the
        // scroll index.
        updateDataForDay(
                activity,
                firstDayMillis,
                sortedDayRecords,
                0,
                showCycleCurve,
                lowerTemperatureLimit,
                upperTemperatureLimit,
                temperatureInterval,
                lastPeriodStartDate,
                receptionStart,
                indexFromDate,
                adjustGraphToScreenSize,
                selectedDayWithPrediction,
                selectedDayWithOvulation,
                columnHeadingLabels
        );
    }

    
    @Override
    protected void onDraw(Canvas canvas) {
        // View drawing calls onDraw before the children are drawn, so the grid ends up beneath
        // them.
        super.onDraw(canvas);

        drawGrid(canvas);
    }

    

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children first, so their measured heights are ready for the
        // sum below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = measureWidth(widthMeasureSpec);
        gridHeight = 0;

        if (bbtValueView != null && headerView != null && daysView != null && legendView != null) {
            // The grid spans the four content children; the two separators are left out of the
            // sum.
            gridHeight = bbtValueView.getMeasuredHeight()
                    + headerView.getMeasuredHeight()
                    + daysView.getMeasuredHeight()
                    + legendView.getMeasuredHeight();
        }
        // Falls back to the spec-based height when the children contribute nothing or the markers
        // view has not been measured yet.
        if (gridHeight == 0 || (legendView != null && legendView.getMeasuredHeight() == 0)) {
            gridHeight = measureHeight(heightMeasureSpec);
        }

        setMeasuredDimension(measuredWidth, gridHeight);
    }
}

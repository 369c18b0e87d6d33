/*
 * Draws a daily temperature chart as a custom View: dashed grid lines, an optional dashed cover
 * line, dots joined on consecutive days, a row of temperature labels and a bottom row of
 * interference icons. setTemperatureData stores the maps, converts readings to the user's unit and
 * calls updateGraph, which computes grid line Y positions from measuredHeight and then point
 * positions from the grid. onMeasure sets measuredHeight and calls updateGraph again, so positions
 * computed earlier use a zero height until the next measure. Each onDraw rebuilds the touch
 * regions, and a confirmed tap inside one opens a card listing every icon for that day.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.paula.R;
import com.google.android.flexbox.FlexboxLayout;

import target.PointTarget;
import app.common.AppConfig;
import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.TypefaceCache;

import app.databinding.ChartSignalIconDialogBinding;
import app.databinding.ChartSymptomDialogBinding;

import shape.CircleShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TemperatureGraphView extends View {

    /**
     * Four divisions give five horizontal grid lines.
     */
    private final int defaultDivisions = 4;

    private AppCompatActivity activity;
    private GestureDetectorCompat gestureDetector;
    private int columnWidth;
    private int columnCount;
    private UserManager userManager;

    /**
     * Keyed by 1-based day index with TemperatureInterference values, as the casts in onDraw and
     * showInterferenceDetail assume.
     */
    private TreeMap interferenceMap;
    /**
     * Cleared at the start of every onDraw and refilled by drawInterferenceIcons, so handleTap
     * only sees regions from the latest draw.
     */
    private List touchAreas;
    private SymptomIconProvider iconProvider;
    private RectF bounds;

    // grid variables
    private int measuredHeight;
    private int topPadding = DisplayUtils.dpToPx(getContext(), 20);  // padding between 0 position and top of view
    private Paint gridPaint = new Paint();
    private int graphPadding = DisplayUtils.dpToPx(getContext(), 20);
    private final int gridColor = ContextCompat.getColor(getContext(), R.color.bg_graph_grid);
    /**
     * Integer Y pixel positions from top to bottom, filled by computeGridLines.
     */
    private ArrayList gridLines = new ArrayList();
    private int smallMargin;
    private boolean graphVisible;

    // temperature variables
    private TemperatureType temperatureType;
    /**
     * One Float per temperatureMap entry in ascending key order, already in the user's unit, with
     * 0 marking a day that has no reading.
     */
    private ArrayList temperatures;
    /**
     * GraphPoint entries only for positive temperatures, so a day without a reading leaves a gap.
     */
    private ArrayList points = new ArrayList();
    private Paint linePaint = new Paint();
    private final int temperatureLineColor = ContextCompat.getColor(getContext(), R.color.bg_graph_temperature);
    private Paint pointPaint = new Paint();
    private final int pointRadius = DisplayUtils.dpToPx(getContext(), (float) 3.5);
    private final int pointColor = ContextCompat.getColor(getContext(), R.color.bg_graph_temperature);
    private int coverLineY;
    private Paint coverLinePaint = new Paint();
    private final int coverLineColor = ContextCompat.getColor(getContext(), R.color.bg_graph_cover_line);
    private Paint textPaint = new Paint();
    private float minTemperature = (float) 35;
    private float maxTemperature = (float) 39.99;
    private TreeMap temperatureMap;
    private float coverLineTemperature;
    private int textSize = DisplayUtils.dpToPx(getContext(), (float) 7.5);

    private Drawable defaultIcon = getResources().getDrawable(R.drawable.ic_done_white_18dp);
    private int iconSize = DisplayUtils.dpToPx(getContext(), 22);
    private Paint countPaint = new Paint();
    private int countTextSize = DisplayUtils.dpToPx(getContext(), 6);
    private int badgeRadius = DisplayUtils.dpToPx(getContext(), 5);
    private Paint badgePaint = new Paint();
    private final int badgeTextColor = ContextCompat.getColor(getContext(), R.color.chart_text_temp_interference);
    /**
     * Left X of each column, read by the same list index as temperatures.
     */
    private  ArrayList xPositions = new ArrayList();
    private int startX;




    /**
     * Field initializers that call getContext() run after super(context), so the context is
     * already set. initPaints must run here because it creates the icon provider and gesture
     * detector used by drawing and touch handling.
     */
    public TemperatureGraphView(Context context, int startX, int columnWidth, UserManager userManager) {
        super(context);
        this.smallMargin = DisplayUtils.dpToPx(getContext(), (float) 1);
        this.coverLineY = 0;
        this.graphVisible = true;
        this.touchAreas = new ArrayList();
        this.startX = startX;
        this.columnWidth = columnWidth;
        this.userManager = userManager;
        initPaints();
    }


    //------------------------------------------------------------------------------------------------------------------
    // drawing problsms and symptoms icons

    private void drawInterferenceIcons(Canvas canvas, float centerX, float centerY,
                                       TemperatureInterference interference, int dayIndex) {
        // Days without types draw nothing and register no touch region.
        if (interference == null || interference.isEmpty() || interference.getTypes() == null || interference.getTypes().isEmpty()) {
            return;
        }

        // The icon is an iconSize square centred on the given point.
        float left = centerX - iconSize / 2f;
        float top = centerY - iconSize / 2f;
        float right = centerX + iconSize / 2f;
        float bottom = centerY + iconSize / 2f;

        // Only the first type gets an icon; the others are shown as a count in the badge.
        Integer id = interference.getTypes().get(0);
        Drawable drawable = iconProvider.getLifestyleIcon(id);
        if (drawable == null) {
            drawable = defaultIcon; // fallback
        }
        drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        drawable.draw(canvas);

        // Overflow badge
        if (interference.getTypes().size() > 1) {
            countPaint.setColor(badgeTextColor);

            // Puts the badge in the top-right corner of a columnWidth square, inset by its radius
            // plus smallMargin. For example, columnWidth 40, badgeRadius 5 and smallMargin 1 give
            // badgeX = centerX + 14 and badgeY = centerY - 14.
            float badgeX = centerX + columnWidth / 2f - badgeRadius - smallMargin;
            float badgeY = centerY - columnWidth / 2f + badgeRadius + smallMargin;

            canvas.drawCircle(badgeX, badgeY, badgeRadius, badgePaint);
            // Shows the number of hidden types, such as "+2" for three types; shifting the
            // baseline down by a third of the text size roughly centres the text in the circle.
            canvas.drawText("+" + (interference.getTypes().size() - 1), badgeX, badgeY + countTextSize / 3f, countPaint);

            // A tap region is added only when a badge is drawn. Type code 4 is the only one
            // showInterferenceDetail accepts. The region runs from the icon's left edge to the
            // column's right edge and from the top of the column square to the icon's bottom.
            touchAreas.add(new TouchRegion(dayIndex, 4, left, centerY - columnWidth / 2f, centerX + columnWidth / 2f, bottom));
        }
    }


    //------------------------------------------------------------------------------------------------------------------
    // drawing temperature type graph

    private void drawTemperatureLine(Canvas canvas) {

        // Walks adjacent pairs and draws a segment only when their day indices are consecutive, so
        // a missing day breaks the line. Each pass draws the first point of the pair, and the pass
        // with i == size - 2 also draws the final point.
        for (int i = 0; i < points.size() - 1; i++) {
            GraphPoint firstPoint = (GraphPoint) points.get(i);
            GraphPoint secondPoint = (GraphPoint) points.get(i + 1);

            if (firstPoint.dayIndex == secondPoint.dayIndex - 1) {
                canvas.drawLine(firstPoint.pointX, firstPoint.pointY, secondPoint.pointX, secondPoint.pointY, linePaint);
            }

            canvas.drawCircle(firstPoint.pointX, firstPoint.pointY, pointRadius, pointPaint);
            // draw last point
            if (i == points.size() - 2) {
                canvas.drawCircle(secondPoint.pointX, secondPoint.pointY, pointRadius, pointPaint);
            }
        }

        // explicitly draw last point if there is single point
        if (points.size() == 1) {
            GraphPoint graphPoint = (GraphPoint) points.get(0);
            canvas.drawCircle(graphPoint.pointX, graphPoint.pointY, pointRadius, pointPaint);
        }
    }

    // temperatute value text on chart
    private void drawTemperatureLabel(Canvas canvas, float temperature_x, float temperature_y, float temperature) {

        // Zero or negative values, which mark missing days, leave the label blank.
        if (temperature > 0) {
            // Two decimals using the app locale, so the decimal separator follows that locale.
            String text = String.format(AppConfig.getAppLocale(), "%.02f", temperature);
            canvas.drawText(text, temperature_x, temperature_y, textPaint);
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // measuring

    private int measureHeight(int heightMeasureSpec) {
        // With no default height, an UNSPECIFIED spec measures as 0.
        return resolveMeasureSize(heightMeasureSpec, 0);
    }

    private int measureWidth(int widthMeasureSpec) {
        int columnCount = getHorizontalGridNum();
        // Width spans columnCount - 1 column steps plus startX on both sides. For example, 8
        // entries, columnWidth 40 and startX 20 give 7 * 40 + 40 = 320.
        int defaultWidth = columnWidth * columnCount + startX * 2;

        return resolveMeasureSize(widthMeasureSpec, defaultWidth);
    }

    /**
     * AT_MOST caps the default at the spec size, EXACTLY takes the spec size, and UNSPECIFIED
     * falls through to the default.
     */
    private int resolveMeasureSize(int widthMeasureSpec, int defaultSize) {
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                return Math.min(defaultSize, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
        }

        return defaultSize;
    }

    //------------------------------------------------------------------------------------------------------------------
    // touch

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down keeps the view receiving the rest of the gesture; without it,
            // single-tap confirmations would never arrive.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            handleTap(e.getX(), e.getY());
            return false;
        }
    }

    private void handleTap(float x, float y) {
        // Check regions
        for (TouchRegion target : (List<TouchRegion>) touchAreas) {
            if (target.contains(x, y)) {
                // Adds the view's screen position to the region centre to turn view-local
                // coordinates into screen coordinates for the popup anchor.
                int[] location = new int[2];
                getLocationOnScreen(location);

                float left = target.getLeft();
                float right = target.getRight();
                float top = target.getTop();
                float bottom = target.getBottom();

                float popupX = location[0] + (left + right) / 2f - smallMargin ;
                float popupY = location[1] + (top + bottom) / 2f + smallMargin;
                showInterferenceDetail(popupX, popupY, target.getIndex(), target.getType());
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event goes through the detector, and its result decides whether the view
        // keeps the gesture.
        return gestureDetector.onTouchEvent(event);
    }


    //------------------------------------------------------------------------------------------------------------------
    // initialization

    private void initPaints() {
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), (float) 0.5));
        gridPaint.setColor(gridColor);

        // Dashes of 15 px drawn and 15 px skipped, used for the cover line.
        float[] intervals = new float[]{15.0f, 15.0f, 15.0f, 15.0f};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);

        coverLinePaint.setAntiAlias(true);
        coverLinePaint.setStyle(Paint.Style.STROKE);
        coverLinePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1));
        coverLinePaint.setColor(coverLineColor);
        coverLinePaint.setPathEffect(dashPathEffect);

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1));
        linePaint.setColor(temperatureLineColor);

        pointPaint.setAntiAlias(true);
        pointPaint.setColor(pointColor);

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark2));
        textPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        // mutate() gives this drawable its own state, so the multiply tint does not change other
        // users of the same resource.
        defaultIcon.mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_dark), PorterDuff.Mode.MULTIPLY);

        countPaint.setAntiAlias(true);
        countPaint.setTextSize(countTextSize);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        badgePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(Color.WHITE);

        this.bounds = new RectF();
        // Created here rather than in field initializers, so drawing and touch handling depend on
        // the constructor having called initPaints.
        iconProvider = new SymptomIconProvider(getContext());
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());
    }


    //------------------------------------------------------------------------------------------------------------------
    // public functions

    private void showInterferenceDetail(float popupX, float popupY, int dayIndex, int type) {
        // Nothing is shown without an activity to host the card or for any region type other than
        // 4.
        if (activity == null || type != 4) return;

        TemperatureInterference interference = (TemperatureInterference) interferenceMap.get(dayIndex);
        if (interference == null || interference.getTypes() == null || interference.getTypes().isEmpty()) return;

        // The card is sized from the icon count. For 7 icons (24 dp each, 4 dp margin, 12 dp
        // padding), width is 5 * 28 + 12 = 152 dp and height is 2 rows * 28 + 12 = 68 dp. addIcon
        // skips null icons, so only drawable types are counted.
        final int itemsPerRow = 5;
        final int paddingPx = DisplayUtils.dpToPx(getContext(), 12);
        final int iconSizePx = DisplayUtils.dpToPx(getContext(), 24);
        final int margin = DisplayUtils.dpToPx(getContext(), 4);

        ChartSymptomDialogBinding binding = ChartSymptomDialogBinding.inflate(LayoutInflater.from(getContext()));

        for (Integer typeId : interference.getTypes()) {
            Drawable icon = iconProvider.getLifestyleIcon(typeId);
            addIcon(binding.symptomsLayout, icon);
        }

        int flexWidth = Math.min(binding.symptomsLayout.getChildCount(), itemsPerRow) * (iconSizePx + margin) + paddingPx;
        int rows = (int) Math.ceil(binding.symptomsLayout.getChildCount() / (float) itemsPerRow);
        int flexHeight = rows * (iconSizePx + margin) + paddingPx;

        // Any exception from building or showing the overlay is caught and ignored, so in that
        // case no popup appears.
        try {
            CardOverlayView cardOverlay = new CardOverlayView.Builder(getContext())
                    .anchorProvider(new PointTarget(new PointF(popupX, popupY)))
                    .shadowProvider(new CircleShape(columnWidth / 2.0f + DisplayUtils.dpToPx(getContext(), 1)))
                    .cardViews(binding.getRoot(),
                            binding.bottomDivider,
                            binding.topDivider)
                    .cardWidth(flexWidth)
                    .cardHeight(flexHeight)
                    .build();
            cardOverlay.show(activity);
        } catch (Exception e) { }
    }


    /**
     * Spacing between the first two grid lines, or 0 before computeGridLines has filled the list.
     */
    public int getGridHeight() {
        return gridLines.size() > 1
                ? ((int) gridLines.get(1) - (int) gridLines.get(0))
                : 0;
    }

    public int getVisibleGraphHeight() {
        // Four graph paddings, the top padding and the two bottom rows, each columnWidth tall.
        return (graphPadding * 4) + topPadding + columnWidth * 2;
    }

    // main function for initializing variables
    public void setTemperatureData(AppCompatActivity activity, TreeMap temperatureMap, TreeMap interferenceMap, ArrayList xPositions, float minTemperature, float maxTemperature, float coverLineTemperature) {
        // Stores the data, builds temperatures in map order, sets columnCount to the number of
        // entries and recomputes the grid and points. It then requests a redraw through
        // postInvalidate, which can be called from outside the UI thread.
        this.temperatureType = userManager.getTemperatureType();
        this.activity = activity;
        this.xPositions = xPositions;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.coverLineTemperature = coverLineTemperature;
        this.temperatureMap = temperatureMap;
        this.interferenceMap = interferenceMap;
        this.temperatures = new ArrayList<>();
        List<String> keys = new ArrayList<>();

        // TreeMap iteration is in ascending key order; keys is used only for its size.
        for (Map.Entry<Integer, Float> entry : (Set<Map.Entry<Integer, Float>>) temperatureMap.entrySet()) {
            keys.add(String.valueOf(entry.getKey()));
            float temperature = Float.valueOf(0);

            // Only positive readings are kept, and they are converted to Fahrenheit when the
            // user's unit is not Celsius; non-positive readings stay 0.
            if (entry.getValue() > 0) {
                temperature = userManager.getTemperatureType() == TemperatureType.CELSIUS ? entry.getValue() : (float) DisplayUtils.celsiusToFahrenheit(entry.getValue());
            }
            temperatures.add(temperature);
        }
        this.columnCount = keys.size();

        updateGraph();

        setMinimumWidth(0);
        postInvalidate();
    }

    // public graph visibility function
    public void setGraphVisible(boolean visible) {
        // Does nothing when the state is unchanged. When hidden, the view keeps a 12 dp strip, and
        // onDraw exits after clearing the touch regions, so taps do nothing.
        if (graphVisible == visible) return;

        this.graphVisible = visible;

        if (visible) {
            // Needs layout params, so the view must already be attached to a parent.
            getLayoutParams().height = getVisibleGraphHeight();
        } else {
            getLayoutParams().height = DisplayUtils.dpToPx(getContext(), 12);
        }

        requestLayout();
    }

    //------------------------------------------------------------------------------------------------------------------
    // update graph
    private int getHorizontalGridNum() {
        // One fewer than the number of entries: the number of column steps between the first and
        // last entries.
        return columnCount - 1;
    }


    /**
     * Pixel centre of one drawn reading; dayIndex is the list position plus one, not the map key.
     */
    public class GraphPoint {
        int pointX;
        int pointY;
        int dayIndex;

        GraphPoint(int pointX, int pointY, int dayIndex) {
            this.pointX = pointX;
            this.pointY = pointY;
            this.dayIndex = dayIndex;
        }
    }

    private void updateGraph() {
        // Grid lines must come first, because computePoints reads their min and max.
        computeGridLines(defaultDivisions);
        computePoints();
    }

    private void computePoints() {
        this.points.clear();
        if (this.temperatures != null) {
            // gridLines always holds divisions + 1 values after computeGridLines, so max and min
            // have elements to read.
            int totalGridHeight = (Integer) Collections.max(gridLines) - (Integer) Collections.min(gridLines);
            float temperatureRange = maxTemperature - minTemperature;
            // Pixels per degree. For example, a 200 px grid over 35 to 39.99 gives about 40.08 px
            // per degree, so 36.5 lands near 139 px below the top grid line.
            float dataPointHeight = totalGridHeight / temperatureRange;

            for (int i = 0; i < this.temperatures.size(); i++) {
                if ((float) this.temperatures.get(i) > 0) {
                    // Centres the point horizontally in its column.
                    int pointX = (int) xPositions.get(i) + columnWidth / 2;

                    int pointY = (int) ((maxTemperature - (float) this.temperatures.get(i)) * dataPointHeight)
                            + (Integer) Collections.min(gridLines);

                    // Consecutive list positions give consecutive dayIndex values, which
                    // drawTemperatureLine uses to decide whether to join two points.
                    this.points.add(new GraphPoint(pointX, pointY, i + 1));
                }
            }
            // The cover line uses the same temperature-to-Y mapping as the points.
            this.coverLineY = (int) ((maxTemperature - coverLineTemperature) * dataPointHeight)
                    + (Integer) Collections.min(gridLines);
        }
    }

    private void computeGridLines(int divisions) {
        this.gridLines.clear();

        // The grid spans from topPadding down to the two bottom rows of labels and icons, each
        // columnWidth tall.
        int totalHeight = measuredHeight - topPadding - (columnWidth * 2);

        for (int i = 0; i < divisions + 1; i++) {
            // Multiplying before dividing spreads the integer remainder across rows. For example,
            // topPadding 20 and totalHeight 203 give 20, 70, 121, 172 and 223.
            int y = topPadding + totalHeight * i / divisions;
            this.gridLines.add(y);
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // drawing

    private void addIcon(FlexboxLayout container, Drawable icon) {
        if (icon == null) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ChartSignalIconDialogBinding iconLayout = ChartSignalIconDialogBinding.inflate(inflater);

        ImageLoader.loadDrawable(iconLayout.icon, icon);

        View itemView = iconLayout.getRoot();
        container.addView(itemView);

        // After five icons, every new item gets a top margin, and the 6th, 11th and later items
        // start a new row, matching itemsPerRow in showInterferenceDetail.
        if (container.getChildCount() > 5) {
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) itemView.getLayoutParams();
            if ((container.getChildCount() - 1) % 5 == 0) {
                params.setWrapBefore(true);
            }
            params.topMargin = smallMargin * 4;
            itemView.setLayoutParams(params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing first stops regions from piling up across redraws and leaves none while the
        // graph is hidden.
        touchAreas.clear();

        if (graphVisible == false) return;

        for (int i = 0; i < this.gridLines.size(); i++) {
            canvas.drawLine(0, (int) gridLines.get(i), getWidth(), (int) gridLines.get(i), gridPaint);
        }

        if (coverLineTemperature > 0) {
            canvas.drawLine(0, coverLineY, getWidth(), coverLineY, coverLinePaint);
        }

        drawTemperatureLine(canvas);

        // Separator lines at the top of the label row and the top of the icon row.
        canvas.drawLine(0, getHeight() - columnWidth * 2, getWidth(), getHeight() - columnWidth * 2, gridPaint);
        canvas.drawLine(0, getHeight()- columnWidth, getWidth(), getHeight() - columnWidth, gridPaint);

        // temperature values
        if (temperatureMap != null) {
            // Vertical middle of the label row, with the baseline moved down by a quarter of the
            // text size.
            float legend_y = (float) getHeight() - (float) columnWidth * 1.5f + textSize / 4f;

            for (Map.Entry<Integer, Float> entry : (Set<Map.Entry<Integer, Float>>) temperatureMap.entrySet()) {
                // Label X comes from the 1-based key, startX + columnWidth * (key - 1), not from
                // xPositions.
                float temperature_x = startX + columnWidth * (entry.getKey() - 1);

                // Celsius values go in unchanged, so drawTemperatureLabel blanks the non-positive
                // ones; other units convert only positive readings.
                if (userManager.getTemperatureType() == TemperatureType.CELSIUS) {
                    drawTemperatureLabel(canvas, temperature_x, legend_y, entry.getValue());
                } else if (entry.getValue() > 0) {
                    drawTemperatureLabel(canvas, temperature_x, legend_y, (float) DisplayUtils.celsiusToFahrenheit(entry.getValue()));
                }else {
                    drawTemperatureLabel(canvas, temperature_x, legend_y, 0);
                }
            }
        }

        // draw interferences
        if (interferenceMap != null) {
            // Icons sit in the middle of the bottom row, half a column above the view's bottom
            // edge.
            float y = getHeight() - (float) columnWidth / 2  ;
            for (Map.Entry<Integer, TemperatureInterference> entry : (Set<Map.Entry<Integer, TemperatureInterference>>) interferenceMap.entrySet()) {
                float x = startX + columnWidth * (entry.getKey() - 1);
                drawInterferenceIcons(canvas, x, y, entry.getValue(), entry.getKey());
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = measureWidth(widthMeasureSpec);
        this.measuredHeight = measureHeight(heightMeasureSpec);
        // Runs before the size is stored, so the grid and points match the new measuredHeight at
        // the next draw.
        updateGraph();
        setMeasuredDimension(measuredWidth, this.measuredHeight);
    }
}

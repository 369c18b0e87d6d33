/*
 * An image view for one calendar day cell that paints extra layers on top of its image. It draws a
 * bottom divider, a circle when state 12 is set, event markers in a centred row and the day
 * number. onMeasure makes the height 1.6 times the width. onSizeChanged works out the markers'
 * vertical line and, once only, where the marker row starts. setEvents copies the markers in and
 * reruns that layout if the view already has a size.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DayView extends AppCompatImageView {
  /**
   * Only its first character is measured, giving the height of one digit at the day text size.
   */
  private static final String DEFAULT_SYMBOL_TEXT = "31";
  /**
   * Null until setEvents is first called. Marker drawing and marker layout both skip while it is
   * null.
   */
  private List events;

  protected int dotRadius = dpToPx(3);
  private int dotGap = dpToPx(1.5f);
  /**
   * Integer.MIN_VALUE means "not computed yet". It is set once in onSizeChanged and never reset,
   * so the row keeps its first start even if the event count changes later.
   */
  private int eventStartX = Integer.MIN_VALUE;

  private Paint eventPaint;
  protected Paint symbolPaint = new Paint();
  private final int symbolTextSize = dpToPx(8.5f);

  protected Paint selectedPaint = new Paint();
  protected int selectedRadius = dpToPx(14);
  /**
   * Field initializers run after the superclass constructor, so getContext() is already usable
   * here.
   */
  private final int selectedColor = ContextCompat.getColor(getContext(), ColorResources.selectedCircleColor);
  protected int selectedY = dpToPx(19);

  protected Paint textPaint = new Paint();
  private int textHeight = 0;
  private int textColor = ContextCompat.getColor(getContext(), ColorResources.dayTextColor);
  private final int dayTextSize = dpToPx(15);
  protected String text;
  protected int dayTextY;
  protected int textOffsetY = dpToPx(14);

  private Paint dividerPaint = new Paint();
  private final int dividerStroke = dpToPx(0.7f);
  private final int dividerColor = ContextCompat.getColor(getContext(), ColorResources.dividerColor);

  /**
   * Set in onMeasure; 0 until the view is first measured.
   */
  private int viewWidth;

  private Set stateSet;

  private boolean drawView = true;

  public DayView(Context context) {
    super(context);
    initPaints();
  }

  public DayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  /**
   * Markers sit one dot diameter plus two gaps apart. With radius 6 px and gap 2 px the step is
   * 16, so index 2 lies at eventStartX + 32.
   */
  private int dotX(int index) {
    return eventStartX + index * ((dotRadius + dotGap) * 2);
  }

  public void addState(int state) {
    stateSet.add(state);
  }

  public void clearStates() {
    stateSet.clear();
  }

  protected void drawEvents(Canvas canvas) {
    if (events == null) {
      return;
    }
    // Width of the white ring drawn around each dot.
    int yOffset = dpToPx(1.5f);

    for (int i = 0, n = events.size(); i < n; i++) {
      EventMarker marker = (EventMarker)events.get(i);
      // An icon takes precedence over a symbol, and a symbol of 0 means "draw a dot".
      if (marker.getIconRes() > 0) {
        eventPaint.setColor(getContext().getResources().getColor(marker.getColor()));
        Bitmap icon = BitmapCache.loadBitmap(this.getContext(), marker.getIconRes());
        if (icon == null) {
          continue;
        }
        // Square icons are 2.5 radii tall. Other icons are 2 radii tall, with the width scaled by
        // aspect ratio. For radius 6 and a 20x10 icon: aspect 2, size 12, halfWidth 12, centerX =
        // dotX - 6 + 12, so the icon's left edge lines up with the dot's left edge.
        float size = dotRadius * 2.5f;
        float aspectRatio = 1.0F;
        if (icon.getHeight() != icon.getWidth()) {
          aspectRatio = icon.getWidth() / (1.0F * icon.getHeight());
          size = dotRadius * 2;
        }
        float halfWidth = aspectRatio * size / 2;
        float centerX = (int)((dotX(i) - dotRadius) + halfWidth);
        Rect rect = new Rect((int)(centerX - halfWidth),
                (int)(dayTextY - (size / 2)),
                (int)(centerX + halfWidth),
                (int)(dayTextY + (size / 2)));

        canvas.drawBitmap(icon, null, rect, eventPaint);
      } else if (marker.getSymbol() == 0) {
        // -1 is opaque white. A white circle yOffset larger than the dot is drawn first, leaving a
        // white ring around the coloured dot.
        eventPaint.setColor(-1);
        canvas.drawCircle(dotX(i), dayTextY, dotRadius + yOffset, eventPaint);

        eventPaint.setColor(getContext().getResources().getColor(marker.getColor()));
        canvas.drawCircle(dotX(i), dayTextY, dotRadius, eventPaint);
      } else {
        symbolPaint.setColor(getContext().getResources().getColor(marker.getColor()));
        // The symbol's baseline sits dotRadius below the marker line.
        canvas.drawText(String.valueOf(marker.getSymbol()), dotX(i), dayTextY + dotRadius, symbolPaint);
      }
    }
  }

  protected void drawDivider(Canvas canvas) {
    // The line is placed one stroke width above the bottom edge, which keeps the whole stroke
    // inside the view.
    canvas.drawLine(0, getHeight() - dividerStroke, viewWidth, getHeight() - dividerStroke, dividerPaint);
  }

  public Set<Integer> getStateSet() {
    return stateSet;
  }

  protected float getTextYCenter() {
    return textOffsetY + textHeight / 2;
  }

  protected void drawSelection(Canvas canvas) {
    Set<Integer> stateSet = getStateSet();
    if (stateSet == null) {
      return;
    }
    // State 12 marks the current day.
    if (stateSet.contains(12)) {
      canvas.drawCircle(viewWidth / 2, selectedY, selectedRadius, selectedPaint);
    }
  }

  protected int dpToPx(float dp) {
    // Uses the system display density and truncates, so on a density of 1 dpToPx(0.7f) gives 0.
    return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
  }

  protected int scaleHeight(int width) {
    // For example, a width of 100 gives a height of 160.
    return (int)(width * 1.6);
  }

  public void initPaints() {
    selectedPaint.setAntiAlias(true);
    selectedPaint.setColor(selectedColor);

    textPaint.setAntiAlias(true);
    textPaint.setTextSize(dayTextSize);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(textColor);

    dividerPaint.setStyle(Paint.Style.STROKE);
    dividerPaint.setStrokeWidth(dividerStroke);
    dividerPaint.setColor(dividerColor);

    eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    eventPaint.setStyle(Paint.Style.FILL);

    symbolPaint.setAntiAlias(true);
    symbolPaint.setTextSize(symbolTextSize);
    symbolPaint.setTextAlign(Paint.Align.CENTER);
    symbolPaint.setStyle(Paint.Style.FILL);

    // Created only here, so addState and clearStates need a constructor to have run initPaints
    // first.
    stateSet = new HashSet<>(3);
  }

  protected void drawExtras(Canvas canvas) {
  }

  @Override
  protected void onDraw(Canvas canvas) {
	  	super.onDraw(canvas);
  	// Layers are drawn from back to front: divider, selection circle, subclass extras, markers,
  	// and the day text last so it stays on top of the circle.
  	if (drawView) {
  		drawDivider(canvas);
  		drawSelection(canvas);
  		drawExtras(canvas);
  		drawEvents(canvas);

  		if (text != null) {
  			// The baseline is textOffsetY + textHeight/2 + textHeight/2. For textOffsetY 42 and
  			// textHeight 30 that is 42 + 15 + 15 = 72.
  			canvas.drawText(text, viewWidth / 2, getTextYCenter() + textHeight / 2, textPaint);
  		}
  	}
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewWidth = getMeasuredWidth();
    // The height spec passed in is ignored; the height always follows the measured width.
    setMeasuredDimension(viewWidth, scaleHeight(viewWidth));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (events == null) {
      return;
    }
    int numberOfEvents = events.size();

    Paint paint = new Paint();
    paint.setTextSize(dayTextSize);
    Rect bounds = new Rect();
    paint.getTextBounds(DEFAULT_SYMBOL_TEXT, 0, 1, bounds);
    // For a height of 160 and a digit height of 30: (480 + 30) / 5.7 = 89.47, truncated to 89.
    // This uses getHeight(), not h.
    dayTextY = (int)((getHeight() * 3 + bounds.height()) / 5.7);

    if (this.eventStartX == Integer.MIN_VALUE) {
      // Calculate proper X start value for events
      int startX = (viewWidth / 2) - (numberOfEvents / 2 * 2 * (dotGap + dotRadius));
      if (numberOfEvents % 2 == 0) {
        startX = startX + dotRadius + dotGap;
      }
      this.eventStartX = startX;
    }
  }

  public void setDrawView(boolean drawView) {
    this.drawView = drawView;
  }

  public void setEvents(List<? extends EventMarker> events) {
    // The same list is reused across calls and refilled with a copy of the contents. A null or
    // empty argument leaves it empty.
    if (this.events == null) {
      this.events = new ArrayList<>();
    } else {
      this.events.clear();
    }
    if (events != null && !events.isEmpty()) {
      this.events.addAll(events);
    }

    // When the size does not change, the system does not call onSizeChanged, so marker layout is
    // rerun here for a view that is already laid out.
    if (getWidth() > 0) {
      onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }
    invalidate();
    requestLayout();
  }

  /**
   * @param text
   *            Text to display in the DayView
   */
  public void setText(String text) {
    this.text = text;

    // With null text the old textHeight is kept, but onDraw then skips the text anyway.
    if (text != null) {
      Rect bounds = new Rect();
      textPaint.getTextBounds(text, 0, text.length(), bounds);
      textHeight = bounds.height();
    }
  }

  /**
   * @param color
   *            Textcolor for the text
   */
  public void setTextColor(int color) {
    textColor = color;
    textPaint.setColor(color);
  }

}

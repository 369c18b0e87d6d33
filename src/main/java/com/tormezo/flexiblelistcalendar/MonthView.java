/*
 * A seven-column grid that shows one month. populate builds a MonthAdapter from the given options,
 * click listener, event provider and recycler, then attaches it. Calling it again replaces the
 * adapter.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import java.util.Calendar;

import recycling.Recycler;

public class MonthView extends GridView {

  public MonthView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void populate(int year, int month, boolean drawSixWeeks, boolean showEvents,
      int weekStart, Calendar minDateCal, Calendar maxDateCal, MonthAdapter.OnDayClickListener listener, MonthAdapter.EventProvider eventProvider, Recycler recycler) {
    setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    MonthAdapter monthAdapter = new MonthAdapter(getContext(), year, month, drawSixWeeks, showEvents, weekStart, minDateCal, maxDateCal);
    monthAdapter.setOnDayClickListener(listener);
    monthAdapter.setEventProvider(eventProvider);
    monthAdapter.setRecycler(recycler);
    setNumColumns(7);
    setAdapter(monthAdapter);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With a wrap_content height the grid gets a very large AT_MOST height, so it sizes to fit all
    // rows instead of scrolling. The shift keeps the size inside the bits MeasureSpec leaves for
    // size, and getLayoutParams() must already be set.
    super.onMeasure(widthMeasureSpec, getLayoutParams().height == LayoutParams.WRAP_CONTENT ?
        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST) :
        heightMeasureSpec);
  }
}

/*
 * Shows a month range as two stacked lists, only one visible at a time: month rows, each a title
 * over a MonthView grid, and year rows, each holding a 4 by 3 grid of month names. Both adapters
 * recompute their counts and positions from the same range on every call, using firstMonth and
 * lastMonth. Callers set the listeners, factory and range, then call initCalendar, which creates
 * the adapters. After that, refresh and the show methods rebind the rows. Day clicks, events and
 * day cells pass through fields that are read when they are used, so those fields may be set
 * before or after initCalendar.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.List;

import recycling.Recycler;

/**
 * Scrolling list of months from the min month to the max month, each a title over a MonthView
 * grid. The year layout lists the same range as years of month titles; a tap on one of them is
 * handed to the MonthClickListener. Day cells come from the DayViewFactory when one is set.
 */
public class CalendarView extends FrameLayout {

    /**
     * Receives the year, month and day taken from the clicked SelectedDay, whose month is 0-based
     * as in Calendar.
     */
    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    /**
     * Called from the year layout, and only for month titles inside the listed range; month is the
     * grid index 0 to 11.
     */
    public interface MonthClickListener {
        void onMonthClick(int year, int month);
    }

    /**
     * Returns the cell for one day; dayType is one of MonthAdapter's flags (0 regular, 1 today,
     * 2 outside the month, 3 after the max date, 4 before the min date). A null result falls back
     * to a plain DayView.
     */
    public interface DayViewFactory {
        DayView getView(int position, View convertView, ViewGroup parent, int dayType, int day, int month, int year);
    }

    /**
     * Its result reaches the month grids through eventProvider, which passes null when no provider
     * is set.
     */
    public interface EventDataProvider {
        List getEvents(int year, int month, int day);
    }

    /**
     * Both lists fill the whole frame; the show methods switch which one is visible by setting
     * visibility.
     */
    private final ListView monthList;
    private final ListView yearList;
    /**
     * These stay null until initCalendar runs, and several methods treat null as meaning the lists
     * are not built yet.
     */
    private MonthListAdapter monthAdapter;
    private YearListAdapter yearAdapter;

    /**
     * A Calendar day constant, handed to every MonthView as the first column of its grid.
     */
    private int startDayOfTheWeek = Calendar.SUNDAY;
    /**
     * The min and max dates are passed to each MonthView and decide the after-max typeface. The
     * min and max months bound the listed range and take precedence over the dates in firstMonth
     * and lastMonth.
     */
    private Calendar minDateCalendar;
    private Calendar maxDateCalendar;
    private Calendar minMonthCalendar;
    private Calendar maxMonthCalendar;
    private boolean showMonthTopSeparator = true;
    private boolean showMonthTitleSpace = true;
    private Typeface monthTitleTypeface;
    private Typeface outsideMaxMonthTitleTypeface;
    private Typeface yearLayoutMonthTitleTypeface;
    private Typeface yearLayoutOutsideMaxMonthTitleTypeface;

    private OnDateClickListener dateClickListener;
    private MonthClickListener monthClickListener;
    private DayViewFactory dayViewFactory;
    private EventDataProvider eventDataProvider;

    /**
     * Adapts MonthAdapter day clicks to the public listener. The field is read at click time, so a
     * listener set after initCalendar still receives clicks.
     */
    private final MonthAdapter.OnDayClickListener dayClickListener = clickedDay -> {
        if (dateClickListener != null) {
            dateClickListener.onDateClick(clickedDay.getYear(), clickedDay.getMonth(), clickedDay.getDay());
        }
    };

    private final MonthAdapter.EventProvider eventProvider = (year, month, day) ->
            eventDataProvider != null ? eventDataProvider.getEvents(year, month, day) : null;

    /**
     * Hands day-cell creation to the factory, and returns null when no factory is set.
     */
    private final Recycler recycler = new Recycler() {
        @Override
        public DayView obtainView(int position, View convertView, ViewGroup parent, int flags, int day, int month, int year) {
            return dayViewFactory != null ? dayViewFactory.getView(position, convertView, parent, flags, day, month, year) : null;
        }
    };

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthList = new ListView(context);
        monthList.setDivider(null);
        monthList.setVerticalScrollBarEnabled(false);
        yearList = new ListView(context);
        yearList.setDivider(null);
        // The year list starts hidden, so the month list is what shows first.
        yearList.setVisibility(View.GONE);
        addView(monthList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(yearList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.dateClickListener = listener;
    }

    public void setOnMonthClickListener(MonthClickListener listener) {
        this.monthClickListener = listener;
    }

    /**
     * Only stores the factory; rows already bound keep their cells until they are rebound, for
     * example by refresh.
     */
    public void setCalendarView(DayViewFactory factory) {
        this.dayViewFactory = factory;
    }

    public void setEventDataProvider(EventDataProvider provider) {
        this.eventDataProvider = provider;
    }

    public void setStartDayOfTheWeek(int startDayOfTheWeek) {
        this.startDayOfTheWeek = startDayOfTheWeek;
    }

    /**
     * Stores a clone, so later changes to the caller's Calendar do not move the range. The range
     * setters do not rebind, so call initCalendar or refresh afterwards.
     */
    public void setMinDateCalendar(Calendar calendar) {
        this.minDateCalendar = copy(calendar);
    }

    public void setMaxDateCalendar(Calendar calendar) {
        this.maxDateCalendar = copy(calendar);
    }

    public void setMinMonthCalendar(Calendar calendar) {
        this.minMonthCalendar = copy(calendar);
    }

    public void setMaxMonthCalendar(Calendar calendar) {
        this.maxMonthCalendar = copy(calendar);
    }

    /**
     * Unlike the range and typeface setters, this rebinds any built rows at once.
     */
    public void setShowMonthTopSeparator(boolean show) {
        this.showMonthTopSeparator = show;
        notifyAdapters();
    }

    public void setShowMonthTitleSpace(boolean show) {
        this.showMonthTitleSpace = show;
        notifyAdapters();
    }

    /**
     * Read on every bind, so it shows up when the rows are next rebound.
     */
    public void setMonthTitleTypeface(Typeface typeface) {
        this.monthTitleTypeface = typeface;
    }

    public void setOutsideMaxMonthTitleTypeface(Typeface typeface) {
        this.outsideMaxMonthTitleTypeface = typeface;
    }

    public void setYearLayoutMonthTitleTypeface(Typeface typeface) {
        this.yearLayoutMonthTitleTypeface = typeface;
    }

    public void setYearLayoutOutsideMaxMonthTitleTypeface(Typeface typeface) {
        this.yearLayoutOutsideMaxMonthTitleTypeface = typeface;
    }

    /**
     * Builds the month and year lists from the settings made so far and scrolls to the current
     * month, or to the nearest end of the range when today lies outside it.
     */
    public void initCalendar() {
        // Each call makes new adapters, so calling initCalendar again rebuilds both lists from the
        // current settings.
        monthAdapter = new MonthListAdapter();
        yearAdapter = new YearListAdapter();
        monthList.setAdapter(monthAdapter);
        yearList.setAdapter(yearAdapter);
        Calendar today = CalendarUtils.getCalendar(getContext());
        // Today may lie outside the range; scrollToMonth clamps the row.
        scrollToMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
    }

    /**
     * Redraws the visible months, so every cell is asked of the factory again.
     */
    public void refresh() {
        // Before the first initCalendar, there is nothing to notify, so the calendar is built
        // instead.
        if (monthAdapter == null) {
            initCalendar();
        } else {
            notifyAdapters();
        }
    }

    public void scrollToMonth(int year, int month) {
        // Does nothing until initCalendar has run.
        if (monthAdapter == null) return;
        int index = monthIndex(year, month);
        // A month before the first gives a negative index and lands on row 0, and one past the
        // last lands on the last row. With zero rows, min gives -1 and max lifts it to 0.
        monthList.setSelection(Math.max(0, Math.min(index, monthAdapter.getCount() - 1)));
    }

    public void showMonthLayout() {
        monthList.setVisibility(View.VISIBLE);
        yearList.setVisibility(View.GONE);
        // Rebinds both lists so the month rows pick up any settings changed while they were
        // hidden.
        notifyAdapters();
    }

    public void showYearLayout() {
        yearList.setVisibility(View.VISIBLE);
        monthList.setVisibility(View.GONE);
        if (yearAdapter != null) {
            yearAdapter.notifyDataSetChanged();
            // Only scrolls when a min month is set. For example, min month year Y and today in
            // year Y+2 select row 2; an earlier year clamps to 0.
            if (minMonthCalendar != null) {
                int year = CalendarUtils.getCalendar(getContext()).get(Calendar.YEAR);
                yearList.setSelection(Math.max(0, year - minMonthCalendar.get(Calendar.YEAR)));
            }
        }
    }

    private void notifyAdapters() {
        if (monthAdapter != null) monthAdapter.notifyDataSetChanged();
        if (yearAdapter != null) yearAdapter.notifyDataSetChanged();
    }

    private static Calendar copy(Calendar calendar) {
        return calendar == null ? null : (Calendar) calendar.clone();
    }

    /**
     * Returns the stored instance itself, which callers only read; the today fallback is a new
     * Calendar on each call.
     */
    private Calendar firstMonth() {
        Calendar calendar = minMonthCalendar != null ? minMonthCalendar
                : minDateCalendar != null ? minDateCalendar : CalendarUtils.getCalendar(getContext());
        return calendar;
    }

    private Calendar lastMonth() {
        Calendar calendar = maxMonthCalendar != null ? maxMonthCalendar
                : maxDateCalendar != null ? maxDateCalendar : CalendarUtils.getCalendar(getContext());
        return calendar;
    }

    /**
     * Counts rows from the first month. For example, first month March of year Y and January of
     * Y+1 give 1*12 + 0 - 2 = 10; the result may be negative or past the end.
     */
    private int monthIndex(int year, int month) {
        Calendar first = firstMonth();
        return (year - first.get(Calendar.YEAR)) * 12 + month - first.get(Calendar.MONTH);
    }

    /**
     * Compares only year and month, so any month up to and including the max date's month is not
     * after it. Always false without a max date.
     */
    private boolean isAfterMaxDate(int year, int month) {
        if (maxDateCalendar == null) return false;
        int maxYear = maxDateCalendar.get(Calendar.YEAR);
        return year > maxYear || (year == maxYear && month > maxDateCalendar.get(Calendar.MONTH));
    }

    private boolean isInMonthRange(int year, int month) {
        int index = monthIndex(year, month);
        // Needs monthAdapter; this method is only reached from year rows, which exist only after
        // initCalendar has created both adapters.
        return index >= 0 && index < monthAdapter.getCount();
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class MonthListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            Calendar first = firstMonth();
            Calendar last = lastMonth();
            // Counts months inclusively. For example, March of Y to February of Y+2 gives 2*12 + 1
            // - 2 + 1 = 24; a last month before the first gives 0 or less, which becomes 0.
            int count = (last.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
                    + last.get(Calendar.MONTH) - first.get(Calendar.MONTH) + 1;
            return Math.max(count, 0);
        }

        @Override
        public Object getItem(int position) {
            Calendar calendar = CalendarUtils.getCalendar(getContext());
            Calendar first = firstMonth();
            // Clearing to a fixed instant first keeps the current time of day out of the result.
            // add then rolls across years: position 10 from March of Y is January of Y+1.
            calendar.setTimeInMillis(0);
            calendar.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
            calendar.add(Calendar.MONTH, position);
            return calendar;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. Children are built in the order separator, title,
            // MonthView, and the code below reads them by those indices.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                View separator = new View(getContext());
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.dividerColor));
                row.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(0.7f)));
                TextView title = new TextView(getContext());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setTextColor(ContextCompat.getColor(getContext(), ColorResources.dayTextColor));
                row.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                MonthView monthView = new MonthView(getContext(), null);
                monthView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                row.addView(monthView);
            }
            Calendar month = (Calendar) getItem(position);
            int year = month.get(Calendar.YEAR);
            int monthOfYear = month.get(Calendar.MONTH);

            // Set on every bind because recycled rows keep whatever visibility they had before.
            row.getChildAt(0).setVisibility(showMonthTopSeparator ? View.VISIBLE : View.GONE);
            TextView title = (TextView) row.getChildAt(1);
            title.setText(CalendarUtils.formatMonthYear(month.getTimeInMillis()));
            // The after-max typeface applies only when the month lies after the max date's month
            // and that typeface is set.
            Typeface typeface = isAfterMaxDate(year, monthOfYear) && outsideMaxMonthTitleTypeface != null
                    ? outsideMaxMonthTitleTypeface : monthTitleTypeface;
            if (typeface != null) title.setTypeface(typeface);
            // Vertical title padding is 16 dp with the title space shown and 4 dp without it.
            int space = showMonthTitleSpace ? dpToPx(16) : dpToPx(4);
            title.setPadding(dpToPx(16), space, dpToPx(16), space);

            MonthView monthView = (MonthView) row.getChildAt(2);
            // Every bind refills the grid for this row's month, with the same click listener,
            // event provider and recycler for all rows.
            monthView.populate(year, monthOfYear, false, true, startDayOfTheWeek, minDateCalendar, maxDateCalendar,
                    dayClickListener, eventProvider, recycler);
            return row;
        }
    }

    private class YearListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Lists every year from the first month's year to the last month's year inclusive; a
            // reversed range gives 0 rows.
            return Math.max(lastMonth().get(Calendar.YEAR) - firstMonth().get(Calendar.YEAR) + 1, 0);
        }

        @Override
        public Object getItem(int position) {
            return firstMonth().get(Calendar.YEAR) + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                TextView title = new TextView(getContext());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(8));
                row.addView(title);
                // Four columns give three rows: cell i goes to row i / 4 and column i % 4, so i =
                // 6 sits at row 1, column 2. A width of 0 with weight 1 shares the row equally.
                GridLayout grid = new GridLayout(getContext());
                grid.setColumnCount(4);
                for (int i = 0; i < 12; i++) {
                    TextView monthTitle = new TextView(getContext());
                    monthTitle.setGravity(Gravity.CENTER);
                    monthTitle.setPadding(0, dpToPx(12), 0, dpToPx(12));
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                            GridLayout.spec(i / 4, 1f), GridLayout.spec(i % 4, 1f));
                    params.width = 0;
                    grid.addView(monthTitle, params);
                }
                row.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final int year = (Integer) getItem(position);
            ((TextView) row.getChildAt(0)).setText(String.valueOf(year));
            GridLayout grid = (GridLayout) row.getChildAt(1);
            Calendar calendar = CalendarUtils.getCalendar(getContext());
            for (int i = 0; i < 12; i++) {
                final int month = i;
                TextView monthTitle = (TextView) grid.getChildAt(i);
                // Same fixed-instant reset as the month rows, so the formatted name depends only
                // on year and month.
                calendar.setTimeInMillis(0);
                calendar.set(year, month, 1);
                monthTitle.setText(CalendarUtils.formatMonthName(calendar.getTimeInMillis()));
                Typeface typeface = isAfterMaxDate(year, month) && yearLayoutOutsideMaxMonthTitleTypeface != null
                        ? yearLayoutOutsideMaxMonthTitleTypeface : yearLayoutMonthTitleTypeface;
                if (typeface != null) monthTitle.setTypeface(typeface);
                boolean inRange = isInMonthRange(year, month);
                // Months outside the listed range are dimmed. Their click listener is set to null,
                // which also clears a listener a recycled cell carried from another year.
                monthTitle.setAlpha(inRange ? 1f : 0.3f);
                monthTitle.setOnClickListener(inRange ? v -> {
                    // The listener field is read at click time, so it may be set after the rows
                    // are bound.
                    if (monthClickListener != null) monthClickListener.onMonthClick(year, month);
                } : null);
            }
            return row;
        }
    }
}

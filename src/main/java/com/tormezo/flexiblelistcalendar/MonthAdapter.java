package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.util.MonthDisplayHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Calendar;
import java.util.List;

import recycling.Recycler;

/**
 * Supplies one DayView per grid cell; position maps to row position / 7 and column position % 7.
 */
class MonthAdapter extends BaseAdapter {

    /**
     * The view is a regular day of the visible month.
     */
    protected static final int  NONE             = 0;

    /**
     * The view is the current day.
     */
    protected static final int SELECTED_DAY     = 1;

    /**
     * The view is outside the visible month.
     */
    protected static final int OUT_OF_RANGE     = 2;

    /** The view is below the min date */
    protected static final int BELOW_MIN        = 4;

    /** The view is over the max date */
    protected static final int OVER_MAX         = 3;

    private MonthDisplayHelper helper;

    private Calendar today;

    private Context context;

    private Calendar scratchCalendar;

    private int year;

    private int month;
    // callback
    private OnDayClickListener listener;

    // Event Provider
    private EventProvider eventProvider;

    // Recycler
    private Recycler recycler;

    private boolean showSixWeeks;

    private boolean showEvents;

    // If the user set the min/max date, we store here to disable cells
    private Calendar minDate;
    private Calendar maxDate;

    public MonthAdapter(Context context, int year, int month,
            boolean showSixWeeks, boolean showEvents, int weekStart,
            Calendar minDate, Calendar maxDate) {
        this.context = context;
        this.showSixWeeks = showSixWeeks;
        this.showEvents = showEvents;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.setMonth(year, month, weekStart);
    }

    private void bindView(DayView view, final int date, int flags) {
        view.clearStates();

        // Days outside the month are shown only in six-week mode, and otherwise left blank without
        // a click action.
        if (flags != OUT_OF_RANGE) {
            view.setText(String.valueOf(date));
            view.setOnClickListener(new DayClickListener(date, this.month,
                    this.year));
            if (this.eventProvider != null) {
                view.setEvents(this.eventProvider.getEvents(this.year, this.month, date));
            }

            // Day states: 11 regular, 12 today, 13 outside the month,
            // 14 after the max date, 15 before the min date.
            switch (flags) {
            case SELECTED_DAY:
                view.addState(12);
                break;
            case BELOW_MIN:
                view.addState(15);
                break;
            case OVER_MAX:
                view.addState(14);
                break;
            default:
                view.addState(11);
                break;
            }
        } else if (showSixWeeks) {
            view.setText(String.valueOf(date));
            int[] newtime = new int[2];

            // A low date in a leading or trailing cell belongs to the next month, a high date to
            // the previous one; trailing cells never pass 14 and leading cells never fall below 23.
            if (date <= 14) {
                CalendarUtils.nextMonth(this.year, this.month, newtime);
                view.setOnClickListener(new DayClickListener(date, newtime[1], newtime[0]));
            } else {
                CalendarUtils.previousMonth(this.year, this.month, newtime);
                view.setOnClickListener(new DayClickListener(date, newtime[1], newtime[0]));
            }
            // Events for days outside the month also need showEvents, unlike days inside the
            // month.
            if (showEvents && this.eventProvider != null) {
                view.setEvents(this.eventProvider.getEvents(newtime[0], newtime[1], date));
            }
            view.addState(13);
        } else {
            view.setImageResource(DrawableResources.blankDayIcon);
            view.setText(null);
            view.setOnClickListener(null);
        }

        view.refreshDrawableState();
    }

    public void setMonth(int year, int month, int startOfWeek) {
        // A new helper is created on each call; month is 0-based as in Calendar.
        helper = new MonthDisplayHelper(year, month, startOfWeek);

        this.year = year;
        this.month = month;

        // Both calendars use the context's locale and the default time zone.
        today = CalendarUtils.getCalendar(context);
        scratchCalendar = CalendarUtils.getCalendar(context);
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    /**
     * Sets the event provider for the month that will be populated.
     * 
     * @param eventProvider
     *            provides the events shown for each day
     */
    void setEventProvider(EventProvider eventProvider) {
        this.eventProvider = eventProvider;
    }

    /**
     * @param listener
     *            This will be fired if the user selects a date
     */
    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Unless six weeks are shown, only as many rows as the month needs
        // are used.
        final int startDay = helper.getWeekStartDay();
        int firstDay = helper.getFirstDayOfMonth();
        firstDay -= startDay;
        if (firstDay < 0) {
            firstDay += 7;
        }

        int cells;
        if (showSixWeeks) {
            cells = 42;
        } else {
            cells = firstDay + helper.getNumberOfDaysInMonth();
        }

        // fill the grid
        cells = cells % 7 > 0 ? cells + 7 - cells % 7 : cells;

        return cells;
    }

    @Override
    public Object getItem(int position) {
        final int row = position / 7;
        final int col = position % 7;
        return helper.getDayAt(row, col);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int row = position / 7;
        final int col = position % 7;
        final boolean withinCurrentMonth = helper.isWithinCurrentMonth(row, col);
        final int date = helper.getDayAt(row, col);

        int flags = NONE;
        if (withinCurrentMonth) {
            if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month
                    && today.get(Calendar.DAY_OF_MONTH) == date) {
                flags = SELECTED_DAY;
            }
            if (minDate != null) {
                // Clearing the time first keeps time-of-day fields from skewing the comparison.
                scratchCalendar.clear();
                scratchCalendar.set(year, month, date);
                // If the day that we are binding is before the min date, we
                // disable it.
                if (scratchCalendar.getTimeInMillis() < minDate.getTimeInMillis()) {
                    // Bounds are checked after today, so a min or max date overrides the
                    // current-day flag, and max wins over min.
                    flags = BELOW_MIN;
                }
            }
            if (maxDate != null) {
                scratchCalendar.clear();
                scratchCalendar.set(year, month, date);
                // If the day that we are binding is after the max date, we
                // disable it.
                if (scratchCalendar.getTimeInMillis() > maxDate.getTimeInMillis()) {
                    flags = OVER_MAX;
                }
            }
        } else {
            flags = OUT_OF_RANGE;
        }

        // The recycler may supply a view; a null result falls back to convertView and then to a
        // new DayView.
        DayView current = recycler.obtainView(position, convertView, parent, flags, date, this.month, this.year);
        
        if (current == null ) {
            current = (DayView) convertView;
            if (current == null) {
                current = new DayView(this.context);
            }
        }
        
        bindView(current, date, flags);

        return current;
    }

    interface EventProvider {
        List getEvents(int year, int month, int day);
    }

    private class DayClickListener implements View.OnClickListener {
        private int day;
        private int month;
        private int year;

        public DayClickListener(int day, int month, int year) {
            this.day = day;
            this.month = month;
            this.year = year;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDayClick(new SelectedDay(this.year, this.month, this.day));
            }
        }
    }

    public interface OnDayClickListener {
        void onDayClick(SelectedDay clickedDay);
    }
}

package recycling;

import android.view.View;
import android.view.ViewGroup;

import com.tormezo.flexiblelistcalendar.DayView;

/**
 * Supplies the cell for one day of a month grid, reusing convertView where it can; null lets the
 * adapter fall back to its own DayView.
 */
public interface Recycler {

    DayView obtainView(int position, View convertView, ViewGroup parent, int flags, int day, int month, int year);
}

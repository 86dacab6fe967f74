// Stands in for com.codbking.calendar.CaledarAdapter (codbking CalendarExaple library, in the form
// this app uses, with the marks list): builds the view of one day cell.
package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface CaledarAdapter<T> {
    /**
     * @param convertView the cell's view from the last build of the grid, or null
     * @param parentView  the month grid
     * @param list        the list given to CalendarDateView.setList (empty before the first call)
     */
    View getView(View convertView, ViewGroup parentView, CalendarBean bean, List<T> list);
}

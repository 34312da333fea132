/*
 * On click, takes one past the position that the calendar list's layout manager reports. If that
 * position is below the count returned by the adapter's a(), it copies the month source's base
 * calendar, moves the copy forward by that many months and passes it, wrapped in a CalendarMonth,
 * to the calendar's h().
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public final class NextMonthClickListener implements View.OnClickListener
{
    public final MaterialCalendar calendar;
    public final com.google.android.material.datepicker.e monthSource;
    
    public NextMonthClickListener(final MaterialCalendar calendar, final com.google.android.material.datepicker.e monthSource) {
        this.calendar = calendar;
        this.monthSource = monthSource;
    }
    
    @Override
    public final void onClick(final View view) {
        final MaterialCalendar calendar = this.calendar;
        final int position = ((LinearLayoutManager)calendar.E.getLayoutManager()).M0() + 1;
        // Positions at or beyond the adapter's count do nothing, so the last item is not passed.
        if (position < calendar.E.getAdapter().a()) {
            final Calendar calendar2 = UtcCalendars.copyOf(this.monthSource.d.a.a);
            // Field 2 is Calendar.MONTH, so position 3 gives the month three after the base month.
            calendar2.add(2, position);
            calendar.h(new CalendarMonth(calendar2));
        }
    }
}

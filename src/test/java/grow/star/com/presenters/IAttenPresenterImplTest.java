/*
 * Checks how IAttenPresenterImpl caches attendance by month. connect fetches a month only once and
 * reports it through onConnected. getDataDetail looks a day up in the last month loaded and
 * reports it through getDayDetail. heard keeps the callbacks in order, so the string comparison
 * checks both the results and their sequence.
 */
package grow.star.com.presenters;

import android.app.Activity;

import com.codbking.calendar.CalendarBean;

import grow.star.com.AppTest;
import grow.star.com.app.APP;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.AttendanceMode;
import grow.star.com.model.AttendanceRecordMode;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class IAttenPresenterImplTest extends AppTest {

    @Test
    public void monthFetchedOnceAndDaysLookedUpInTheLastMonth() {
        login();
        final List<String> heard = new ArrayList<>();
        IAttenPresenterImpl presenter = new IAttenPresenterImpl(new IAttendanceView() {
            @Override
            public void onConnected(List<AttendanceMode> modes) {
                heard.add("month " + modes.size());
            }

            @Override
            public void getDayDetail(List<AttendanceRecordMode> modes) {
                heard.add("day " + (modes.isEmpty() ? "-" : modes.get(0).getStart_status()));
            }
        });
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // No month is loaded yet, so the day lookup reports an empty list, giving the first "day
        // -".
        presenter.getDataDetail(context, 2);
        presenter.connect(context, new CalendarBean(2026, 11, 1), "");
        waitFor("november", () -> heard.size() == 2);
        // The record for day 2 is deleted on the server after November loaded. Connecting to
        // another November day adds no month entry, and day 2 still reports 已签到 from the cached
        // month. Day 6 has no record and gives "day -".
        list("attendance").remove(record("attendance", "date", "2026-11-02"));
        presenter.connect(context, new CalendarBean(2026, 11, 20), "");
        settle();
        presenter.getDataDetail(context, 2);
        presenter.getDataDetail(context, 6);
        presenter.connect(context, new CalendarBean(2026, 12, 1), "");
        waitFor("december", () -> heard.size() == 5);
        // After December loads, day 2 is looked up in December, so it now reports 请假.
        presenter.getDataDetail(context, 2);
        assertEquals("[day -, month 21, day 已签到, day -, month 13, day 请假]", heard.toString());

        // the same month of another year is fetched; a month that failed is fetched again
        presenter.connect(context, new CalendarBean(2025, 12, 1), "");
        waitFor("december 2025", () -> heard.size() == 7);
        HttpMethods.getInstance().setToken("");
        // With the token empty this fetch fails and adds no entry; only the retry after the token
        // is restored reaches the count of eight.
        presenter.connect(context, new CalendarBean(2025, 11, 1), "");
        settle();
        HttpMethods.getInstance().setToken(APP.getInstance().getUser().getToken());
        presenter.connect(context, new CalendarBean(2025, 11, 1), "");
        waitFor("november 2025", () -> heard.size() == 8);
        assertEquals("[month 0, month 0]", heard.subList(6, 8).toString());
    }
}

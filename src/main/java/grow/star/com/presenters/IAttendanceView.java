/*
 * Callbacks the attendance presenter drives: the fetched month list and one day's records.
 */
package grow.star.com.presenters;

import grow.star.com.model.AttendanceMode;
import grow.star.com.model.AttendanceRecordMode;

import java.util.List;

public interface IAttendanceView {
    void onConnected(List<AttendanceMode> modes);

    void getDayDetail(List<AttendanceRecordMode> modes);
}

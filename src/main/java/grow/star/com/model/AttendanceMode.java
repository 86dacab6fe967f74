/*
 * One day of attendance: the date text, a type string, and the list of that day's records.
 */
package grow.star.com.model;

import java.util.List;

/**
 * 考勤日
 */

public class AttendanceMode {
    /**
     * yyyy-MM-dd
     */
    private String date;
    /**
     * Stored as free text; no set of allowed values is enforced here.
     */
    private String type;
    /**
     * 当天考勤记录
     */
    private List<AttendanceRecordMode> content;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here. The value is
     * null if it was never set.
     */
    public List<AttendanceRecordMode> getContent() {
        return content;
    }

    public void setContent(List<AttendanceRecordMode> content) {
        this.content = content;
    }
}

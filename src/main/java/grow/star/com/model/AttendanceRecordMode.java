/*
 * One attendance record: the class name and picture, start and end times, and a status for each.
 * Every value is a String with no parsing or validation.
 */
package grow.star.com.model;

/**
 * 考勤记录
 */

public class AttendanceRecordMode {
    /**
     * Every field is a String, so callers work with times and statuses as text.
     */
    private String class_name;
    private String class_pic;
    /**
     * No time format is enforced; start_time and end_time are only stored and returned.
     */
    private String start_time;
    private String end_time;
    /**
     * start_status goes with start_time and end_status with end_time. Each is unchecked text.
     */
    private String start_status;
    private String end_status;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_pic() {
        return class_pic;
    }

    public void setClass_pic(String class_pic) {
        this.class_pic = class_pic;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_status() {
        return start_status;
    }

    public void setStart_status(String start_status) {
        this.start_status = start_status;
    }

    public String getEnd_status() {
        return end_status;
    }

    public void setEnd_status(String end_status) {
        this.end_status = end_status;
    }
}

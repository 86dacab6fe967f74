/*
 * Data holder for one leave record, with every field kept as a string and exposed through a getter
 * and setter.
 */
package grow.star.com.model;

/**
 * 请假记录Mode
 */

public class LeaveRecordMode {
    /**
     * 学生姓名
     */
    private String child_name;
    /**
     * Fields default to null and are only set by the setters or by Gson when the JSON has a key of
     * the same name; no format is checked, so times and dates hold whatever text arrived.
     */
    private String leave_type;
    private String leave_class;
    private String end_time;
    private String start_time;
    /**
     * Field names must match the JSON keys exactly, including leave_resson and leave_data as
     * spelled here, or Gson leaves them null.
     */
    private String leave_resson;
    private String remind_people;
    private String leave_data;

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public String getLeave_class() {
        return leave_class;
    }

    public void setLeave_class(String leave_class) {
        this.leave_class = leave_class;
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

    public String getLeave_resson() {
        return leave_resson;
    }

    public void setLeave_resson(String leave_resson) {
        this.leave_resson = leave_resson;
    }

    public String getRemind_people() {
        return remind_people;
    }

    public void setRemind_people(String remind_people) {
        this.remind_people = remind_people;
    }

    public String getLeave_data() {
        return leave_data;
    }

    public void setLeave_data(String leave_data) {
        this.leave_data = leave_data;
    }

}

/*
 * One item of the course list: id, name, thumbnail, lesson hour counts, start time and amount.
 * Every value is a String with no validation.
 */
package grow.star.com.model;

/**
 * 课程列表 item
 */

public class CourseMode {
    /**
     * The id is a String, so callers compare it with equals.
     */
    private String class_id;
    private String class_name;
    private String thumbnails;
    /**
     * 总课时
     */
    private String hour_in;
    /**
     * 已上课时
     */
    private String hour_out;
    /**
     * 剩余课时
     */
    private String surplus_hour;
    private String start_time;
    /**
     * 金额(分)
     */
    private String amount;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * The hour counts are Strings. None of hour_in, hour_out and surplus_hour is computed from the
     * others here.
     */
    public String getHour_in() {
        return hour_in;
    }

    public void setHour_in(String hour_in) {
        this.hour_in = hour_in;
    }

    public String getHour_out() {
        return hour_out;
    }

    public void setHour_out(String hour_out) {
        this.hour_out = hour_out;
    }

    /**
     * Stored as given. This class never checks it against hour_in and hour_out.
     */
    public String getSurplus_hour() {
        return surplus_hour;
    }

    public void setSurplus_hour(String surplus_hour) {
        this.surplus_hour = surplus_hour;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Going by the field comment, the amount is in fen, so "1250" is 12.50 yuan. It is returned as
     * raw text.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

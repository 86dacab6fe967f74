/*
 * Holds today's attendance counts, skip, leave and hour_out, as strings read from JSON.
 */
package grow.star.com.model;

/**
 * 今日工作考勤情况
 */

public class TodayWork {
    /**
     * Counts are strings, so callers must parse them before doing arithmetic; a missing key leaves
     * null, which Integer.parseInt rejects.
     */
    private String skip_count;
    /**
     * 请假人数
     */
    private String leave_count;
    private String hour_out_count;

    public String getHour_out_count() {
        return hour_out_count;
    }

    public void setHour_out_count(String hour_out_count) {
        this.hour_out_count = hour_out_count;
    }

    public String getLeave_count() {
        return leave_count;
    }

    public void setLeave_count(String leave_count) {
        this.leave_count = leave_count;
    }

    public String getSkip_count() {
        return skip_count;
    }

    public void setSkip_count(String skip_count) {
        this.skip_count = skip_count;
    }
}

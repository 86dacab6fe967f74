/*
 * Course detail: the class name, total and remaining lesson counts, and the list of lesson records
 * held in the nested CourseTimeMode type.
 */
package grow.star.com.model;

import java.util.List;

/**
 * 课程详情
 */

public class CourseDetailMode {
    private String class_name;
    /**
     * The total and remaining counts are Strings. A reader must parse them before doing any
     * arithmetic.
     */
    private String class_total;
    private String class_surplus;
    /**
     * 上课记录
     */
    private List<CourseTimeMode> months;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_total() {
        return class_total;
    }

    public void setClass_total(String class_total) {
        this.class_total = class_total;
    }

    public String getClass_surplus() {
        return class_surplus;
    }

    public void setClass_surplus(String class_surplus) {
        this.class_surplus = class_surplus;
    }

    /**
     * Despite the name, the list holds CourseTimeMode lesson records. It is returned directly, not
     * copied, and is null if never set.
     */
    public List<CourseTimeMode> getMonths() {
        return months;
    }

    public void setMonths(List<CourseTimeMode> months) {
        this.months = months;
    }

    /**
     * 上课记录
     */
    public static class CourseTimeMode {
        /**
         * A plain text type tag for the record; no values are checked here.
         */
        private String work_type;
        private String start_time;

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }
}

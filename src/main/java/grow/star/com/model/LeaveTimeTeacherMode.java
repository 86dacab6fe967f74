/*
 * The options for a leave request: the time slots that can be chosen and the teachers to notify.
 * Each is a list set as a whole and returned directly.
 */
package grow.star.com.model;

import java.util.List;

/**
 * 请假时间段和提醒老师
 */

public class LeaveTimeTeacherMode {
    /**
     * 可请假时间段
     */
    private List<String> date;
    /**
     * The teachers who can be notified, each a TeacherBean with an id and a name.
     */
    private List<TeacherBean> teacher;

    /**
     * Returns the stored list, not a copy, or null if it was never set.
     */
    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    /**
     * 提醒老师
     */
    public static class TeacherBean {
        /**
         * The teacher id and name are strings and are only stored here.
         */
        private String teacher_id;
        private String teacher_name;

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }
    }
}

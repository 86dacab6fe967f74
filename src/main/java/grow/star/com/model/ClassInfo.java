/*
 * One lesson in the timetable: its start time, classroom and class name, stored as strings.
 */
package grow.star.com.model;

/**
 * 课程表中的一节课
 */

public class ClassInfo {
    /**
     * The start time is stored as given, with no format check.
     */
    private String start_time;
    private String classroom;
    private String class_name;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}

/*
 * Bean for one teacher: id, name, titles and avatar image, all Strings, each with a plain getter
 * and setter. Names keep their underscores in both fields and accessors.
 */
package grow.star.com.model;

/**
 * 老师
 */

public class Teacher {
    private String teacher_id;
    private String teacher_name;
    private String teacher_titles;
    /**
     * The avatar is kept as a String, so a loader has to turn it into an image.
     */
    private String head_img;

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

    public String getTeacher_titles() {
        return teacher_titles;
    }

    public void setTeacher_titles(String teacher_titles) {
        this.teacher_titles = teacher_titles;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}

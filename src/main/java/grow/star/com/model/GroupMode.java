/*
 * A class chat group: id, name, image and member count, all as strings.
 */
package grow.star.com.model;

/**
 * 班级群组
 */

public class GroupMode {
    /**
     * The group id is a String and is only stored here.
     */
    private String group_id;
    private String group_name;
    private String group_img;
    /**
     * The count is text. Parse it before comparing or adding.
     */
    private String group_count;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_img() {
        return group_img;
    }

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }

    public String getGroup_count() {
        return group_count;
    }

    public void setGroup_count(String group_count) {
        this.group_count = group_count;
    }
}

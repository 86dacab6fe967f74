/*
 * A child profile: id, name, head image, age and school, all held as strings with getters and
 * setters.
 */
package grow.star.com.model;

/**
 * 宝贝
 */

public class Child {
    /**
     * The id is a String, so any comparison must use equals.
     */
    private String child_id;
    private String child_name;
    private String head;
    /**
     * Age is text, not a number; nothing here parses it.
     */
    private String age;
    private String school;

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}

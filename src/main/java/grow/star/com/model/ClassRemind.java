/*
 * Holds the count of courses that need renewal, as a string.
 */
package grow.star.com.model;

/**
 * 班级提醒(需续费课程数)
 */

public class ClassRemind {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

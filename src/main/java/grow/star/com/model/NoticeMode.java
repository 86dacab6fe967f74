/*
 * Holds only a notice title, with a getter and setter.
 */
package grow.star.com.model;

/**
 * 公告
 */

public class NoticeMode {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

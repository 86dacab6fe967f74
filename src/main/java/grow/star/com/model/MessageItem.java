/*
 * Plain holder for one entry in the message list, with a getter and setter per field. Every field
 * is kept as a String, including the read flag and the numeric type, so callers compare text
 * values such as "0" or "1" instead of numbers.
 */
package grow.star.com.model;

/**
 * 消息列表 item
 */

public class MessageItem {
    private String id;
    private String title;
    private String content;
    /**
     * The time stays as whatever text it was given; nothing here parses or formats it.
     */
    private String time;
    /**
     * 0 未读 1 已读
     */
    private String isRead;
    /**
     * 消息类型(数字)
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The flag comes back as text, so compare it with "1" or "0" as strings; it is null until set.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

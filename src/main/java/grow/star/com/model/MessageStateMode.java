/*
 * Serializable holder for the is_not_read_message string, with the constants "1" and "0" to
 * compare it against.
 */
package grow.star.com.model;

import java.io.Serializable;

/**
 * 通知消息 Mode
 */

public class MessageStateMode implements Serializable {
    /**
     * Compare with stateYes.equals(value), because the field may be null.
     */
    private String is_not_read_message;
    //1 代表有消息
    public final static String stateYes = "1";
    //0 代表没有消息
    public final static String stateNo = "0";

    public String getIs_not_read_message() {
        return is_not_read_message;
    }

    public void setIs_not_read_message(String is_not_read_message) {
        this.is_not_read_message = is_not_read_message;
    }
}

/*
 * Holds two strings, system_message and kao_message, which Gson fills from keys of the same names;
 * each stays null when its key is absent.
 */
package grow.star.com.model;

public class MessageState {
    private String system_message;
    private String kao_message;

    public String getSystem_message() {
        return system_message;
    }

    public void setSystem_message(String system_message) {
        this.system_message = system_message;
    }

    public String getKao_message() {
        return kao_message;
    }

    public void setKao_message(String kao_message) {
        this.kao_message = kao_message;
    }
}

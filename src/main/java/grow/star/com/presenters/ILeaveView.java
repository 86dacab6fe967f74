/*
 * Callbacks the leave presenter uses to show each picked value, report success and read the
 * reason.
 */
package grow.star.com.presenters;

/**
 * 拆分请假的View
 *
 */

public interface ILeaveView {
    void onClassClassSelect(String content, int position);

    void onTimeSelect(String content, int position);

    void onNotePeopleSelect(String content, int position);

    void onSuccess(String value);

    String getReason();
}

/*
 * Actions of the home screen: load its data, open each feature screen, and react to banner or
 * notice taps.
 */
package grow.star.com.presenters;

public interface IMainPresenter {
    void getData();

    void toMessageList();

    void toAttendance();

    void toInfo();

    void toChat();

    void toUtil();

    void toClazz();

    void toUserInfo();

    void toAbout();

    void toClass();

    void toFeedBack();

    void toTest();

    void onBannerClick(int position);
    void onNoticeClick(int position);
}

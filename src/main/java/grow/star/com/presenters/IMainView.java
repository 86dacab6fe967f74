/*
 * Home screen setters the main presenter calls once its data chain completes: banner paths, notice
 * titles, news, today's work, class count and the unread dot.
 */
package grow.star.com.presenters;

import grow.star.com.model.New;
import grow.star.com.model.TodayWork;

import java.util.List;

public interface IMainView {
    void setBanner(List<String> paths);

    void setNotice(List<String> notice);

    void setNews(List<New> news);

    void setKaoLeave(TodayWork todayWork);

    void setClass(String classCount);

    void setMessagePoint(boolean showPoint);
}

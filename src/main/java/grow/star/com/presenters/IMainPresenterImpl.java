/*
 * Loads the home screen data and opens the feature screens. getData chains six requests one after
 * another: unread state, banners, notices, a news list, today's work and class remind. Each step
 * stores its reply in a field before it starts the next request. Only when the chain completes are
 * all the fields pushed to the view, in one pass. Helper getters turn missing replies into an
 * empty list, an empty TodayWork or "0". The navigation methods start activities from the context
 * given to the constructor.
 */
package grow.star.com.presenters;

import android.content.Context;
import android.content.Intent;

import grow.star.com.activity.AboutActivity;
import grow.star.com.activity.AttendanceActivity;
import grow.star.com.activity.ComplaintActivity;
import grow.star.com.activity.CourseActivity;
import grow.star.com.activity.CourseArrangementActivity;
import grow.star.com.activity.InformationListActivity;
import grow.star.com.activity.InteractionActivity;
import grow.star.com.activity.MessageListActivity;
import grow.star.com.activity.MyInfoActivity;
import grow.star.com.activity.UtilsActivity;
import grow.star.com.app.APP;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Banner;
import grow.star.com.model.BaseEntity;
import grow.star.com.model.Child;
import grow.star.com.model.ClassRemind;
import grow.star.com.model.MessageStateMode;
import grow.star.com.model.New;
import grow.star.com.model.NoticeMode;
import grow.star.com.model.TodayWork;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.webview.WebviewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IMainPresenterImpl implements IMainPresenter {

    IMainView view;
    Context context;
    /**
     * Set from the first reply in the chain and shown as the unread dot.
     */
    private boolean messageStateYes;
    /**
     * These fields are each filled by one chain step and read only in onComplete.
     */
    ArrayList<Banner> banners;
    ArrayList<NoticeMode> notices;
    ArrayList<New> news;
    TodayWork todayWork;
    ClassRemind classRemind;

    public IMainPresenterImpl(Context context, IMainView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void toMessageList() {
        toActivity(MessageListActivity.class);
    }

    @Override
    public void toAttendance() {
        Intent i = new Intent(context, AttendanceActivity.class);
        // Unlike the plain toActivity calls, this one passes the TYPE_ALL extra.
        i.putExtra(AttendanceActivity.TYPE, AttendanceActivity.TYPE_ALL);
        context.startActivity(i);
    }

    @Override
    public void toInfo() {
        toActivity(InformationListActivity.class);
    }

    @Override
    public void toChat() {
        toActivity(InteractionActivity.class);
    }

    @Override
    public void toUtil() {
        toActivity(UtilsActivity.class);
    }

    @Override
    public void toClazz() {
        toActivity(CourseArrangementActivity.class);
    }

    @Override
    public void toUserInfo() {
        toActivity(MyInfoActivity.class);
    }

    @Override
    public void toAbout() {
        toActivity(AboutActivity.class);
    }

    @Override
    public void toClass() {
        toActivity(CourseActivity.class);
    }

    @Override
    public void toFeedBack() {
        toActivity(ComplaintActivity.class);
    }

    @Override
    public void toTest() {
        Intent i = new Intent();
        i.setClass(context, WebviewActivity.class);
        i.putExtra(WebviewActivity.TYPE, 2);
        context.startActivity(i);
    }

    @Override
    public void getData() {
        // With no child selected, the unread-state and class-remind requests are sent with an
        // empty id.
        String child_id = "";
        Child child = APP.getInstance().getChild();

        if (null != child) {
            child_id = child.getChild_id();
        }

            // A final copy is needed because the anonymous function below captures it, and
            // child_id is reassigned above.
            final String remind_child_id = child_id;
            // The one-argument request returns an observable that the chain extends. observeOn(io)
            // runs each following flatMap step, and the request it starts, off the main thread.
            HttpMethods
                    .request(HttpMethods.getApi().getUnreadMessageState(child_id))
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<MessageStateMode, Observable<BaseEntity<List<Banner>>>>() {
                        @Override
                        public Observable<BaseEntity<List<Banner>>> apply(MessageStateMode messageStateMode) throws Exception {
                            // The constant is compared first, so a null reply field gives false
                            // rather than throwing.
                            messageStateYes = MessageStateMode.stateYes.equals(messageStateMode.getIs_not_read_message());
                            return HttpMethods.getApi().getBanner();
                        }
                    })
                    .flatMap(new Function<BaseEntity<List<Banner>>, Observable<BaseEntity<List<NoticeMode>>>>() {
                        @Override
                        public Observable<BaseEntity<List<NoticeMode>>> apply(BaseEntity<List<Banner>> listBaseEntity) throws Exception {
                            // The reply list is cast to ArrayList, so it must be that type for the
                            // step to go on.
                            banners = (ArrayList<Banner>) listBaseEntity.getData();
                            return HttpMethods.getApi().getNotice();
                        }
                    })
                    .flatMap(new Function<BaseEntity<List<NoticeMode>>, Observable<BaseEntity<List<New>>>>() {
                        @Override
                        public Observable<BaseEntity<List<New>>> apply(BaseEntity<List<NoticeMode>> listBaseEntity) throws Exception {
                            notices = (ArrayList<NoticeMode>) listBaseEntity.getData();
                            return HttpMethods.getApi().newsList("1", "5");
                        }
                    })
                    .flatMap(new Function<BaseEntity<List<New>>, Observable<BaseEntity<TodayWork>>>() {
                        @Override
                        public Observable<BaseEntity<TodayWork>> apply(BaseEntity<List<New>> listBaseEntity) throws Exception {
                            news = (ArrayList<New>) listBaseEntity.getData();
                            return HttpMethods.getApi().todayWork(APP.getInstance().getUser().getUser_id());
                        }
                    })

                    .flatMap(new Function<BaseEntity<TodayWork>, Observable<BaseEntity<ClassRemind>>>() {
                        @Override
                        public Observable<BaseEntity<ClassRemind>> apply(BaseEntity<TodayWork> todayWorkBaseEntity) throws Exception {
                            todayWork = todayWorkBaseEntity.getData();
                            // Uses the same child id as the first request, which is empty when no
                            // child is chosen.
                            return HttpMethods.getApi().classRemind(APP.getInstance().getUser().getUser_id(), remind_child_id);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<ClassRemind>>(context, false) {
                        @Override
                        public void onNext(BaseEntity<ClassRemind> value) {
                            // Only the last request's reply arrives here. The earlier replies were
                            // stored by the flatMap steps.
                            classRemind = value.getData();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            view.setMessagePoint(messageStateYes);
                            view.setBanner(getBannerPaths());
                            view.setNotice(getNotices());
                            view.setNews(getNews());
                            view.setKaoLeave(getKao());
                            view.setClass(getClassCount());
                        }
                    });

    }

    @Override
    public void onBannerClick(int position) {

    }

    @Override
    public void onNoticeClick(int position) {

    }


    /**
     * Starts the given screen with no extras.
     */
    private void toActivity(Class clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * Null banners give an empty list, and the order of the reply is kept.
     */
    private List<String> getBannerPaths() {

        List<String> paths = new ArrayList<>();
        if (banners != null) {
            for (Banner banner : banners) {
                paths.add(banner.getPic());
            }
        }

        return paths;
    }

    /**
     * Gives "0", no classes to renew, when the class remind reply had no data.
     */
    private String getClassCount() {
        return classRemind == null ? "0" : classRemind.getCount();
    }

    /**
     * Returns only the notice titles, in reply order, or an empty list if the notices are null.
     */
    private List<String> getNotices() {

        List<String> notice = new ArrayList<>();

        if (notices != null) {
            for (NoticeMode noticeMode : notices) {
                notice.add(noticeMode.getTitle());
            }
        }

        return notice;
    }

    /**
     * When there is a reply, the stored list itself is returned, not a copy.
     */
    private List<New> getNews() {
        List<New> newsList = new ArrayList<>();
        if (news != null) newsList = news;

        return newsList;
    }

    /**
     * A null reply gives a new empty TodayWork, so the view is not given null.
     */
    private TodayWork getKao() {
        TodayWork todayWorkItem = new TodayWork();

        if (todayWork != null)
            todayWorkItem = todayWork;

        return todayWorkItem;
    }

}

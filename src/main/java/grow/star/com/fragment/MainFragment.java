/*
 * Home screen: it sets up the banner, the scrolling notices and the news list, then has the
 * presenter load data, which comes back through the IMainView setters further down. A
 * swipe-to-refresh or a RefreshSubscribe event on the EventBus triggers getData again. Taps are
 * handed to the presenter, or they switch a tab in the host NewMainActivity. The banner and the
 * notice ticker animate only between onResume and onPause. The EventBus registration made during
 * initView is released in onDestroy.
 */
package grow.star.com.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import grow.star.com.R;
import grow.star.com.activity.NewMainActivity;
import grow.star.com.adapter.NewsAdapter;
import grow.star.com.app.APP;
import grow.star.com.base.BaseFragment;
import grow.star.com.eventbus.IBusObject;
import grow.star.com.eventbus.RefreshSubscribe;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.New;
import grow.star.com.model.TodayWork;
import grow.star.com.presenters.IMainPresenterImpl;
import grow.star.com.presenters.IMainView;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.DisplayUtil;
import grow.star.com.utils.SPUtil;
import grow.star.com.utils.glide.GlideManager;
import grow.star.com.views.VerticalTextview;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment implements IMainView {

    @BindView(R.id.tvNewMore)
    TextView tvNewMore;
    @BindView(R.id.ivNewMore)
    ImageView ivNewMore;
    @BindView(R.id.main_message_point)
    ImageView mPoint;
    @BindView(R.id.main_banner)
    Banner mBanner;
    @BindView(R.id.ver_text_view_fragment)
    VerticalTextview mVerTextView;
    @BindView(R.id.linearTestForMain)
    LinearLayout linearTest;
    @BindView(R.id.linearClassForMain)
    LinearLayout linearClass;
    @BindView(R.id.linearFeedbackForMain)
    LinearLayout linearFeedback;
    @BindView(R.id.linearAboutForMain)
    LinearLayout linearAbout;
    @BindView(R.id.linearCommingForMain)
    LinearLayout linearComming;
    @BindView(R.id.linearMoreNewForMain)
    LinearLayout linearMoreNew;
    @BindView(R.id.tvSignForMain)
    TextView tvSign;
    @BindView(R.id.tvLeaveForMain)
    TextView tvLeave;
    @BindView(R.id.tvSignNotForMain)
    TextView tvSignNot;
    @BindView(R.id.tvClassCountForMain)
    TextView tvClassCount;
    @BindView(R.id.lvNewsForMain)
    ListView lvNews;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_left_img)
    ImageView mHead;

    /**
     * Created in initView after init(), so it is null until then. The listeners read this field
     * only when they fire.
     */
    private IMainPresenterImpl presenter;
    /**
     * Its list is replaced on every setNews call.
     */
    private NewsAdapter mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        init();
        // The listeners registered in init() use this field only when they fire, so it can be
        // created after them.
        presenter = new IMainPresenterImpl(getContext(), this);
        presenter.getData();

    }

    private void init() {
        // Paired with the unregister call in onDestroy; an instance must not be registered twice.
        EventBus.getDefault().register(this);
        mAdapter = new NewsAdapter(getContext());
        lvNews.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData();
            }
        });
        // Runs here and again on every RefreshSubscribe event, so the avatar follows the current
        // child.
        setHeadImg();
        initBanner();
        initTextView();
    }

    private void setHeadImg() {
        Child c = APP.getInstance().getChild();
        if (c != null) {
            // The same default image is used as the placeholder and on load failure. With no child
            // selected, the view keeps the image it already has.
            GlideManager.loadCircleImage(getContext(), c.getHead(), R.mipmap.iv_def_head, R.mipmap.iv_def_head, mHead);
        }
    }

    private void initBanner() {
        mBanner.setImageLoader(new GlideManager());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setIndicatorGravity(1);
        // Each banner slide stays for 3500 ms before auto-play moves on.
        mBanner.setDelayTime(3500);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                presenter.onBannerClick(position);
            }
        });
    }

    private void initTextView() {
        // The text size is given in pixels, so 14dp is converted for the screen density first.
        mVerTextView.setText(DisplayUtil.dip2px(getContext(), 14), 20,
                getResources().getColor(R.color.text_666));//设置属性
        // Each notice slides in over 500 ms and stays for 6000 ms before the next one.
        mVerTextView.setAnimTime(500);
        mVerTextView.setTextStillTime(6000);

        mVerTextView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                presenter.onNoticeClick(position);
            }
        });
    }

    @OnClick({R.id.main_left_img, R.id.ivTopRightForMain, R.id.linearTestForMain,R.id
            .linearClassForMain,R.id.linearFeedbackForMain, R.id.linearAboutForMain,
            R.id.linearCommingForMain, R.id.linearMoreNewForMain,R.id.linearkaoTopForMain,
            R.id.linearkaoBottomForMain, R.id.linearClassTopForMain, R.id.tvClassCountForMain})
    public void onClickView(View view) {
        // Most targets go through the presenter. The "coming soon" entry only shows a toast, and
        // the exam and class shortcuts change the host activity's tab instead.
        switch (view.getId()) {
            case R.id.main_left_img:
                presenter.toUserInfo();
                break;
            case R.id.ivTopRightForMain:
                presenter.toMessageList();
                break;
            case R.id.linearTestForMain:
                presenter.toTest();
                break;
            case R.id.linearClassForMain:
                presenter.toClazz();
                break;
            case R.id.linearFeedbackForMain:
                presenter.toFeedBack();
                break;
            case R.id.linearAboutForMain:
                presenter.toAbout();
                break;
            case R.id.linearCommingForMain:
                showToast("更多内容我们正在开发中，敬请期待");
                break;
            case R.id.linearMoreNewForMain:
                presenter.toInfo();
                break;
            case R.id.linearkaoTopForMain:
            case R.id.linearkaoBottomForMain:
                ((NewMainActivity) getActivity()).setmTab(2);
                break;
            case R.id.linearClassTopForMain:
            case R.id.tvClassCountForMain:
                ((NewMainActivity) getActivity()).setmTab(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is started on every resume and stopped in onPause, so the carousels animate
        // only while the fragment is in front. The null checks skip views that are not bound.
        if (mBanner != null) mBanner.startAutoPlay();
        if (mVerTextView != null) mVerTextView.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) mBanner.stopAutoPlay();
        if (mVerTextView != null) mVerTextView.stopAutoScroll();


    }

    @Subscribe
    public void onEvent(IBusObject object) {
        // Other IBusObject types are ignored. A refresh reloads the avatar, re-sends the push
        // registration id and fetches all the data again.
        if (object instanceof RefreshSubscribe) {
            setHeadImg();
            setJPushRid();
            presenter.getData();
        }
    }

    private void setJPushRid() {
        String rid = SPUtil.getRegId();
        // Nothing is sent when the stored id is "-1" or no child is selected. The user is read
        // without a null check, so it must be present when a child is.
        if (!rid.equals("-1") && APP.getInstance().getChild() != null) {
            request(HttpMethods.getApi().setJPushRid(APP.getInstance().getUser().getUser_id(), APP
                    .getInstance().getChild().getChild_id(), rid), new BaseObserver<Object>(getContext()) {
                // The response body is not used; only the request matters.
                @Override
                public void onNext(Object o) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * 设置是否显示消息小红点
     */
    @Override
    public void setMessagePoint(boolean show) {
        // INVISIBLE keeps the dot's layout space, so the header does not shift when it toggles.
        mPoint.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setBanner(List<String> banners) {
        mBanner.setImages(banners);
        // start() is needed after setImages for the new list to display.
        mBanner.start();
    }

    @Override
    public void setNotice(List<String> notices) {
        // The cast requires the presenter to pass an ArrayList; any other List implementation
        // throws here.
        mVerTextView.setTextList((ArrayList<String>) notices);
    }

    @Override
    public void setKaoLeave(TodayWork todayWork) {
        tvSign.setText(todayWork.getHour_out_count());
        tvLeave.setText(todayWork.getLeave_count());
        tvSignNot.setText(todayWork.getSkip_count());

    }

    @Override
    public void setNews(List<New> list) {
        mAdapter.setNewsAdapter(list);
    }

    @Override
    public void setClass(String count) {
        // The refresh spinner is cleared only here, so a pull-to-refresh ends when the class count
        // arrives.
        swipeRefreshLayout.setRefreshing(false);
        // "0" gets a fixed message. Any other count, e.g. "3", is formatted into the have_class
        // string and rendered as HTML.
        if (count.equals("0")) {
            tvClassCount.setText("暂无课程需要续费");
        } else {
            tvClassCount.setText(Html.fromHtml(getString(R.string.have_class, count)));
        }
    }


}

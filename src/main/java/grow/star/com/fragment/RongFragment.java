/*
 * Hosts the chat pages in a ViewPager and connects the RongIM client the first time the fragment
 * becomes visible. The connection token comes from the backend for the current user and child, and
 * a rejected token causes a new one to be fetched and the connection retried. A page change is
 * broadcast as a RefreshTitle event, and an incoming RefreshTitle aimed at the fragment moves the
 * pager to its page, keeping the pager and the title bar in step.
 */
package grow.star.com.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.RongPagerAdapter;
import grow.star.com.app.APP;
import grow.star.com.base.BaseFragment;
import grow.star.com.eventbus.RefreshTitle;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.TokenMode;
import grow.star.com.model.User;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.rongyun.RongUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RongFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mPager;
    /**
     * A single event object is reused, and its fields are overwritten before each post.
     */
    RefreshTitle mRefreshTitleBus;

    @Override
    public int setLayout() {
        return R.layout.fragment_rong;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRefreshTitleBus = new RefreshTitle();
        mRefreshTitleBus.isToFragment = true;
        mRefreshTitleBus.position = 1;
        mPager.setAdapter(new RongPagerAdapter(getContext(), getChildFragmentManager()));
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipes.
        mPager.setOffscreenPageLimit(2);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only rong_position changes between posts; isToFragment and position stay as set
                // above.
                mRefreshTitleBus.rong_position = position;
                mRefreshTitleBus.post();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Registered after the adapter is set, since onEvent drives mPager.
        EventBus.getDefault().register(this);

    }


    private void refreshToken() {
        User user = APP.getInstance().getUser();
        Child child = APP.getInstance().getChild();
        String userid = user.getUser_id();
        // An empty child id is sent when no child is selected.
        String childid = "";

        if (child != null) {
            childid = child.getChild_id();
        }
        HttpMethods.request(HttpMethods.getApi().getUserToken(userid, childid), new BaseObserver<TokenMode>(getContext(), false) {
            @Override
            public void onNext(TokenMode tokenMode) {
                connectChat(tokenMode.getToken());
            }
        });

    }

    private void connectChat(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // A rejected token triggers a fresh request and another connect attempt. This
                // repeats for as long as the server's tokens are rejected.
                refreshToken();
            }

            @Override
            public void onSuccess(String userId) {
                Log.e("onSuccess", userId);

                // Once connected, the user info is attached and the unread messages are shown.
                RongUtil.setUserInfoAttachAndRefresh();
                RongUtil.showNewAndUnReadMessage();

            }


            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("errorCode = ", errorCode + "");
            }
        });
    }


    @Override
    public void onFirstVisible() {
        // The connection is made only on first visibility; later visibility changes do nothing.
        refreshToken();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    @Subscribe
    public void onEvent(RefreshTitle bus) {
        if (bus.isToFragment) {
            // Skips the page the pager already shows, so an event carrying the current page
            // changes nothing.
            if (mPager.getCurrentItem() != bus.rong_position) {
                mPager.setCurrentItem(bus.rong_position);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

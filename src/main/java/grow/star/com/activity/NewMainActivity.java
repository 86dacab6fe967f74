/*
 * Hosts the main screen, a non-swipeable pager of tabs whose title bar is rebuilt from
 * RefreshTitle events, and runs startup work for push registration, a version check, group loading
 * and messaging listeners. Tab selections and the two-button radio group both fill one shared
 * RefreshTitle and post it. The onEvent handler then either moves the radio selection when
 * isToFragment is set or rebuilds the bar for the tab position. Groups for the current child are
 * fetched into APP and fetched again when a RefreshGroup event asks. The version check ends in
 * permissionSuccess, which starts VersionService with values from the saved VersionItem.
 */
package grow.star.com.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.HomePagerAdapter;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.eventbus.RefreshGroup;
import grow.star.com.eventbus.RefreshTitle;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.GroupMode;
import grow.star.com.model.User;
import grow.star.com.model.VersionItem;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.SPUtil;
import grow.star.com.utils.VersionUtils;
import grow.star.com.utils.rongyun.RongUtil;
import grow.star.com.version.CustomVersionDialogActivity;
import grow.star.com.version.VersionParams;
import grow.star.com.version.VersionService;
import grow.star.com.views.NoScrollViewPager;

import io.rong.imkit.manager.IUnReadMessageObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewMainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoScrollViewPager mPager;
    @BindView(R.id.tabLayout)
    TabLayout mTab;

    private IUnReadMessageObserver unReadMessageObserver;
    private HomePagerAdapter homePagerAdapter;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only if it
     * still points to this one, so a newer instance is not wiped.
     */
    public static NewMainActivity mainActivity;
    /**
     * Saved from the version response and read later in permissionSuccess.
     */
    private VersionItem versionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // initUI must run before the bindings below because it creates unReadMessageObserver,
        // which bindUnReadCountListener receives.
        initUI();
        mainActivity = this;
        setJPushRid();
        //检测更新
        updateVersion();
        getGroups();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(NewMainActivity.this);

        // 注册融云相关
        RongUtil.bindUnReadCountListener(unReadMessageObserver);
        RongUtil.registerGroupProvider();
        RongUtil.setMyExtensionModule();
        RongUtil.setMessageReceiverListener();
        RongUtil.setConnectListener();
    }

    @Subscribe
    public void onEvent(RefreshGroup group) {
        // Groups are fetched again only when the event's isGet flag is set.
        if (group.isGet) {
            getGroups();
        }
    }


    @Subscribe
    public void onEvent(RefreshTitle bus) {
        // With isToFragment set, the radio selection moves only when position is not -1; the radio
        // listener in initUI posts position -1, so its own events pass through here without
        // changing the bar.
        if (bus.isToFragment) {
            if (bus.position != -1) {
                setSelectPosition(bus.rong_position);
            }
        } else {
            // Tab events take the title from the adapter, then each of positions 0 to 3 sets up
            // its own bar; e.g. position 1 shows the radio bar, and since tab taps post
            // rong_position -1, the radio keeps its current check.
            setActionBarTitle(homePagerAdapter.getTabTitle(bus.position));
            if (bus != null) {
                switch (bus.position) {
                    case 0:
                        hideTitleView();
                        break;
                    case 1:
                        setSelectPosition(bus.rong_position);
                        hideRightTv();
                        hideRightImg();
                        break;
                    case 2:
                        setActionBarRightImg(R.mipmap.atten_leave_record);
                        hideRightTv();
                        hideActionBarView();
                        break;
                    case 3:
                        hideRightTv();
                        hideRightImg();
                        hideActionBarView();
                        break;
                }
            }
        }
    }

    /**
     * 获取群组信息
     */
    private void getGroups() {
        // With no current child the stored groups are cleared and a toast is shown; otherwise they
        // are replaced by the server list, or cleared on error, so a failed fetch leaves no groups
        // of an earlier child in APP.
        final User user = APP.getInstance().getUser();
        final Child child = APP.getInstance().getChild();
        if (child == null) {
            APP.getInstance().setGroupModes(null);
            showToast("暂无孩子信息");
        } else {
            HttpMethods.request(HttpMethods.getApi().getGroups(user.getUser_id(), child.getChild_id()), new BaseObserver<List<GroupMode>>(this, false) {
                @Override
                public void onNext(List<GroupMode> value) {
                    APP.getInstance().setGroupModes(value);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    APP.getInstance().setGroupModes(null);
                }
            });
        }
    }

    private void setSelectPosition(int rong_position) {
        // The bar view and its radio group are inflated on first use and reused afterwards.
        if(mActionbarView == null) {
            mActionbarView = getLayoutInflater().inflate(R.layout.actionbar_view, null);
            mRadioGroup = (RadioGroup) mActionbarView.findViewById(R.id.radio_group);
        }
        // The listener is detached while checking from code so the check does not post another
        // RefreshTitle and come back here; values other than 0 and 1 leave the check as it was.
        mRadioGroup.setOnCheckedChangeListener(null);
        if (rong_position == 0) {
            mRadioGroup.check(R.id.rong_actionbar_left_radio_button);
        } else if (rong_position == 1) {
            mRadioGroup.check(R.id.rong_actionbar_right_radio_button);
        }
        mRadioGroup.setOnCheckedChangeListener(changeListener);
        setActionBarView(mActionbarView);
    }

    private View mActionbarView;
    private RadioGroup mRadioGroup;
    private RefreshTitle mRefreshTitleBus;

    public void initUI() {
        hideTitleView();
        homePagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        mPager.setAdapter(homePagerAdapter);
        mPager.setCanScrollable(false);
        // Keeps the neighbouring pages created instead of rebuilding them on each tab switch, up
        // to four on each side.
        mPager.setOffscreenPageLimit(4);
        mTab.setupWithViewPager(mPager);
        // Custom tab views are set after setupWithViewPager, which creates the tabs from the
        // adapter's pages.
        for (int i = 0; i < mTab.getTabCount(); i++) {
            mTab.getTabAt(i).setCustomView(homePagerAdapter.getTabView(this, i));
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The same RefreshTitle object is reused for every post, so each post overwrites
                // the fields of the last one.
                mRefreshTitleBus.position = position;
                mRefreshTitleBus.rong_position = -1;
                mRefreshTitleBus.isToFragment = false;
                mRefreshTitleBus.post();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Radio changes post isToFragment true, with rong_position 0 for the left button and 1 for
        // any other id.
        changeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rong_actionbar_left_radio_button) {
                    mRefreshTitleBus.isToFragment = true;
                    mRefreshTitleBus.rong_position = 0;
                    mRefreshTitleBus.position = -1;
                    mRefreshTitleBus.post();
                } else {
                    mRefreshTitleBus.isToFragment = true;
                    mRefreshTitleBus.rong_position = 1;
                    mRefreshTitleBus.position = -1;
                    mRefreshTitleBus.post();
                }

            }
        };

        unReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                // Each change in the unread message count is passed on to the adapter.
                homePagerAdapter.setUnReadCount(count);
            }
        };

        mRefreshTitleBus = new RefreshTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(NewMainActivity.this);
        RongUtil.unBindReadCountListener(unReadMessageObserver);
        if (mainActivity == this) mainActivity = null;
    }

    /**
     * Lets other code pick a tab by index, e.g. through mainActivity; when the index differs from
     * the current tab, the tab listener then posts the title event.
     */
    public void setmTab(int tab){
        mTab.getTabAt(tab).select();

    }

    /**
     * 上传Rid
     */
    private void setJPushRid() {
        // The stored registration id is sent only when it is not "-1" and a current child exists;
        // the success response is not used.
        final String rid = SPUtil.getRegId();
        if (!rid.equals("-1")) {
            if (APP.getInstance().getChild() != null) {
                request(HttpMethods.getApi().setJPushRid(APP.getInstance().getUser().getUser_id(), APP.getInstance().getChild().getChild_id(), rid), new BaseObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        //上传rid成功
                    }
                });
            }
        }
    }

    /**
     * 检测更新
     */
    private void updateVersion() {
        request(HttpMethods.getApi().updateVersion(), new BaseObserver<VersionItem>(this, getString(R.string.load_more_refreshing_default)) {
            @Override
            public void onNext(VersionItem version) {
                versionItem = version;
                // Permissions are asked only when VersionUtils reports an update; request code 100
                // ties this to permissionSuccess.
                boolean isUpVersion = new VersionUtils().checkAndUp(NewMainActivity.this, version);
                if (isUpVersion) {
                    requestPermission(new String[]{Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
            }
        });
    }

    private RadioGroup.OnCheckedChangeListener changeListener;

    @Override
    public void permissionSuccess(int requestCode) {
        // Builds the service parameters from the saved VersionItem, taking its description and
        // download url from the server response.
        if (requestCode == 100) {
            VersionParams versionParams = new VersionParams().setRequestUrl("http://www.baidu.com");
            versionParams.setDesc(versionItem.getDescribe());
            versionParams.setDownLoadUrl(versionItem.getUrl());

            String pauseTime = "";
            String address = "";
            try {
                if (!pauseTime.isEmpty() && Long.valueOf(pauseTime) > 0) {
                    versionParams.setPauseRequestTime(Long.valueOf(pauseTime));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!address.isEmpty()) {
                versionParams.setDownloadAPKPath(address);
            }
            // The force flag is a static field, true only when getForce() is "1", and it is set
            // before the service starts.
            CustomVersionDialogActivity.isForceUpdate = versionItem.getForce().equals("1");
            versionParams.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
            Intent intent = new Intent(this, VersionService.class);
            intent.putExtra(VersionService.VERSION_PARAMS_KEY, versionParams);
            startService(intent);
        }
    }
}

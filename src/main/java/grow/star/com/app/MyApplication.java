/*
 * Keeps a static reference to itself from onCreate on, so getInstance returns null before that
 * runs. A lifecycle callback adds each activity when it is created and removes it when it is
 * destroyed; exit() finishes whatever that list holds. onCreate also registers with WeChat under
 * Constants.WXAPPID and starts JPush.
 */
package grow.star.com.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import grow.star.com.constants.Constants;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存自身实例，注册微信，启动推送并保存推送的注册 id，记录打开着的页面以便退出登录时全部关闭。
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private IWXAPI wxapi;
    // 当前打开着的页面
    private List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added on create, not on start, so paused and stopped pages are
                // also finished by exit().
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });

        // 微信
        wxapi = WXAPIFactory.createWXAPI(this, Constants.WXAPPID, true);
        wxapi.registerApp(Constants.WXAPPID);

        // 推送，保存注册 id，登录后上传
        JPushInterface.init(this);
        String rid = JPushInterface.getRegistrationID(this);
        // When the id comes back empty nothing is written, and any id saved earlier stays in
        // SPUtil.
        if (!MyUtils.isEmptyString(rid)) SPUtil.setRegId(rid);
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    /**
     * 关闭所有打开着的页面
     */
    public void exit() {
        // Destruction removes entries from activities, so the loop runs over a copy and is
        // unaffected by those removals.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

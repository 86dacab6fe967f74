/*
 * Static wrappers that register listeners and providers with the RongIM SDK. The group lookup and
 * the current-user refresh read data already cached on the APP instance.
 */
package grow.star.com.utils.rongyun;

import android.net.Uri;
import android.util.Log;

import grow.star.com.app.APP;
import grow.star.com.model.GroupMode;
import grow.star.com.model.User;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 融云相关设置
 */
public class RongUtil {

    // 绑定未读消息数监听
    public static void bindUnReadCountListener(IUnReadMessageObserver observer) {
        // An observer added here stays registered until it is passed to unBindReadCountListener.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer);
    }

    // 解绑未读消息数监听
    public static void unBindReadCountListener(IUnReadMessageObserver observer) {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }

    // 群组信息: 群名称和头像来自缓存的群组列表
    public static void registerGroupProvider() {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                // This searches the cached group list in order. If no group matches, it returns
                // null.
                for (GroupMode mode : APP.getInstance().getGroupModes()) {
                    if (groupId.equals(mode.getGroup_id())) {
                        // The group image text is parsed as a Uri, so a null image string would
                        // throw there.
                        return new Group(mode.getGroup_id(), mode.getGroup_name(), Uri.parse(mode.getGroup_img()));
                    }
                }
                return null;
            }
        });
    }

    // 输入栏扩展模块
    public static void setMyExtensionModule() {
        RongIM.registerExtensionModule(new DefaultExtensionModule());
    }

    // 接收消息监听, 消息交给SDK处理
    public static void setMessageReceiverListener() {
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(String targetId, int left) {
                // Returning false does no handling here and leaves each received message to the
                // SDK's default behaviour.
                return false;
            }
        });
    }

    // 连接状态监听
    public static void setConnectListener() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                // Each status change is logged at error level under the tag "ConnectionStatus".
                Log.e("ConnectionStatus", status + "");
            }
        });
    }

    // 消息携带用户信息, 并刷新当前用户信息
    public static void setUserInfoAttachAndRefresh() {
        // A logged-in user must already be cached. A null user here, or a null head image passed
        // to Uri.parse, throws.
        User user = APP.getInstance().getUser();
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getUser_id(), user.getNickname(), Uri.parse(user.getHead_img())));
    }

    // 显示新消息和未读消息提示
    public static void showNewAndUnReadMessage() {
        RongIM.getInstance().enableNewComingMessageIcon(true);
        // This turns on the icons for newly arrived and unread messages in conversations.
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }
}

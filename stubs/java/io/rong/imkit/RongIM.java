/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (RongCloud IM SDK), not served by any
 * registry. There is no IM server; it keeps a small in-memory state:
 * - connect(token): accepts the tokens the API server stand-in issues, "rc.<user_id>.<hex nonce>",
 *   and reports onSuccess(user_id) on the main thread; anything else gets onTokenIncorrect().
 *   The connection status listener hears CONNECTED / TOKEN_INCORRECT first.
 * - startGroupChat opens the conversation screen with an ACTION_VIEW intent on
 *   rong://<package>/conversation/group?targetId=ID&title=TITLE (the app's SingleChatActivity
 *   declares that filter) and remembers the conversation for the connected user; the stand-in
 *   ConversationListFragment lists those, named by the group info provider when it knows the group.
 * - no messages ever arrive, so the unread count stays 0; an observer hears the current count when
 *   it is added.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RongIM {
    private static final Pattern TOKEN = Pattern.compile("rc\\.(.+)\\.([0-9a-f]+)");
    private static final RongIM instance = new RongIM();

    // 已连接的用户
    private String currentUserId;
    // 每个用户打开过的群会话: targetId -> 标题
    private final Map<String, Map<String, String>> conversations = new HashMap<>();
    private int unReadCount = 0;
    private final List<IUnReadMessageObserver> unReadObservers = new ArrayList<>();
    private GroupInfoProvider groupInfoProvider;
    private DefaultExtensionModule extensionModule;
    private RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private RongIMClient.ConnectionStatusListener connectionStatusListener;
    private UserInfo userInfo;
    private boolean messageAttachedUserInfo;
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * 群组信息提供者
     */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Matcher m = token == null ? null : TOKEN.matcher(token);
                if (m != null && m.matches()) {
                    instance.currentUserId = m.group(1);
                    if (instance.connectionStatusListener != null) {
                        instance.connectionStatusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    }
                    callback.onSuccess(m.group(1));
                } else {
                    if (instance.connectionStatusListener != null) {
                        instance.connectionStatusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    }
                    callback.onTokenIncorrect();
                }
            }
        });
    }

    // 打开群聊界面
    public void startGroupChat(Context context, String targetId, String title) {
        Map<String, String> list = conversations.get(currentUserId);
        if (list == null) {
            list = new LinkedHashMap<>();
            conversations.put(currentUserId, list);
        }
        list.put(targetId, title);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // 当前用户的群会话, 有群组信息时用群名称
    public List<Conversation> getConversationList() {
        List<Conversation> result = new ArrayList<>();
        Map<String, String> list = conversations.get(currentUserId);
        if (list != null) {
            for (Map.Entry<String, String> entry : list.entrySet()) {
                String title = entry.getValue();
                Group group = groupInfoProvider == null ? null : groupInfoProvider.getGroupInfo(entry.getKey());
                if (group != null) {
                    title = group.getName();
                }
                result.add(new Conversation(entry.getKey(), title));
            }
        }
        return result;
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unReadObservers.add(observer);
        observer.onCountChanged(unReadCount);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unReadObservers.remove(observer);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider) {
        instance.groupInfoProvider = provider;
    }

    public static void registerExtensionModule(DefaultExtensionModule module) {
        instance.extensionModule = module;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        instance.receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        instance.connectionStatusListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }
}

/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient: only the callback and listener types
 * the app uses. The connection itself is in io.rong.imkit.RongIM.
 */
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    /**
     * 连接回调
     */
    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    /**
     * 连接错误码. 替身没有网络连接, 不会报错, 所以没有取值.
     */
    public enum ErrorCode {
    }

    /**
     * 连接状态监听
     */
    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED,
            TOKEN_INCORRECT
        }
    }

    /**
     * 收到消息的监听; 返回 true 表示已处理. 替身没有消息服务器, 不会收到消息.
     */
    public interface OnReceiveMessageListener {
        boolean onReceived(String targetId, int left);
    }
}

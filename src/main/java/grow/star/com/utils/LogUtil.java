/*
 * Thin wrapper over the Logger library that re-initialises it with the same tag before each debug
 * message; E discards its message, and a null msg throws from toString().
 */
package grow.star.com.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {
    private static final String TAG = "LogUtil:";
    private static final boolean isShow = false;
    public static void D(String msg) {
        Logger.init(TAG);
        Logger.d(msg.toString());
    }

    public static void E(String msg) {
    }

    public static void T(String msg) {
        Logger.init(TAG);
        Logger.t(TAG).d(msg.toString());
    }

}

/*
 * Keeps a single SharedPreferences file named "first", opened in private mode from the application
 * context. It stores a first-login flag, a saved account name and password, and a push
 * registration id. Every write uses commit, and the getters return the defaults true, "" or "-1"
 * when nothing is stored.
 */
package grow.star.com.utils.wxutil;

import android.content.Context;
import android.content.SharedPreferences;

import grow.star.com.app.MyApplication;

/**
 * SharePreference本地存储类
 */

public class SPUtil {
    private static SharedPreferences sInstance;
    private static final String NAME = "name";
    private static final String WORD = "word";
    private static final String SPNAME = "first";
    private static final String isFirst = "isFirst";
    private static String regIdTag = "regIdTag";

    // 获取SharePreferences对象
    public static SharedPreferences getInstance() {
        // Double-checked lazy init: the outer check skips locking once the file is open, and the
        // inner check stops two threads from both opening it.
        if (sInstance == null) {
            synchronized (SPUtil.class) {
                if (sInstance == null) {
                    sInstance = MyApplication.getInstance().getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
                }
            }
        }
        return sInstance;
    }

    // 检测是否为第一次登录
    public static boolean isFirstLogin() {
        // Stays true until setIsFirst(false) has been called.
        return getInstance().getBoolean(isFirst, true);
    }

    // 设置是否为第一次登录
    public static void setIsFirst(boolean value) {
        // commit writes synchronously, so the caller blocks until the value is on disk.
        getInstance().edit().putBoolean(isFirst, value).commit();
    }

    // 保存用户输入的账户名
    public static void rememberName(String name) {
        getInstance().edit().putString(NAME, name).commit();
    }

    // 保存用户输入的账户名的密码
    public static void rememberWord(String word) {
        getInstance().edit().putString(WORD, word).commit();
    }

    // 获取账号名
    public static String getName() {
        return getInstance().getString(NAME, "");
    }

    // 获取密码
    public static String getWord() {
        return getInstance().getString(WORD, "");
    }

    // 保存推送的用户身份唯一识别码
    public static void setRegId(String rid) {
        getInstance().edit().putString(regIdTag, rid).commit();
    }

    // 获取推送的用户身份唯一识别码
    public static String getRegId() {
        // "-1" means no id has been saved yet.
        return getInstance().getString(regIdTag, "-1");
    }
}

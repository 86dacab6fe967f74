/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (JiGuang push SDK), not served by any
 * registry. There is no push server: init makes this install's registration id itself, a random
 * hex id kept in the SharedPreferences file "jpush" under "registration_id", made once.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY_RID = "registration_id";

    private JPushInterface() {
    }

    // 初始化: 第一次时生成并保存注册id
    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.contains(KEY_RID)) {
            return;
        }
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder rid = new StringBuilder();
        for (byte b : bytes) {
            rid.append(String.format("%02x", b));
        }
        sp.edit().putString(KEY_RID, rid.toString()).commit();
    }

    // 注册id, 未初始化时为空串
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_RID, "");
    }
}

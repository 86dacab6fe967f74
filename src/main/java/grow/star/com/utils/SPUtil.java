/*
 * Stores small app settings in one private SharedPreferences file reached through the application
 * instance: a first-login flag, a registration id, a remembered word, and a child id keyed by user
 * id. getInstance caches the preferences lazily with double-checked locking, while getSP fetches
 * them again on each call and overwrites the cached field; both yield the same named file. Writes
 * use commit(), so they block until the data is written.
 */
package grow.star.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import grow.star.com.app.MyApplication;

public class SPUtil {
    private static final String SPNAME = "spname";
    private static final String FIRST = "first";
    private static final String regIdTag = "regIdTag";
    private static SharedPreferences sInstance;
    private static final String WORD = "word";


    public static SharedPreferences getInstance() {
        if (sInstance == null) {
            synchronized (SPUtil.class) {
                if (sInstance == null) {
                    sInstance = MyApplication.getInstance().getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
                }
            }
        }
        return sInstance;
    }


    private static SharedPreferences getSP() {
        sInstance = MyApplication.getInstance().getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
        return sInstance;
    }

    public static boolean isFirstLogin() {
        return getSP().getBoolean(FIRST, true);
    }

    public static void setFirstLogin(boolean isFirst) {
        getSP().edit().putBoolean(FIRST, isFirst).commit();
    }

    public static void setRegId(String regId) {
        getInstance().edit().putString(regIdTag, regId).commit();
    }

    /**
     * The user id is used directly as the key, sharing the file's key space with the fixed keys
     * above.
     */
    public static void setSelectChildId(String userid, String chid) {
        getSP().edit().putString(userid, chid).commit();
    }

    public static String getChildId(String userid) {
        // Returns "" when no child has been saved for this user.
        return getSP().getString(userid, "");
    }

    public static String getRegId() {
        // "-1" means no registration id has been stored.
        return getInstance().getString(regIdTag, "-1");
    }


    public static void rememberWord(String word) {
        getInstance().edit().putString(WORD, word).commit();
    }
}

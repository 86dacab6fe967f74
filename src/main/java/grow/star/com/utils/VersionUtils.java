/*
 * Compares the installed app's version name with a server-supplied one, part by part after
 * splitting on dots. The first part where the server number is larger makes checkAndUp return
 * true, and a larger first or second part also sets isMustToUpApp. A smaller part, a parse
 * failure, or all parts equal returns false.
 */
package grow.star.com.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import grow.star.com.model.VersionItem;

public class VersionUtils {
    private boolean isMustToUpApp;
    private boolean isToFouse;

    // 服务器的版本号与当前安装的软件的版本号进行比较
    public boolean checkAndUp(Context mContext, VersionItem versionItem) {
        String result = getLocalVerName(mContext);
        String VerFormURL = versionItem.getAppVersion();

        // getLocalVerName returns "" when the package lookup fails; splitting "" gives one empty
        // part, parsing it throws, and the check returns false.
        String[] oldS = result.split("\\.");
        String[] newS = VerFormURL.split("\\.");// 得到字符数组
        if (newS != null && newS.length > 0) {
            try {// 防止网络抛出的错误
                // Extra local parts are ignored: local 1.2.3 against server 1.2 ends the loop and
                // returns false.
                for (int i = 0; i < newS.length; i++) {
                    // A part the local version lacks counts as 0, so local "1.2" against server
                    // "1.2.1" gives true. A part that is not numeric is caught and gives false.
                    int old = i < oldS.length ? Integer.parseInt(oldS[i]) : 0;
                    int neww = Integer.parseInt(newS[i]);
                    if (neww > old) {// 服务器中的各个版本号码比较，比较为大则直接跳转
                        // E.g. local 1.2.3 against server 1.3.0: at i=1, 3 > 2, so isMustToUpApp
                        // is set; server 1.2.4 returns true at i=2 without setting it.
                        if (i <= 1) {
                            isMustToUpApp = true;
                        }
                        return true;
                    } else if (neww == old) {
                        continue;
                    } else if (neww < old) {
                        return false;
                    }

                }
            } catch (Exception e) {
                return false;
            }
        }
        Log.e("VerFormURL", "VerFormURL = " + VerFormURL);
        return false;
    }

    // 得到本地版本名
    public String getLocalVerName(Context mContext) {
        String verName = "";
        try {
            verName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        return verName;
    }


}

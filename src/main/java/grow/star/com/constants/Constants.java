/*
 * App-wide constants: a debug switch, third-party app ids, directory paths under external storage,
 * and the class-attendance state codes as strings.
 */
package grow.star.com.constants;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static final boolean DEBUG_LOG = false;
    public static final String BUGLY = "YOUR_BUGLY_APP_ID";
    public static final String WXAPPID = "YOUR_WECHAT_APP_ID";
    public static final String WXSECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Built once when the class is loaded; each path ends with a separator so that file names can
     * be appended directly.
     */
    public static final String APPDIR = Environment.getExternalStorageDirectory() + File.separator + "xingbao" + File.separator;
    public static final String DIR_IMAGE = APPDIR + "images" + File.separator;
    public static final String DIR_IMAGE_CACHE = DIR_IMAGE + "cache" + File.separator;

    public static class Class_State{
        /** 上课 */
        public final static String Class_Begin = "1";
        /** 请假 */
        public final static String Class_Leave = "2";
        /** 未上课 */
        public final static String Class_Not = "3";

    }
}

/*
 * Stand-in for the part of the JPush SDK's log class cn.jiguang.d.d that cn.jiguang.c.d.j uses:
 * i(tag, msg), an info log.
 */
package cn.jiguang.d;

import android.util.Log;

public final class d {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

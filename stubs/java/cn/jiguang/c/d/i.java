/*
 * Stand-in for the part of the JPush SDK's class cn.jiguang.c.d.i that the kept SDK piece
 * cn.jiguang.c.d.j uses: the flag g_2 and the two accessors j calls to hand an action on. The
 * SDK's action handling is not stood in; nothing in the app creates an i or a j.
 */
package cn.jiguang.c.d;

import android.content.Context;
import android.os.Bundle;

final class i {
    boolean g_2;

    static void access$5800(i owner, String action, Bundle extras) {
    }

    static void access$6500(i owner, Context context, String action, Bundle extras) {
    }
}

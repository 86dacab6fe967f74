/*
 * Stand-in for the part of the JPush SDK's class cn.jiguang.c.d.f that cn.jiguang.c.d.j uses:
 * the instance a() and its a(Context), which do nothing here.
 */
package cn.jiguang.c.d;

import android.content.Context;

final class f {
    private static final f INSTANCE = new f();

    static f a() {
        return INSTANCE;
    }

    void a(Context context) {
    }
}

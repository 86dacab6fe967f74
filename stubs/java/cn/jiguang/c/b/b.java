/*
 * Stand-in for the part of the JPush SDK's class cn.jiguang.c.b.b that cn.jiguang.c.d.j uses:
 * the static check c(), false here.
 */
package cn.jiguang.c.b;

public final class b {
    public static boolean c() {
        return false;
    }
}

// Stands in for com.c.a.b.a.i, a ProGuard-renamed string helper from a third-party SDK. A plain
// stand-in: isEmpty behaves like TextUtils.isEmpty.
package com.c.a.b.a;

public class i {

    private i() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

// Stands in for the Umeng update SDK class com.umeng.update.UmengUpdateAgent (the service is
// discontinued). A plain stand-in: no update is ever found.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private UmengUpdateAgent() {
    }

    public static void update(Context context) {
    }
}

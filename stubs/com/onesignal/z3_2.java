// Stand-in for the push SDK's entry point (no push service here): keeps its log levels, the
// application context and the app id it was started with.
package com.onesignal;

import android.content.Context;

public class z3_2 {
    /** Logcat level. */
    public static y3_2 g;
    /** Visual alert level. */
    public static y3_2 f;
    public static Context context;
    public static String appId;

    public static void y(Context context) {
        z3_2.context = context.getApplicationContext();
    }

    public static void O(String appId) {
        z3_2.appId = appId;
    }
}

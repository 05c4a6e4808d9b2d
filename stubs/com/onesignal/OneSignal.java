// Stand-in for the push SDK's entry point (no push service here): keeps its log levels, the
// application context and the app id it was started with.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** Logcat level. */
    public static LOG_LEVEL logCatLevel;
    /** Visual alert level. */
    public static LOG_LEVEL visualLogLevel;
    public static Context context;
    public static String appId;

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public enum LOG_LEVEL {
        NONE,
        VERBOSE
    }
}

package config;

import android.app.Activity;
import android.util.Log;

/**
 * Logs the name of the screen it is created for.
 */
public final class AnalyticsTracker {
    public AnalyticsTracker(Activity activity) {
        Log.i("AnalyticsTracker", "screen_view: " + activity.getClass().getSimpleName());
    }
}

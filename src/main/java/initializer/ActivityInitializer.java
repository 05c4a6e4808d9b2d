package initializer;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while the activity's window is shown.
 */
public final class ActivityInitializer {
    public ActivityInitializer(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

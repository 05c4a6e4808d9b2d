package ui;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The window set-up every screen runs after setContentView: full screen.
 */
public final class FullScreen {
    public static void apply(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

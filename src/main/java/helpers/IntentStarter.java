/*
 * Starts the given intent from the given activity, adding no flags or checks.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;

public final class IntentStarter {
    public void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}

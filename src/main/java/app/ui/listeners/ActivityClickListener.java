/*
 * Click handler whose behaviour is fixed by the action code given at construction. onClick reads
 * only that code and the held activity, so one class serves both the permission button and
 * back-style buttons.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.Activity;
import android.view.View;

/**
 * Code 2 asks for the camera and microphone with request code 123; any other code goes back.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 2: {
                // The answer comes back to the activity's onRequestPermissionsResult with request
                // code 123, so any check there must use the same code.
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 123);
                break;
            }
            default: {
                // Going through onBackPressed lets the activity's own back handling run, if it
                // overrides it.
                activity.onBackPressed();
                break;
            }
        }
    }
}

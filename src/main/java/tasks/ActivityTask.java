/*
 * One Runnable type covers three delayed steps, chosen by the action code, with the untyped target
 * cast to match. Code 9 moves from the connecting screen to the clip call, and code 10 leaves the
 * splash screen. The default appends one character to a typewriter view and reposts itself until
 * the text is complete. A target of the wrong type for its code fails with ClassCastException when
 * run.
 */
package tasks;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.Acivity.Connect_Screen;
import com.vellanex.video.cc3.Acivity.Permisssion_Activitiy;
import com.vellanex.video.cc3.Acivity.Splash_Activity;
import com.vellanex.video.cc3.PVideocall.CallAc;
import com.vellanex.video.cc3.Util.TypewriterLongHotCall;

/**
 * Delayed step whose target depends on the action code: 9 expects Connect_Screen, 10
 * Splash_Activity, and any other code is the character step of a TypewriterLongHotCall.
 */
public final class ActivityTask implements Runnable {
    public final int action;
    public final Object target;

    public ActivityTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 9: {
                Connect_Screen screen = (Connect_Screen) target;
                // Finishing right after the start keeps Connect_Screen off the back stack.
                screen.startActivity(new Intent(screen, CallAc.class));
                screen.finish();
                break;
            }
            case 10: {
                // With camera and microphone both granted the permission screen is skipped.
                Splash_Activity splash = (Splash_Activity) target;
                boolean granted = splash.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && splash.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                splash.startActivity(new Intent(splash, granted ? AgessActivity.class : Permisssion_Activitiy.class));
                splash.finish();
                break;
            }
            default: {
                TypewriterLongHotCall view = (TypewriterLongHotCall) target;
                // The pre-increment shows index+1 characters: with text "Loading..." and index 0,
                // the first run shows "L". index must start below text.length(), or subSequence
                // throws.
                view.setText(view.text.subSequence(0, ++view.index));
                // Reposting this same task keeps a single chain. Reaching the last character ends
                // it, so "Loading..." takes 10 runs with 9 delays between them.
                if (view.index < view.text.length()) view.handler.postDelayed(this, view.delay);
                break;
            }
        }
    }
}

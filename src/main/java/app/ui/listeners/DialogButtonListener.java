/*
 * Serves several dialog buttons through one class: the action code picks a branch and decides
 * which type target must be cast to, either the permission screen, an AtomicInteger, a
 * PendingAction or a UriHolder. A target of the wrong type for its action throws
 * ClassCastException on the first click.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import core.AppInstance;

import com.vellanex.video.cc3.Acivity.Permisssion_Activitiy;

import support.PendingAction;
import support.UriHolder;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final Object target;

    public DialogButtonListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                // Open this app's page in the system settings
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Permisssion_Activitiy activity = ((Permisssion_Activitiy) target);
                 intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                 // The settings screen's result comes back to the activity under request code 123.
                 activity.startActivityForResult(intent, 123);
                break;
            }
            // Stores the button or item value the dialog passes as which, so code holding the same
            // AtomicInteger can read the choice afterwards.
            case 1: {
                ((AtomicInteger) target).set(which);
                break;
            }
            case 2: {
                ((PendingAction) target).run();
                break;
            }
            default: {
                UriHolder uriHolder = (UriHolder) target;
                // Launches the holder's URI together with a fixed help page URI passed as the
                // second argument.
                AppInstance.instance.uriLauncher.launch(uriHolder.uri, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }
    }
}

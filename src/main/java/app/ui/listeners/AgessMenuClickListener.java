/*
 * Dispatches clicks for the AgessActivity screens by an action code fixed at construction, so one
 * listener class serves many buttons. Each instance reads only its own action in onClick, and each
 * branch works through the activity it holds: opening the category screen, going back, opening the
 * app's store listing, closing the exit dialog or the whole task, or sharing a text invitation.
 * Branches that touch exitDialog or updateDialog need the activity to have created that dialog
 * first.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.Acivity.Category_Activity;
import com.vellanex.video.cc3.R;

import helpers.IntentStarter;

public final class AgessMenuClickListener implements View.OnClickListener
{
    /**
     * Selects the onClick branch; any value outside 0 to 5 falls to the default branch.
     */
    public final int action;
    public final AgessActivity activity;

    public AgessMenuClickListener(AgessActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Category_Activity.class));
                break;
            }
            case 1: {
                activity.onBackPressed();
                break;
            }
            case 2: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                try {
                    // The store app's market URI is tried first; when no app on the device handles
                    // it, ActivityNotFoundException sends the user to the web page of the same
                    // listing instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            }
            case 3: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                activity.exitDialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so the app leaves rather than going back one screen.
                activity.finishAffinity();
                break;
            }
            case 4: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The text joins a fixed message with a listing link built from the running
                // package name, so the shared link follows whatever package is installed.
                shareIntent.putExtra(Intent.EXTRA_TEXT, " \ud83d\udc49 " + "\t" + "Try This Fantastic Free Live Video call app" + " \n\n" + "Just Download and make friends with face to face " + "Favcall call: " + "\n\n" + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                shareIntent.setType("text/plain");
                // Wrapping the intent in a chooser makes the user pick the sharing app each time
                // instead of using a default.
                activity.startActivity(Intent.createChooser(shareIntent, "Choose one"));
                break;
            }
            case 5: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                // Only a visible dialog is dismissed; both paths then just leave the switch.
                if (activity.exitDialog.isShowing()) {
                    activity.exitDialog.dismiss();
                    break;
                }
                break;
            }
            default: {
                // The update dialog is dismissed before the store listing opens, so it is gone
                // when the user returns.
                activity.updateDialog.dismiss();
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e2) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            }
        }
    }
}

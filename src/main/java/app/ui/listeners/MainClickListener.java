/*
 * Routes clicks on the main screen by an action code set at construction: 0 goes back, 1 opens the
 * connect screen, 2 the privacy policy, and any other code handles the own-app banner, whose
 * target package comes from AppSettings.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.vellanex.video.cc3.Acivity.Connect_Screen;
import com.vellanex.video.cc3.Acivity.Main_Activity;
import com.vellanex.video.cc3.Acivity.Privacy_Policy;
import com.vellanex.video.cc3.R;

import config.AppSettings;

import helpers.IntentStarter;

public final class MainClickListener implements View.OnClickListener
{
    public final int action;
    public final Main_Activity activity;

    public MainClickListener(Main_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Connect_Screen.class));
                break;
            }
            case 2: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                // Unlike action 1, this starts the activity directly rather than through
                // IntentStarter.
                activity.startActivity(new Intent(activity, Privacy_Policy.class));
                break;
            }
            default: {
                // An empty configured package hides the banner and opens nothing; otherwise the
                // banner is made visible and that package's store listing is opened.
                if (AppSettings.appPackage.equals("")) {
                    activity.ownBanner.setVisibility(View.GONE);
                } else {
                    String bannerPackage = AppSettings.appPackage;
                    activity.ownBanner.setVisibility(View.VISIBLE);

                    try {
                        // The store app is tried first, and the web listing is the fallback when
                        // no app can handle the market URI.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bannerPackage)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + bannerPackage)));
                    }
                }
                break;
            }
        }
    }
}

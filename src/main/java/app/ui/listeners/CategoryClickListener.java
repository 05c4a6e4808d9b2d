/*
 * Handles clicks on the category screen by an action code given at construction. Every code except
 * 6 plays the click zoom animation and passes an intent for Main_Activity to IntentStarter, so the
 * category picked doesn't change where the user goes from here; code 6 goes back instead. No
 * category value travels with the intent, so Main_Activity can't tell from it which button was
 * pressed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.vellanex.video.cc3.Acivity.Category_Activity;
import com.vellanex.video.cc3.Acivity.Main_Activity;
import com.vellanex.video.cc3.R;

import helpers.IntentStarter;

public final class CategoryClickListener implements View.OnClickListener
{
    /**
     * Chooses the branch; codes 0 to 5, 7 to 13 and any code outside 0 to 13 all give the same
     * navigation, and only 6 differs.
     */
    public final int action;
    /**
     * The activity that owns the buttons, used as the context for the animation and for the
     * intent.
     */
    public final Category_Activity activity;

    /**
     * Each category button gets its own instance; the action is final, so one instance always
     * takes the same branch.
     */
    public CategoryClickListener(Category_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The animation is started on the clicked view before navigation is requested.
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                // The intent carries no extras, so the target screen receives the same intent
                // whichever of these codes was clicked.
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 1: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 2: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 3: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 4: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 5: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 6: {
                // Code 6 runs the activity's back handling with no animation, leaving the screen
                // instead of opening a new one.
                activity.onBackPressed();
                break;
            }
            case 7: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 8: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 9: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 10: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 11: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 12: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            case 13: {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
            default: {
                // Codes above 13 or below 0 land here and behave like the numbered navigation
                // cases.
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clickzoom));
                new IntentStarter().start(activity, new Intent(activity, Main_Activity.class));
                break;
            }
        }
    }
}

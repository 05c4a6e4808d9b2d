/*
 * Drives the two-step consent flow on the permission screen. Action 0 closes the current dialog
 * and opens a non-cancelable privacy notice whose accept button gets a new listener with action 1;
 * that listener checks the notice's checkbox, records acceptance in the activity's preferences and
 * moves on to AgessActivity. Without the box ticked, only a toast is shown and the notice stays
 * open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.Acivity.Permisssion_Activitiy;
import com.vellanex.video.cc3.R;

import helpers.IntentStarter;

public final class PermissionDialogListener implements View.OnClickListener
{
    public final int action;
    public final Permisssion_Activitiy activity;
    /**
     * The dialog this listener belongs to; for action 0 it is the dialog to close, and for any
     * other action it must contain the checkbox view.
     */
    public final Dialog dialog;

    public PermissionDialogListener(Permisssion_Activitiy activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0: {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Show the privacy notice, whose accept button is handled by action 1
                Dialog noticeDialog = new Dialog(activity);
                noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                noticeDialog.setContentView(R.layout.dialog_privacy);
                // Not cancelable, so back or an outside tap can't close it; the accept button is
                // what leads out.
                noticeDialog.setCancelable(false);
                noticeDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WebView privacyView = noticeDialog.findViewById(R.id.privacy);
                privacyView.getSettings().setJavaScriptEnabled(true);
                privacyView.loadUrl("file:///android_asset/privacy2.html");
                // Any non-zero code reaches the default branch, so 1 marks the accept step.
                noticeDialog.findViewById(R.id.accept).setOnClickListener(new PermissionDialogListener(activity, noticeDialog, 1));
                noticeDialog.show();
                break;
            }
            default: {
                CheckBox checkprivacy = dialog.findViewById(R.id.checkbox);

                 if (checkprivacy.isChecked()) {
                	 // apply commits the edit in the background without blocking the click.
                	 activity.prefsEditor.putString("NoticeDialog", "accept_Notice");
                	 activity.prefsEditor.apply();
                     // AgessActivity is started only while the notice is still showing, so a
                     // second tap after dismissal doesn't start it again.
                     if (dialog.isShowing()) {
                         dialog.dismiss();
                         new IntentStarter().start(activity, new Intent(activity, AgessActivity.class));
                     }
                 } else {
                     Toast.makeText(activity, "Please accept terms & Condition", Toast.LENGTH_SHORT).show();
                 }
                break;
            }
        }
    }

}

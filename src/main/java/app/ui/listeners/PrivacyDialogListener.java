/*
 * Runs the same two-step privacy consent as on the permission screen, but for Main_Activity:
 * action 0 replaces the current dialog with a non-cancelable notice, and the notice's accept
 * button, bound to action 1, saves acceptance once the checkbox is ticked. After accepting, the
 * user stays on the main screen, because no activity is started.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vellanex.video.cc3.Acivity.Main_Activity;
import com.vellanex.video.cc3.R;

public final class PrivacyDialogListener implements View.OnClickListener
{
    public final int action;
    public final Main_Activity activity;
    /**
     * Must contain the checkbox view whenever action isn't 0, because the default branch looks it
     * up in this dialog.
     */
    public final Dialog dialog;

    public PrivacyDialogListener(Main_Activity activity, Dialog dialog, int action) {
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
                noticeDialog.setCancelable(false);
                noticeDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WebView privacyView = noticeDialog.findViewById(R.id.privacy);
                // JavaScript is switched on for the bundled asset page shown inside the notice.
                privacyView.getSettings().setJavaScriptEnabled(true);
                privacyView.loadUrl("file:///android_asset/privacy2.html");
                noticeDialog.findViewById(R.id.accept).setOnClickListener(new PrivacyDialogListener(activity, noticeDialog, 1));
                noticeDialog.show();
                break;
            }
            default: {
                CheckBox checkprivacy = dialog.findViewById(R.id.checkbox);

                 // An unticked box leaves the notice open and only shows a toast, since the dialog
                 // can't be cancelled.
                 if (checkprivacy.isChecked()) {
                	 activity.prefsEditor.putString("NoticeDialog", "accept_Notice");
                	 activity.prefsEditor.apply();
                     if (dialog.isShowing()) {
                         dialog.dismiss();
                     }
                 } else {
                     Toast.makeText(activity, "Please accept terms & Condition", Toast.LENGTH_SHORT).show();
                 }
                break;
            }
        }
    }

}

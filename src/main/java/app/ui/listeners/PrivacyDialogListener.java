package app.ui.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Toast;

import com.vellanex.video.cc3.Acivity.Main_Activity;
import com.vellanex.video.cc3.R;

/**
 * Code 0 closes the given dialog and opens the privacy notice. Any other code is the notice's
 * accept button, and dialog must then be that notice.
 */
public final class PrivacyDialogListener implements View.OnClickListener
{
    public final int action;
    public final Main_Activity activity;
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
                // 1 is the no-title window feature. The layout -1 and -2 mean full width and
                // content height, and ColorDrawable(0) makes the window background transparent.
                noticeDialog.requestWindowFeature(1);
                noticeDialog.setContentView(R.layout.dialog_privacy);
                // The notice cannot be cancelled, so accepting with the checkbox ticked is the
                // only way to close it.
                noticeDialog.setCancelable(false);
                noticeDialog.getWindow().setLayout(-1, -2);
                noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView privacyView = (WebView) noticeDialog.findViewById(R.id.privacy);
                privacyView.getSettings().setJavaScriptEnabled(true);
                privacyView.loadUrl("file:///android_asset/privacy2.html");
                noticeDialog.findViewById(R.id.accept).setOnClickListener(new PrivacyDialogListener(activity, noticeDialog, 1));
                noticeDialog.show();
                break;
            }
            default: {
                // Acceptance requires the checkbox to be ticked. apply() writes the preference
                // asynchronously. Without the tick the notice stays open and a short toast is
                // shown.
                CheckBox checkprivacy = dialog.findViewById(R.id.checkbox);

                 if (checkprivacy.isChecked()) {
                	 activity.prefsEditor.putString("NoticeDialog", "accept_Notice");
                	 activity.prefsEditor.apply();
                     if (dialog.isShowing()) {
                         dialog.dismiss();
                     }
                 } else {
                     Toast.makeText(activity, (CharSequence) "Please accept terms & Condition", 0).show();
                 }
                break;
            }
        }
    }

}

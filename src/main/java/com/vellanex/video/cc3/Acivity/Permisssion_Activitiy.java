/*
 * Asks the user to grant permissions through a single button that calls ActivityClickListener with
 * code 2, then handles the result for request code 123. When both requested permissions are
 * granted, it points PrefsHolder.prefs at "MyPrefs" and shows the notice dialog until
 * "accept_Notice" is stored. When both are denied and Android will no longer show a rationale, it
 * shows an alert whose SETTINGS button goes to DialogButtonListener.
 */
package com.vellanex.video.cc3.Acivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import storage.PrefsHolder;

import com.vellanex.video.cc3.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.PermissionDialogListener;

import ui.FullScreen;

public class Permisssion_Activitiy extends AppCompatActivity {
    public static final int PERMISSION_FLAG = 0;
    public SharedPreferences.Editor prefsEditor;
    public View permissionView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission);
        FullScreen.apply(this);
        findViewById(R.id.allowPermission).setOnClickListener(new ActivityClickListener(this, 2));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // both are granted; one denial gives 0 + -1 = -1.
                if (grantResults.length > 0 && grantResults[0] + grantResults[1] == 0) {
                    // Reassigns the shared static prefs, just as the main screen does.
                    PrefsHolder.prefs = Permisssion_Activitiy.this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    prefsEditor = PrefsHolder.prefs.edit();
                    if (!PrefsHolder.prefs.getString("NoticeDialog", "").equals("accept_Notice")) {
                        Dialog noticeDialog = new Dialog(this);
                        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        noticeDialog.setContentView(R.layout.dialog_report);
                        noticeDialog.setCancelable(false);
                        noticeDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WebView privacy = noticeDialog.findViewById(R.id.privacy1);
                        privacy.getSettings().setJavaScriptEnabled(true);
                        privacy.loadUrl("file:///android_asset/privacy.html");
                        // The accept button is handled by PermissionDialogListener with code 0.
                        noticeDialog.findViewById(R.id.acceptReport).setOnClickListener(new PermissionDialogListener(this, noticeDialog, 0));
                        noticeDialog.show();
                    }
                } else if (grantResults.length > 0 && !shouldShowRequestPermissionRationale(permissions[0]) && !shouldShowRequestPermissionRationale(permissions[1])) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setTitle("Change Permissions in Settings");
                    alert.setMessage("Click SETTINGS to Manually Set\n\nPermission needed for use this app");
                    alert.setCancelable(false);
                    // Code 0 picks the SETTINGS action inside the listener.
                    alert.setPositiveButton("SETTINGS", new DialogButtonListener(this, 0));
                    alert.create().show();
                }
            }
        }

    }

    @Override
    public AppCompatDelegate getDelegate() {
        return super.getDelegate();
    }


}

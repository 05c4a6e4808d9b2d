/*
 * Runs the main screen. On creation it switches to full screen, requests the notification
 * permission on API 33 and above, and starts analytics tracking. It points the static
 * PrefsHolder.prefs at "MyPrefs" and shows a blocking notice dialog with a local privacy page
 * until "NoticeDialog" holds "accept_Notice". The own banner is shown only when
 * AppSettings.ownBannerUrl is non-empty. Taps go to MainClickListener with codes 0 to 3 and to
 * PrivacyDialogListener with code 0. Both handlers are cleared on back and on destroy.
 */
package com.vellanex.video.cc3.Acivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import storage.PrefsHolder;

import com.vellanex.video.cc3.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.MainClickListener;
import app.ui.listeners.PrivacyDialogListener;

import ui.FullScreen;

import config.AnalyticsTracker;
import config.AppSettings;

public class Main_Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Handler mainHandler = new Handler();
    public final Handler closeHandler = new Handler();
    public TextView connectButton;
    public ImageView ownBanner;


    /**
     * An editor over "MyPrefs", created in onCreate after PrefsHolder.prefs is assigned.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 the caller gets RESULT_OK whatever resultCode this screen received.
        if (requestCode == 100) setResult(Activity.RESULT_OK, new Intent());
    }

    @Override
    public void onBackPressed() {
        // Clears both handlers before finishing, so no delayed task starts another screen after
        // back is pressed.
        closeHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        connectButton = findViewById(R.id.connectbtn);
        FullScreen.apply(this);
        if (Build.VERSION.SDK_INT >= 33) requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 110);
        new AnalyticsTracker(this);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String pref_resolutionKey = getString(R.string.pref_resolution_key);
        String fpsKey = getString(R.string.pref_fps_key);
        String maxvideobitratekey = getString(R.string.pref_maxvideobitrate_key);
        String maxvideobitratevaluekey = getString(R.string.pref_maxvideobitratevalue_key);
        String startaudiobitratekey = getString(R.string.pref_startaudiobitrate_key);
        String startaudiobitratevaluekey = getString(R.string.pref_startaudiobitratevalue_key);
        String roomserverurlkey = getString(R.string.pref_room_server_url_key);
        // Static and shared, so any class that reads PrefsHolder.prefs sees whichever activity
        // assigned it last.
        PrefsHolder.prefs = Main_Activity.this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = PrefsHolder.prefs.edit();
        // A missing key reads as "", which fails the comparison, so the dialog appears on every
        // creation until "accept_Notice" is stored.
        if (!PrefsHolder.prefs.getString("NoticeDialog", "").equals("accept_Notice")) {
            Dialog noticeDialog = new Dialog(this);
            noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noticeDialog.setContentView(R.layout.dialog_report);
            // Back and outside touches cannot close the dialog, and the accept button is the only
            // control wired here.
            noticeDialog.setCancelable(false);
            // The dialog spans the full width, and its transparent window background lets the
            // layout's own background show through.
            noticeDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WebView privacy = noticeDialog.findViewById(R.id.privacy1);
            // Scripts are enabled for the bundled asset page loaded on the next line.
            privacy.getSettings().setJavaScriptEnabled(true);
            privacy.loadUrl("file:///android_asset/privacy.html");
            noticeDialog.findViewById(R.id.acceptReport).setOnClickListener(new PrivacyDialogListener(this, noticeDialog, 0));
            noticeDialog.show();
        }

        ownBanner = findViewById(R.id.ownbanner);
        // GONE rather than INVISIBLE, so a hidden banner takes up no layout space.
        if (AppSettings.ownBannerUrl.equals("")) ownBanner.setVisibility(View.GONE);
        else ownBanner.setVisibility(View.VISIBLE);
        // Code 0 handles back, 1 connect, 2 the privacy link and 3 the banner.
        findViewById(R.id.back).setOnClickListener(new MainClickListener(this, 0));
        connectButton.setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.privacy).setOnClickListener(new MainClickListener(this, 2));
        ownBanner.setOnClickListener(new MainClickListener(this, 3));
    }


    @Override
    public void onDestroy() {
        Log.e("destroy", "resume");
        super.onDestroy();
        closeHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}

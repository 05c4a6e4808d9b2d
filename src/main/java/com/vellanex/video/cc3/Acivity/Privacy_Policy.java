/*
 * Loads the privacy policy from AppSettings.privacyPolicyUrl in a WebView behind an indeterminate
 * progress dialog. That dialog is passed to PolicyWebClient along with this activity. The back
 * button goes to ActivityClickListener with code 3.
 */
package com.vellanex.video.cc3.Acivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.vellanex.video.cc3.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.listeners.ActivityClickListener;

import listeners.PolicyWebClient;

import config.AppSettings;

public class Privacy_Policy extends AppCompatActivity {
    public WebView policyWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewpolicy);
        // The dialog is indeterminate and not cancellable, so the user cannot dismiss it while the
        // page loads.
        ProgressDialog pd = ProgressDialog.show(this, "Loading", "Please wait...", true);
        pd.setCancelable(false);
        policyWebView = findViewById(R.id.WebView);
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 3));
        policyWebView.getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport, this zooms a wide page out to fit the screen width.
        policyWebView.getSettings().setLoadWithOverviewMode(true);
        policyWebView.getSettings().setUseWideViewPort(true);
        policyWebView.setWebViewClient(new PolicyWebClient(this, pd));
        policyWebView.loadUrl(AppSettings.privacyPolicyUrl);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return super.getDelegate();
    }
}

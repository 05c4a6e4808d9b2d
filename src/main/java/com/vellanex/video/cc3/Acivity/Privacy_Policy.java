package com.vellanex.video.cc3.Acivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.vellanex.video.cc3.R;

import i.c_2;
import i.l_2;
import i.s0_2;

import listeners.PolicyWebClient;

import config.AppSettings;

/**
 * Shows the policy page from AppSettings.privacyPolicyUrl in a WebView.
 */
public class Privacy_Policy extends l_2 {
    public WebView policyWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewpolicy);
        // Non-cancellable progress dialog, handed to PolicyWebClient; nothing in this class
        // dismisses it.
        ProgressDialog pd = ProgressDialog.show(this, "Loading", "Please wait...", true);
        pd.setCancelable(false);
        policyWebView = findViewById(R.id.WebView);
        findViewById(R.id.back).setOnClickListener(new c_2(this, 3));
        policyWebView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport fits the page to the screen width.
        policyWebView.getSettings().setLoadWithOverviewMode(true);
        policyWebView.getSettings().setUseWideViewPort(true);
        policyWebView.setWebViewClient(new PolicyWebClient(this, pd));
        policyWebView.loadUrl(AppSettings.privacyPolicyUrl);
    }

    @Override
    public s0_2 s() {
        return super.s();
    }
}

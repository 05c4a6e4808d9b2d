package listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Dismisses the policy page's progress dialog once the page has finished loading.
 */
public final class PolicyWebClient extends WebViewClient {
    public final ProgressDialog progressDialog;

    public PolicyWebClient(Activity activity, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }
}

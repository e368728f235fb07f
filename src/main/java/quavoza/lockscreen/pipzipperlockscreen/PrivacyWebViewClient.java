/*
 * WebView client for the privacy screen that ends its loading indicator.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the privacy screen's progress dialog once the page has loaded.
 */
class PrivacyWebViewClient extends WebViewClient {

	final Context context;
	final PIPLockPrivacyPolicyActivity activity;

	PrivacyWebViewClient(Context context, PIPLockPrivacyPolicyActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The activity's progressDialog must be created before loading starts. Each finished page
		// load calls dismiss again.
		activity.progressDialog.dismiss();
	}
}

/*
 * Full-screen, keep-screen-on page that shows the privacy policy in a JavaScript-enabled WebView.
 * It loads the online page when ImageUtil reports a network, and a bundled asset copy otherwise. A
 * cancelable progress dialog is shown before either load, PrivacyWebViewClient (given this
 * activity twice) handles page events, and the back image goes to BackPressListener.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class PIPLockPrivacyPolicyActivity extends Activity {

	ImageView backButton;
	WebView webView;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.setContentView(R.layout.piplockactivity_privacy_policy);

		// Built here but shown only when a load starts; each catch dismisses it if loadUrl throws.
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(true);
		

		backButton = (ImageView) findViewById(R.id.fback);
		webView = (WebView) findViewById(R.id.webView1);
		backButton.setOnClickListener(new BackPressListener(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PrivacyWebViewClient(this, this));

		if (ImageUtil.isNetworkAvailable(getApplicationContext())) {
			progressDialog.show();
			try {
				webView.loadUrl("http://policy.example/privacy_policy.html");
			} catch (Exception exception) {
				progressDialog.dismiss();
			}

		} else {
			progressDialog.show();
			try {
				// The offline fallback reads the copy packaged in the app's assets, and the toast
				// below still asks the user to connect.
				webView.loadUrl("file:///android_asset/Privacypolicy.html");
			} catch (Exception exception) {
				progressDialog.dismiss();
			}

			Toast.makeText(getApplicationContext(),
					"Please connect to internet! ", Toast.LENGTH_LONG).show();

		}

	}
}

/*
 * Shows the shops and establishments page in a WebView built in code. Caching is turned off, and
 * cache, history and form data are cleared before loading, so the page comes from the network.
 * Load errors reported by the WebView appear as toasts with their description. Links use the
 * client's default in-view handling. With no back-key override, back closes the activity.
 */
package com.app.jamnagar_municipal_corporations;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Shopsestablishments extends Activity {

	private WebView mWebview;
	private ProgressDialog dialog = null;  

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			mWebview = new WebView(this);
			mWebview.getSettings().setJavaScriptEnabled(true); 
			// This client overrides only error reporting, so links keep the default behaviour of
			// loading inside this WebView.
			mWebview.setWebViewClient(new WebViewClient()  {
				@Override  
				public void onReceivedError(WebView view, int errorCode,  String description, String failingUrl)  {  
					// The description text supplied by WebView is shown as-is in a short toast.
					Toast.makeText(getApplicationContext(), description, Toast.LENGTH_SHORT).show();
				}  
			});  

			mWebview.setWebChromeClient(new WebChromeClient());

			// Make sure internet used, not device cache when starting activity
			mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			// Passing true also deletes cached files on disk, not only in memory.
			mWebview.clearCache(true);
			// Clearing history leaves nothing to go back to before the first load.
			mWebview.clearHistory();
			mWebview.clearFormData();  
			mWebview.loadUrl("https://portal.example/mgov/se.aspx");
			setContentView(mWebview);
		} catch (Exception e) {
			Toast.makeText(Shopsestablishments.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
		}
	}

}

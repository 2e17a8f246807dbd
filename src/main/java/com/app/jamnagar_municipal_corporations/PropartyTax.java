/*
 * Shows the property tax payment page in a WebView created in code and set as the whole content
 * view. Its inner client opens links ending in .pdf in an external viewer and loads every other
 * link in the same view. Back navigates page history before closing the activity. If setup throws,
 * a toast asks the user to check the connection.
 */
package com.app.jamnagar_municipal_corporations;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PropartyTax extends Activity {

	private WebView mWebview ;	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		try {
			mWebview = new WebView(this);
			// The client is set before loading so that every link, including those on the first
			// page, goes through its PDF check.
			mWebview.setWebViewClient(new myWebClient());
			mWebview.getSettings().setJavaScriptEnabled(true);
			mWebview.loadUrl("https://portal.example/mgov/PayproppertyTax.aspx");
			
			setContentView(mWebview);

		} catch (Exception e) {
			// Only exceptions thrown during setup land here; load failures happen later and
			// asynchronously, so they don't show this toast.
			Toast.makeText(PropartyTax.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Back is consumed while the WebView has history; only from the first page does default
		// handling close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) { 
			mWebview.goBack(); 
			return true; 
		} 
		return super.onKeyDown(keyCode, event); 
	}
	public class myWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The match is case-insensitive, so "bill.Pdf" opens externally. Each branch returns
			// true, so default WebView handling is bypassed and other links load explicitly.
			if (url.toLowerCase().endsWith(".pdf")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				return true;
			} else {
				view.loadUrl(url);
				return true;
			}
		}
	}

}

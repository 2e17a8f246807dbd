/*
 * Fetches the portal's main screen synchronously on the main thread and uses the outcome to choose
 * between two states: an offline message in the welcome text view, or the same page loaded into
 * the embedded WebView. getDataFromPortal wraps getASCIIContentFromEntity and turns any exception
 * into one fixed message string, which onCreate then compares against. Inside the WebView, links
 * ending in .pdf are handed to an external viewer through an ACTION_VIEW intent, and every other
 * link loads in place. The back key walks WebView history before default handling, and finish also
 * ends the whole process.
 */
package com.app.jamnagar_municipal_corporations;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jamnagarmunicipalcorporations.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainActivity extends Activity {
	static final String[] SERVICES = new String[] { 
		"Property Tax",
		"Birth Registration",
		"Death Registration",
		"Water Charges", 
		"Complaints", 
		"Civic Center",
		"Professional Tax"};

	WebView webView;
	String WarnMsg;
	Button button;
	String selectedItem;
	TextView welcomeText;
	/**
	 * Makes each tap on the given image button open the given activity class through
	 * startActivity(Class), which starts it from the application context.
	 */
	public void buttonListener(ImageButton iBut, final Class<?> cls)
	{
		iBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(cls);	
			}
		});
	}
	
	@Override
    public void finish() { 
        System.out.println("finish activity");
        
        super.finish();
        // Runs after the normal finish, so closing this screen also ends the app's process and
        // everything held in it.
        android.os.Process.killProcess(android.os.Process.myPid()); 
        }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// getDataFromPortal runs on the main thread a few lines down. This policy must be set before
		// that call, or the fetch throws and the screen reports no connection.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
        .permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		welcomeText = findViewById(R.id.textView1);
		welcomeText.setSelected(true);
		
		webView = findViewById(R.id.home_webview);
		
		// Only whether this result equals the offline sentinel is used; the fetched text itself is
		// never shown.
		WarnMsg = getDataFromPortal();
		// The welcome text is set first and then replaced by the sentinel only in the offline
		// branch.
		welcomeText.setText("Welcome To Riverside City Council.");
		// Must match the sentinel in getDataFromPortal exactly. Any other result, even an empty one,
		// is treated as connected.
		if (WarnMsg.equals("No Internet Connection Available.....!!!")) {
			welcomeText.setText(WarnMsg);
		}
		else {
			try {
				// The client is attached before loadUrl so that links on the first page already go
				// through myWebClient.
				webView.setWebViewClient(new myWebClient());
				webView.getSettings().setJavaScriptEnabled(true);
				webView.loadUrl("https://portal.example/MGov_New/MainScreen.aspx");
			} catch (Exception e) {
				Toast.makeText(MainActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the WebView has history, the key is consumed by returning true, so back goes to the
		// previous page instead of closing the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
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
			// The check ignores case, so "Report.PDF" also opens externally. Both branches return
			// true, so WebView's default handling is skipped and non-PDF links are loaded
			// explicitly with view.loadUrl.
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

	/**
	 * Any exception maps to the sentinel. This includes a timeout, a failed connection, or the
	 * StringIndexOutOfBoundsException from a body that is too short.
	 */
	public String getDataFromPortal() {
		String val;
		try {
			val = getASCIIContentFromEntity("https://portal.example/MGov_New/MainScreen.aspx");
		} catch (Exception e) {
			val = "No Internet Connection Available.....!!!";
		}
		return val;
	}
	
	/**
	 * Reads the whole response body in chunks of up to 4096 bytes before trimming it.
	 */
	public String getASCIIContentFromEntity(String url) throws IllegalStateException, IOException {

		URL u = new URL(url);
		
		HttpURLConnection  conn = (HttpURLConnection) u.openConnection();
		// A stalled portal makes the fetch throw after these timeouts instead of holding the main thread.
		conn.setConnectTimeout(3000);
		conn.setReadTimeout(3000);
		try (InputStream inputStream = conn.getInputStream()) {
		
			StringBuffer content = new StringBuffer();
			int bytesRead = 1;
			while (bytesRead > 0)
			{
			   byte[] bytes = new byte[4096];
			   // read returns -1 at end of stream, which ends the loop.
			   bytesRead = inputStream.read(bytes);
		
			   if (bytesRead > 0)
			   {
			       content.append(new String(bytes, 0, bytesRead));
		
			   }
			}
			// A body under 85 characters makes substring throw. A 100-character body keeps characters
			// 76 to 90, 15 in all.
			// Strip the fixed-length header and trailer around the payload
			return content.substring(76, content.length()-9);
		} finally {
			// Runs after try-with-resources has closed the stream, and releases the connection on
			// both success and failure.
			conn.disconnect();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, whatever its id, runs back-press handling and then finish, which kills the
		// process.
		super.onBackPressed();
		finish();
		System.exit(0);
		return true;
	}

	public void startActivity(Class<?> cls)
	{
		// FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an activity.
		startActivity(new Intent(getApplicationContext(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));	
	}
}

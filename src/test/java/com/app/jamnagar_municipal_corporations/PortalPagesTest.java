/*
 * Checks the screens that show portal pages in a WebView: which page each one loads, how its web
 * client treats links and errors, and how back moves through page history. webViewOf finds the
 * WebView whether a screen uses it as its whole content view or places it inside a layout. loads
 * opens a screen, checks that JavaScript is on and returns the last loaded URL. MainActivity,
 * PropartyTax, Professionaltax and WaterCharges share one link and back behavior, tested in loops
 * over LINKED_SCREENS; Shopsestablishments differs, loading without cache and closing on the first
 * back.
 */
package com.app.jamnagar_municipal_corporations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.jamnagarmunicipalcorporations.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class PortalPagesTest {
	static final String MGOV = "https://portal.example/mgov/";
	/**
	 * Assertions inside the loops pass the class name as their message, so a failure shows which
	 * screen broke.
	 */
	static final Class<?>[] LINKED_SCREENS = { MainActivity.class, PropartyTax.class, Professionaltax.class, WaterCharges.class };

	static Activity open(Class<?> screen) {
		return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	static WebView webViewOf(Activity screen) {
		Object content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// When the content view is the WebView itself, that child is returned; otherwise the view
		// with id home_webview is used, which is how MainActivity lays it out.
		return content instanceof WebView ? (WebView) content : (WebView) screen.findViewById(R.id.home_webview);
	}

	static String loads(Class<?> screen) {
		WebView webView = webViewOf(open(screen));
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		return shadowOf(webView).getLastLoadedUrl();
	}

	/** Presses and releases back as Android hands the key to the activity. */
	static void pressBack(Activity screen) {
		// Sharing one DispatcherState between both events lets the release be matched to its
		// press, as the framework tracks a key from down to up before acting on it.
		KeyEvent.DispatcherState state = new KeyEvent.DispatcherState();
		new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(screen, state, screen);
		new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(screen, state, screen);
	}

	@Test
	public void propertyTaxLoadsItsPage() {
		assertEquals(MGOV + "PayproppertyTax.aspx", loads(PropartyTax.class));
	}

	@Test
	public void professionalTaxLoadsItsPage() {
		assertEquals(MGOV + "proftax.aspx", loads(Professionaltax.class));
	}

	@Test
	public void waterChargesLoadsItsPage() {
		assertEquals(MGOV + "WaterCharges.aspx", loads(WaterCharges.class));
	}

	@Test
	public void shopsLoadsFreshShowsErrorsAndClosesOnBack() {
		Activity shops = open(Shopsestablishments.class);
		WebView webView = webViewOf(shops);
		assertEquals(MGOV + "se.aspx", shadowOf(webView).getLastLoadedUrl());
		// No cache plus a cleared history means se.aspx is fetched afresh and the screen starts
		// with nothing to go back to.
		assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
		assertTrue(shadowOf(webView).wasClearHistoryCalled());

		// The client is expected to toast the error description unchanged.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", MGOV + "se.aspx");
		assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

		shadowOf(webView).pushEntryToHistory(MGOV + "se.aspx");
		shadowOf(webView).pushEntryToHistory(MGOV + "other.aspx");
		// Even with two history entries, a single back press finishes this screen instead of
		// stepping back.
		pressBack(shops);
		assertTrue(shops.isFinishing());
	}

	@Test
	public void pdfLinksOpenOutsideAndOtherLinksLoadInPlace() throws Exception {
		// The loop runs with the portal up, the case in which HomeScreenTest sees MainActivity
		// install its web client.
		java.lang.Process portal = PortalServer.launch(PortalServer.SITE);
		try {
			for (Class<?> screen : LINKED_SCREENS) {
				Activity activity = open(screen);
				WebView webView = webViewOf(activity);
				WebViewClient client = shadowOf(webView).getWebViewClient();

				// The extension is upper case, so the test expects the check to accept it in any
				// case; the link goes to an ACTION_VIEW intent that carries the URL.
				assertTrue(client.shouldOverrideUrlLoading(webView, MGOV + "bills/Receipt.PDF"));
				// getNextStartedActivity removes the intent it returns, so the later assertNull
				// only sees starts made after this one.
				Intent viewer = shadowOf(activity).getNextStartedActivity();
				assertEquals(screen.getName(), Intent.ACTION_VIEW, viewer.getAction());
				assertEquals(MGOV + "bills/Receipt.PDF", viewer.getDataString());

				// Other links are also reported as handled, but they load in the same WebView
				// instead of starting an activity.
				assertTrue(client.shouldOverrideUrlLoading(webView, MGOV + "bills.aspx"));
				assertNull(shadowOf(activity).getNextStartedActivity());
				assertEquals(MGOV + "bills.aspx", shadowOf(webView).getLastLoadedUrl());
			}
		} finally {
			portal.destroy();
			portal.waitFor();
		}
	}

	@Test
	public void backStepsThroughHistoryThenCloses() {
		for (Class<?> screen : LINKED_SCREENS) {
			Activity activity = open(screen);
			WebView webView = webViewOf(activity);
			shadowOf(webView).pushEntryToHistory(MGOV + "first.aspx");
			shadowOf(webView).pushEntryToHistory(MGOV + "second.aspx");

			// The first press steps back from second.aspx to first.aspx, which leaves no earlier
			// entry, so the screen stays open.
			pressBack(activity);
			assertFalse(screen.getName(), activity.isFinishing());
			assertFalse(webView.canGoBack());

			// With the history used up, the second press closes the screen.
			pressBack(activity);
			assertTrue(screen.getName(), activity.isFinishing());
		}
	}
}

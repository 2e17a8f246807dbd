/*
 * Exercises the home screen, MainActivity, under Robolectric against a portal served over HTTPS by
 * PortalServer in a child JVM. Each test builds a fresh activity through open() and reads the
 * result through marquee() and loaded(), the marquee text and the last URL handed to the WebView.
 * The portal cases cover a served site, nothing listening, an 84-character page and a socket that
 * accepts but never answers; the other tests cover the options menu, finish() and buttonListener.
 * Tests that start the portal destroy it and wait for its exit in finally, because a later test
 * may need port 443 free.
 */
package com.app.jamnagar_municipal_corporations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.jamnagarmunicipalcorporations.R;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowProcess;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	static final String PORTAL = "https://portal.example/MGov_New/MainScreen.aspx";
	static final String NO_CONNECTION = "No Internet Connection Available.....!!!";

	@Rule
	public TemporaryFolder site = new TemporaryFolder();

	/**
	 * Runs create, start and resume through setup(), so the views and anything the activity
	 * fetches while launching are in place before the helpers read them.
	 */
	static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String marquee(MainActivity home) {
		return ((TextView) home.findViewById(R.id.textView1)).getText().toString();
	}

	/**
	 * Null when the activity never asked the WebView to load anything, which is what the sentinel
	 * cases expect.
	 */
	static String loaded(MainActivity home) {
		return shadowOf((WebView) home.findViewById(R.id.home_webview)).getLastLoadedUrl();
	}

	@Test
	public void reachablePortalIsGreetedAndShown() throws Exception {
		java.lang.Process portal = PortalServer.launch(PortalServer.SITE);
		try {
			MainActivity home = open();
			assertEquals("Welcome To Riverside City Council.", marquee(home));
			assertEquals(PORTAL, loaded(home));
			WebView webView = home.findViewById(R.id.home_webview);
			assertTrue(webView.getSettings().getJavaScriptEnabled());
			assertTrue(shadowOf(webView).getWebViewClient() instanceof MainActivity.myWebClient);
			// Expects the text getDataFromPortal returns while the site is being served.
			assertEquals("Property tax, professional tax, water charges, shops and establishments.", home.getDataFromPortal());
		} finally {
			portal.destroy();
			// waitFor blocks until the child JVM has exited, so port 443 is released before
			// another test binds it.
			portal.waitFor();
		}
	}

	@Test
	public void unreachablePortalOrShortPageShowsTheSentinel() throws Exception {
		MainActivity home = open();
		assertEquals(NO_CONNECTION, marquee(home));
		// With nothing listening, the activity shows the sentinel and loads no page at all.
		assertNull(loaded(home));

		File page = new File(site.newFolder("MGov_New"), "MainScreen.aspx");
		// An 84-character page is served from a temporary site root, and the activity is expected
		// to treat a page this short like no connection.
		Files.writeString(page.toPath(), "x".repeat(84));
		java.lang.Process portal = PortalServer.launch(site.getRoot().toPath());
		try {
			home = open();
			assertEquals(NO_CONNECTION, marquee(home));
			assertNull(loaded(home));
		} finally {
			portal.destroy();
			portal.waitFor();
		}
	}

	@Test
	public void stalledPortalGivesUpWithTheSentinel() throws Exception {
		// The portal accepts the connection and never answers; the watchdog ends the stall at 30 s.
		ScheduledExecutorService watchdog = Executors.newSingleThreadScheduledExecutor();
		// A backlog of 1 on loopback port 443 lets the connection complete in the queue, but it is
		// never accepted, so the client waits for a reply that never comes.
		try (ServerSocket stalled = new ServerSocket(443, 1, InetAddress.getLoopbackAddress())) {
			watchdog.schedule(() -> { stalled.close(); return null; }, 30, TimeUnit.SECONDS);
			long start = System.nanoTime();
			MainActivity home = open();
			assertEquals(NO_CONNECTION, marquee(home));
			// The activity must give up within 20 s, well before the watchdog's 30 s close, so the
			// sentinel comes from its own timeout rather than from the socket closing.
			assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(20));
		} finally {
			// By this point try-with-resources has already closed the socket, so shutdownNow only
			// drops the pending close.
			watchdog.shutdownNow();
		}
	}

	@Test
	public void menuOffersExitAndFinishKillsTheProcess() {
		MainActivity home = open();
		RoboMenu menu = new RoboMenu(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		// Exactly one item is expected, found under action_settings.
		assertEquals(1, menu.size());
		assertEquals("Exit", menu.findItem(R.id.action_settings).getTitle().toString());

		home.finish();
		assertTrue(home.isFinishing());
		// The test expects finish() itself to kill the app's own process, as recorded by
		// ShadowProcess.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void buttonListenerOpensItsClass() {
		MainActivity home = open();
		ImageButton button = new ImageButton(home);
		// buttonListener attaches a click handler to the given button that starts the given
		// activity class, and the click is then simulated.
		home.buttonListener(button, WaterCharges.class);
		button.performClick();
		// The start is read from the application's shadow, not the activity's, because the intent
		// is expected to go through the application context.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WaterCharges.class.getName(), started.getComponent().getClassName());
		// Android 9 and later refuse a start from the application context without this flag.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.jamnagarmunicipalcorporations.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import portal.PortalServer;

/**
 * The start: with the portal stand-in serving, does the launcher's part under Robolectric. It opens
 * the app's launch activity, prints the marquee's text and the URL its WebView loaded, and writes
 * the window to target/screen.png. With -Dchoose=ID, the name of an options-menu item's id, it
 * then chooses that item.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) throws Exception {
		Process portal = PortalServer.launch(PortalServer.SITE);
		Runtime.getRuntime().addShutdownHook(new Thread(portal::destroy));
		System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launched = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launched, intent).setup().get();

		System.out.println("marquee: " + ((TextView) activity.findViewById(R.id.textView1)).getText());
		System.out.println("loaded: " + shadowOf((WebView) activity.findViewById(R.id.home_webview)).getLastLoadedUrl());

		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		String choose = System.getProperty("choose", "");
		if (!choose.isEmpty()) {
			int item = activity.getResources().getIdentifier(choose, "id", context.getPackageName());
			activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
		}
	}
}

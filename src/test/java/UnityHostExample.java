/*
 * Does Unity's part for the plugin tests: startActivity publishes an activity as
 * UnityPlayer.currentActivity, install registers a package, and sent captures what
 * UnitySendMessage prints to System.out.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import jp.co.taldavo.advertising.GetAdvertisingId;
import jp.taldavo.rootchecker.RootCheckPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does Unity's part for both plugins under Robolectric: mvn -q test -Dtest=UnityHostExample */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	static Activity startActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Code that reads UnityPlayer.currentActivity now gets this activity.
		UnityPlayer.currentActivity = activity;
		return activity;
	}

	static void install(Activity activity, String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/** Runs call and returns the line that it sends to Unity within two seconds, or "". */
	static String sent(Runnable call) throws InterruptedException {
		PrintStream out = System.out;
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		System.setOut(new PrintStream(line, true));
		try {
			call.run();
			// Polls up to 100 times at 20 ms each, about two seconds, so a message sent after call
			// returns is still caught, and stops once the output ends in a newline.
			for (int i = 0; i < 100 && !line.toString().endsWith("\n"); i++) {
				Thread.sleep(20);
			}
		} finally {
			// This runs in finally, so System.out is put back even if call throws.
			System.setOut(out);
		}
		// Echoes the captured text so it still shows in the test output; trim then drops the
		// trailing newline.
		out.print(line);
		return line.toString().trim();
	}

	@Test
	public void run() throws Exception {
		Activity activity = startActivity();
		Settings.Secure.putString(activity.getContentResolver(), "advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");
		sent(() -> GetAdvertisingId.getAdvertisingId("AdIdReceiver", 1));
		RootCheckPlugin plugin = new RootCheckPlugin();
		System.out.println("Rooted: " + plugin.isActivityRooting());
		install(activity, "eu.chainfire.supersu");
		System.out.println("Rooted with SuperSU: " + plugin.isActivityRooting());
	}
}

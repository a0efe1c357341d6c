/*
 * Tests two parts of RootCheckPlugin: isActivityRooting against installed superuser packages, and
 * the private static execLsCommand, called through reflection, against a file path and a directory
 * path.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import jp.taldavo.rootchecker.RootCheckPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootCheckPluginTest {
	@Test
	public void rootedOnlyWithASuperuserApp() {
		Activity activity = UnityHostExample.startActivity();
		assertFalse(new RootCheckPlugin().isActivityRooting());
		for (String app : new String[] {"com.noshufou.android.su", "eu.chainfire.supersu"}) {
			UnityHostExample.install(activity, app);
			assertTrue(app, new RootCheckPlugin().isActivityRooting());
			// Removing the package before the next loop pass means each assertion sees only one
			// superuser app installed.
			shadowOf(activity.getPackageManager()).removePackage(app);
		}
	}

	@Test
	public void lsFindsAFileButNotADirectory() throws Exception {
		Method ls = RootCheckPlugin.class.getDeclaredMethod("execLsCommand", String.class);
		ls.setAccessible(true);
		File dir = Files.createTempDirectory("ls").toFile();
		// The directory holds a file named su, yet execLsCommand on the directory path must still
		// return false, while /bin/sh on the test host returns true.
		new File(dir, "su").createNewFile();
		assertEquals(true, ls.invoke(null, "/bin/sh"));
		assertEquals(false, ls.invoke(null, dir.getPath()));
	}
}

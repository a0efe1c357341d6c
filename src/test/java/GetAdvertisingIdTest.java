/*
 * Checks what GetAdvertisingId.getAdvertisingId sends to Unity for each mix of stored ID, tracking
 * limit and check flag.
 */
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import jp.co.taldavo.advertising.GetAdvertisingId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetAdvertisingIdTest {
	/**
	 * Starting the activity also sets UnityPlayer.currentActivity.
	 */
	private final ContentResolver settings = UnityHostExample.startActivity().getContentResolver();

	private String send(int isEnableCheck) throws InterruptedException {
		return UnityHostExample.sent(() -> GetAdvertisingId.getAdvertisingId("Player", isEnableCheck));
	}

	@Test
	public void sendsTheIdUnlessTrackingIsLimitedAndChecked() throws Exception {
		Settings.Secure.putString(settings, "advertising_id", "ad-1");
		assertEquals("Player.OnGetAdvertisingId(\"ad-1\")", send(1));
		// With limit_ad_tracking set to 1, the ID is blanked only when the check flag is 1.
		Settings.Secure.putInt(settings, "limit_ad_tracking", 1);
		assertEquals("Player.OnGetAdvertisingId(\"\")", send(1));
		assertEquals("Player.OnGetAdvertisingId(\"ad-1\")", send(0));
	}

	@Test
	public void sendsNothingWhenTheLookupThrows() throws Exception {
		// No advertising_id is stored here, so the lookup throws IOException, no line arrives, and
		// sent returns an empty string.
		assertEquals("", send(1));
	}
}

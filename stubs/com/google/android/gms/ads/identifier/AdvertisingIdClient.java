// Stand-in for Google Play services' ad-ID client (served only from Google's own repository); Play
// services supply the real class. It reads the ad ID from the device's secure settings.
package com.google.android.gms.ads.identifier;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

public class AdvertisingIdClient {
	/**
	 * Works on any thread, unlike the real client's main-thread exception.
	 */
	public static Info getAdvertisingIdInfo(Context context) throws IOException {
		ContentResolver resolver = context.getContentResolver();
		String id = Settings.Secure.getString(resolver, "advertising_id");
		if (id == null) {
			throw new IOException("No advertising ID on this device");
		}
		return new Info(id, Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) == 1);
	}

	public static class Info {
		private final String id;
		private final boolean limitAdTracking;

		Info(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}
}

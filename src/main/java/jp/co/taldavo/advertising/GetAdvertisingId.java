/*
 * Fetches the device advertising ID on a new thread and passes it to the Unity object named by
 * gameObjName through its OnGetAdvertisingId message.
 */
package jp.co.taldavo.advertising;

import android.app.Activity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.unity3d.player.UnityPlayer;

public class GetAdvertisingId {
	static String advId = "";
	
	public static void getAdvertisingId(final String gameObjName, final int isEnableCheck) {
		final Activity act = UnityPlayer.currentActivity;
		final Thread adIdThread = new Thread(new Runnable(){
			@Override public void run() {
				String advId = "";
				AdvertisingIdClient.Info adInfo = null;
				try {
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(act);
					final boolean isLAT = adInfo.isLimitAdTrackingEnabled();
					// With isEnableCheck set to 1, a user who limits ad tracking is sent an empty
					// string instead of the ID.
					if(isEnableCheck == 1) {
						if(!isLAT) {  
							advId = adInfo.getId();
						}
					} else {
						advId = adInfo.getId();
					}

					// If the lookup throws, no message is sent.
					UnityPlayer.UnitySendMessage(gameObjName, "OnGetAdvertisingId", advId);
				} catch (Exception e) {
				}
		}});
		adIdThread.start();
	}

}

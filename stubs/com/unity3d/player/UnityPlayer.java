// Stand-in for the Unity engine's UnityPlayer, with only what the plugins use; Unity supplies the
// real class. UnitySendMessage prints what Unity would receive.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	/**
	 * Null until a test sets it; Unity assigns it itself.
	 */
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println(gameObject + "." + method + "(\"" + message + "\")");
	}
}

/*
 * Judges whether the device is rooted by listing three su binary paths with ls and asking the
 * package manager for two superuser apps, stopping at the first hit.
 */
package jp.taldavo.rootchecker;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import java.io.InputStream;

public class RootCheckPlugin {
	
	private static final String APP_NAME_SUPERUSER = "com.noshufou.android.su";
	private static final String APP_NAME_SUPERSU = "eu.chainfire.supersu";
	//ルート状態判定
	private static boolean isCrack = false;
	/**
	 * Shared scratch space for ls output, zeroed after each call so stale bytes never match the
	 * next path.
	 */
	static byte[] buffer = new byte[512];

	public boolean isActivityRooting() {
		Activity act = UnityPlayer.currentActivity;
		isCrack = ( execLsCommand( "/system/bin/su" )
				|| checkInstall( act, APP_NAME_SUPERUSER )
				|| execLsCommand( "/system/xbin/su" )
				|| checkInstall( act, APP_NAME_SUPERSU )
				|| execLsCommand( "/sbin/su" ) );
		return isCrack;
	}
	
	private static boolean execLsCommand(final String request)
	{
		Process ls = null;
		InputStream is = null;
		int read = 0;
		String str = "";
		boolean ret = false;
		try
		{
			ls = Runtime.getRuntime().exec("ls " + request);	
			is = ls.getInputStream();
			int index = 0;
			while (true) {
				// Reads at most 128 bytes per pass, starting at the running offset.
				read = is.read(buffer, index, 128);
				if (read == -1)
				{
					break;
				}
				index += read;
			};
			
			is.close();
			ls.waitFor();
			ls.destroy();
			ls = null;
			// Decodes the whole 512-byte buffer; trailing zeros stay, but indexOf still finds the
			// path. For example, /sbin/su has 8 characters, so it matches only when 1 to 10 bytes
			// were read.
			str = new String(buffer, "UTF-8");
			
			// ls prints just the path (plus line break) when the file exists
			if ((index > 0) && (index <= (request.length() + 2)) && (str.indexOf(request) >= 0))
			{
				ret = true;
			} 
			else
			{
				ret = false;
			}
			
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		finally
		{
			if (ls != null)
			{
				ls.destroy();
			}
			for (int i = 0; i < buffer.length; i++)
			{
				buffer[i] = 0;
			}
		}
		return ret;
	}
	
	private static boolean checkInstall(Activity act, String pkg) {
		// Any package that is found counts as installed; only NameNotFoundException yields false.
		boolean ret = true;
		PackageManager pm = act.getPackageManager();
		try {
			pm.getApplicationInfo(pkg,0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}
}

/*
 * Runs MainActivity through setup with the Android log echoed to standard output, then prints the
 * results of its query methods and shows a banner, asserting nothing.
 */
package com.valnodor.plugin.chunlong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// The start example: plays the Unity player and the game's scripts.
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void run() {
		// Set before the activity is built so the startup log lines are printed as well.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.getSharedPreferences("umeng_online_config", 0).edit().putString("gift", "on").commit();
		System.out.println("getVersionName: " + activity.getVersionName());
		System.out.println("callUmeng: " + activity.callUmeng("gift"));
		System.out.println("isSigned: " + activity.isSigned());
		System.out.println("callAppInvite: " + activity.callAppInvite("Play", "Join me", "menu"));
		activity.showBanner();
	}
}

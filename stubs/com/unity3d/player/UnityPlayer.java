// Stand-in for Unity's player: a message to the game's scripts is logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(gameObject + "." + method, message);
	}
}

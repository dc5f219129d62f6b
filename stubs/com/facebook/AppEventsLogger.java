// Stand-in for Facebook's app events: activation is only logged.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context) {
		Log.d("AppEventsLogger", "activateApp " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.d("AppEventsLogger", "deactivateApp " + context.getPackageName());
	}
}

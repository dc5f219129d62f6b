// Stand-in for the ad SDK's agent: exit finishes the activity.
package com.yifants.sdk;

import android.app.Activity;

public class SDKAgent {
	public static void exit(Activity activity) {
		activity.finish();
	}
}

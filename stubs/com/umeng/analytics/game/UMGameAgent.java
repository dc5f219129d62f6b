// Stand-in for Umeng's online parameters, as kept on the device.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}

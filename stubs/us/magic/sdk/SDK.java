// Stand-in for the ad SDK: it shows no ads and logs each call; the exit dialog is real.
package us.magic.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.WindowManager;

import us.magic.sdk.ads.AdBannerType;
import us.magic.sdk.ads.canvas.listener.OnExitListener;

public class SDK {
	private static boolean devAdOn = true;

	private static void log(String call) {
		Log.d("SDK", call);
	}

	public static void onCreate(Activity activity) { log("onCreate"); }

	public static void showFullScreen(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		log("showFullScreen");
	}

	public static void adRequestBanner(Activity activity, AdBannerType type) { log("adRequestBanner " + type); }
	public static void onResume(Activity activity) { log("onResume"); }
	public static void onPause(Activity activity) { log("onPause"); }
	public static void onDestroy(Activity activity) { log("onDestroy"); }
	public static void showBanner(Activity activity) { log("showBanner"); }
	public static void hideBanner(Activity activity) { log("hideBanner"); }
	public static void showGameAd(Activity activity, int position) { log("showGameAd " + position); }

	public static void exit(Activity activity, OnExitListener listener) {
		log("exit");
		new AlertDialog.Builder(activity).setMessage("Quit the game?")
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onExitEvent())
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	public static void exitExtra() { log("exitExtra"); }
	public static boolean getDevAdSwitch() { return devAdOn; }

	public static void devAdClick() {
		log("devAdClick");
		devAdOn = false;
	}
}

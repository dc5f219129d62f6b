// Stand-in for the Play Games sign-in helper: sign-in succeeds when its account screen returns OK.
package com.common.gameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	private final GoogleApiClient client = new GoogleApiClient();
	private final Activity activity;
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clients) { this.activity = activity; }

	public void enableDebugLog(boolean enabled) { }

	public void setup(GameHelperListener listener) { this.listener = listener; }

	public void onStart(Activity activity) { }

	public void onStop() { }

	public boolean isSignedIn() { return signedIn; }

	public void beginUserInitiatedSignIn() { activity.startActivityForResult(new Intent("sign_in"), 9001); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unlike the Play Games helper, which reports a cancelled or failed sign-in through
		// onSignInFailed, this stub ignores it.
		if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
			signedIn = true;
			listener.onSignInSucceeded();
		}
	}

	public GoogleApiClient getApiClient() { return client; }
}

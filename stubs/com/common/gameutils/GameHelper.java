// Stand-in for the Play Games sign-in helper: a sign-in the user starts succeeds.
package com.common.gameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	private final GoogleApiClient client = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clients) { }

	public void enableDebugLog(boolean enabled) { }

	public void setup(GameHelperListener listener) { this.listener = listener; }

	public boolean isSignedIn() { return signedIn; }

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public GoogleApiClient getApiClient() { return client; }
}

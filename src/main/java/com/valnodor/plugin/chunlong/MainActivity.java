/*
 * Hosts the game's player activity and wires it to an ad SDK, Facebook and Umeng analytics, Google
 * Play Games sign-in and leaderboards, app invites and Play Store rating, each exposed through
 * public methods. Lifecycle overrides forward each event to the SDK and the game helper. An app
 * invite's result comes back through onActivityResult and is stored in intentStr until
 * getIntentString hands it out and clears it.
 */
package com.valnodor.plugin.chunlong;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.common.gameutils.GameHelper;
import com.common.gameutils.GameHelperListener;
import com.facebook.AppEventsLogger;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import us.magic.sdk.SDK;
import us.magic.sdk.ads.AdBannerType;
import us.magic.sdk.ads.canvas.listener.OnExitListener;

public class MainActivity extends UnityPlayerActivity implements GameHelperListener
{

	/**
	 * Of these codes, only REQUEST_INVITE is used here: it tags the invite activity so
	 * onActivityResult can recognise its result.
	 */
	protected int REQUEST_NEW_BG = 987412025;
	protected int RESPONSE_INVITE = 987412024;
	protected int REQUEST_INVITE = 987412023;
	protected int REQUEST_NOTICE = 987412022;

	protected int requestNum = 0;
	/**
	 * Holds the comma-joined invitation ids from the last successful invite until getIntentString
	 * reads them.
	 */
	protected String intentStr = "";

	protected String appInviteKey = "solitaireAppInvite";

	// google game
	protected GameHelper mHelper;
	protected int mRequestedClients = 1;
	protected boolean mDebugLog = false;
	/**
	 * Creates the helper lazily, so every caller after onCreate shares one instance. onStart,
	 * onStop and onActivityResult use mHelper directly, so they rely on onCreate having already
	 * run this.
	 */
	public GameHelper getGameHelper() {
		if (mHelper == null) {
			mHelper = new GameHelper(this, mRequestedClients);
			mHelper.enableDebugLog(mDebugLog);
		}
		return mHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The SDK is initialised before the full-screen and banner calls that use it.
		SDK.onCreate(this);
		SDK.showFullScreen(this);
		SDK.adRequestBanner(this, AdBannerType.CENTER_BOTTOM);

		// used by Google game
		mHelper = getGameHelper();
		// Hands this activity, which implements GameHelperListener, to the helper.
		mHelper.setup(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		AppEventsLogger.activateApp(this);

		SDK.onResume(this);
	}

	@Override
	protected void onPause() {
		// The SDK and the event logger are paused before super.onPause, the reverse of onResume,
		// where super runs first.
		SDK.onPause(this);

		// Logs 'app deactivate' App Event.
		AppEventsLogger.deactivateApp(this);

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		SDK.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	public String callUmeng(String key)
	{
		Log.d("MainActivity", "callUmeng key = " + key);
		// Looks the key up through UMGameAgent using the application context of
		// UnityPlayer.currentActivity, and returns whatever value that call gives back.
		String value = UMGameAgent.getConfigParams(UnityPlayer.currentActivity.getApplicationContext(), key);
		Log.d("MainActivity", "callUmeng key = " + key + ", value = " + value);
		return value;
	}

	public String getVersionName()
	{
		String version = "unknown";

		try {
			// If the lookup throws, version keeps "unknown".
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception ex) {
			Log.d("MainActivity", "getVersionName exception = " + ex.getMessage());
		}

		Log.d("MainActivity", "getVersionName version = " + version);

		return version;
	}

	public String callAppInvite(String title, String message, String act){
		Log.d("MainActivity", "callAppInvite title = " + title + ", message = " + message + ", act = " + act);

		// Returns a fixed string at once; the invitation ids arrive later in onActivityResult and
		// are read through getIntentString.
		Intent intent = new AppInviteInvitation.IntentBuilder(title)
				.setMessage(message)
				.build();

		intent.putExtra(appInviteKey, 1);
		startActivityForResult(intent, REQUEST_INVITE);

		return "callAppInvite";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the helper first, so its sign-in flow gets its results before the
		// invite check runs.
		mHelper.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_INVITE && resultCode == RESULT_OK) {
			// For ids "a" and "b" this stores "a,b", replacing any value that was never read.
			intentStr = String.join(",", AppInviteInvitation.getInvitationIds(resultCode, data));
		}
	}

	/**
	 * Reads once: a second call returns "" until the next successful invite.
	 */
	public String getIntentString(){
		String tempIntent = intentStr;
		intentStr = "";
		return tempIntent;
	}

	/**
	 * Gives the sign-in state as an int, 1 when signed in and 0 otherwise.
	 */
	public int isSigned(){
		
		if (mHelper.isSignedIn()) {
			return 1;
		}
		else
		{
			return 0;
		}
	}


	public void showRate()
	{
		Intent callintent = new Intent(Intent.ACTION_VIEW);
		// Tries the Play Store app URI first and then the web URL; if neither resolves to an
		// activity, it only logs.
		callintent.setData(Uri.parse("market://details?id="+ this.getPackageName()));
		if(callintent.resolveActivity(this.getPackageManager()) != null){
			startActivity(callintent);
		}
		else{
			callintent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ this.getPackageName()));

			if(callintent.resolveActivity(this.getPackageManager()) != null){
				startActivity(callintent);
			}
			else{
				Log.d("MainActivity", "RateUs exception");
			}
		}
	}


	public void showBanner()
	{
		Log.d("MainActivity", "showBanner");

		SDK.showBanner(this);
	}

	public void hideBanner()
	{
		Log.d("MainActivity", "hideBanner");

		SDK.hideBanner(this);
	}

	public void showInterstitialBefore()
	{
		Log.d("MainActivity", "showInterstitialBefore");

		// Differs from showInterstitialAfter only in the integer passed to showGameAd: 0 here, 1
		// there.
		SDK.showGameAd(this, 0);
	}

	public void showInterstitialAfter()
	{
		Log.d("MainActivity", "showInterstitialAfter");

		SDK.showGameAd(this, 1);
	}

	// google game
	public void submitScore(String leaderboardId, int score){
		// Unlike showAllLeaderboards, this does not check sign-in before using the client.
		Games.Leaderboards.submitScore(getApiClient(), leaderboardId, score);
	}

	public void showAllLeaderboards(){
		// check google service
		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		// Returns at once when Play services are not available.
		int errorReturned = apiAvailability.isGooglePlayServicesAvailable(this);

		if(errorReturned != ConnectionResult.SUCCESS) {
			Log.d("MainActivity", "isGooglePlayServicesAvailable not success");
			return;
		}

		GameHelper helper = getGameHelper();
		if (helper.isSignedIn()) {
			Log.d("MainActivity", "showAllLeaderboards");
			startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 5001);
		} else {
			Log.d("MainActivity", "beginUserInitiatedSignIn");
			// onSignInSucceeded calls this method again, so a successful sign-in goes on to open
			// the leaderboards.
			helper.beginUserInitiatedSignIn();
		}
	}


	public void switchQuitViewInUIThread() {
		// When the exit event fires, the SDK runs its extra step and then the app kills its own
		// process.
		SDK.exit(this, new OnExitListener() {
			@Override
			public void onExitEvent() {
				SDK.exitExtra();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	protected GoogleApiClient getApiClient() {
		return getGameHelper().getApiClient();
	}

	@Override
	public void onSignInFailed() {

	}
	@Override
	public void onSignInSucceeded() {
		showAllLeaderboards();
	}

	public boolean isDevAdOn(){

		return SDK.getDevAdSwitch();
	}

	public void devAdClick(){

		SDK.devAdClick();

		SDK.getDevAdSwitch();

	}

	public boolean isAllAppInstall(String apps){

		// Every comma-separated name must be installed. For "a,b" the result is false as soon as
		// "b" is missing.
		String[] appList = apps.split(",");
		for (String appName : appList) {
			if (!isPkgInstalled(appName)) {
				return false;
			}
		}

		return true;
	}


	private boolean isPkgInstalled(String packageName) {
		PackageInfo packageInfo = null;
		try {
			// A NameNotFoundException means the package is absent, so the method returns false.
			packageInfo = getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
			e.printStackTrace();
		}

		if (packageInfo == null) {
			return false;
		}

		return true;
	}
}

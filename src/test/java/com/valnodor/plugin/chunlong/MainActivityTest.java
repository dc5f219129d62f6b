/*
 * Robolectric tests that build MainActivity, run its startup lifecycle and check its effects
 * through the stubbed libraries, which record each call in the Android log. The log helper
 * rebuilds those records by tag, so most checks compare an expected sequence of messages. Because
 * the log keeps everything written since setup, checks match with startsWith or endsWith unless
 * the test's own step is the only writer of that tag. The shadow package manager simulates
 * installed apps and resolvable intents, and the activity's shadow captures started intents and
 * feeds results back into onActivityResult.
 */
package com.valnodor.plugin.chunlong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.Process;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.unity3d.player.UnityPlayer;
import com.yifants.ads.model.AdBase;

import java.util.Arrays;
import java.util.stream.Collectors;

import magic.android.sdk.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new test instance per method, so every test gets its own activity; setup()
	 * runs create, start, postCreate, resume and visible before the activity is read.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	/**
	 * Joins, in logged order, the messages of every entry whose tag is one of the given tags,
	 * including those written during setup; no match gives an empty string.
	 */
	private static String log(String... tags) {
		return ShadowLog.getLogs().stream().filter(l -> Arrays.asList(tags).contains(l.tag))
				.map(l -> l.msg).collect(Collectors.joining("\n"));
	}

	/**
	 * Lets lookups of this package name succeed, which the availability check for
	 * com.google.android.gms and the isAllAppInstall expectations below depend on.
	 */
	private void install(String packageName) {
		shadowOf(activity.getPackageManager()).addPackage(packageName);
	}

	/**
	 * Makes a VIEW intent for exactly resolvedUri resolve to a store activity, calls showRate and
	 * returns the URI of the activity it started, or null when none started. Registrations pile up
	 * within a test, and getNextStartedActivity consumes the intent, so each call reports only its
	 * own launch.
	 */
	private String rate(String resolvedUri) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = info.activityInfo.name = "store";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(resolvedUri)), info);
		activity.showRate();
		Intent started = shadowOf(activity).getNextStartedActivity();
		return started == null ? null : started.getDataString();
	}

	@Test
	public void launch() {
		// UnityPlayerActivity's onCreate sets currentActivity; the startup SDK calls must come
		// first and in this order, and resume logs onResume after them, hence startsWith.
		assertSame(activity, UnityPlayer.currentActivity);
		assertTrue(log("SDK").startsWith("onCreate\nshowFullScreen\nadRequestBanner CENTER_BOTTOM"));
		assertNotNull(activity.mHelper);
	}

	@Test
	public void versionNameComesFromManifest() {
		assertEquals("1.0", activity.getVersionName());
	}

	@Test
	public void allAppsInstalledOnlyWhenEveryNameIs() {
		install("a");
		install("b");
		assertTrue(activity.isAllAppInstall("a,b"));
		assertFalse(activity.isAllAppInstall("c,a"));
		assertFalse(activity.isAllAppInstall("a, b"));
	}

	@Test
	public void showRateTriesMarketThenWebPage() {
		String id = "details?id=com.valnodor.plugin.chunlong", web = "https://play.google.com/store/apps/" + id;
		assertNull(rate("other://"));
		assertTrue(log("MainActivity").endsWith("RateUs exception"));
		assertEquals(web, rate(web));
		assertEquals("market://" + id, rate("market://" + id));
	}

	@Test
	public void bannerCallsReachSdk() {
		activity.showBanner();
		activity.hideBanner();
		assertTrue(log("SDK").endsWith("showBanner\nhideBanner"));
	}

	@Test
	public void interstitialsShowGameAdsZeroAndOne() {
		// Expected mapping: the before call asks for game ad 0 and the after call for game ad 1.
		activity.showInterstitialBefore();
		activity.showInterstitialAfter();
		assertTrue(log("SDK").endsWith("showGameAd 0\nshowGameAd 1"));
	}

	@Test
	public void devAdIsOnUntilClicked() {
		// The test expects isDevAdOn to follow the SDK's dev ad switch, which starts on and goes
		// off after devAdClick.
		assertTrue(activity.isDevAdOn());
		activity.devAdClick();
		assertFalse(activity.isDevAdOn());
	}

	@Test
	public void quitDialogEndsProcessOnlyWhenConfirmed() {
		// Cancel runs first, then OK: the kill check at the top of the second pass proves that
		// cancelling left the process alive. Each opening logs exit, so the log ends with exit,
		// exit and then exitExtra, which only the confirmed dialog produces.
		for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
			assertFalse(ShadowProcess.wasKilled(Process.myPid()));
			activity.switchQuitViewInUIThread();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(button).performClick();
			// Runs the work the click posted to the main looper, such as the dismissal, before the
			// dialog state is checked.
			ShadowLooper.idleMainLooper();
			assertFalse(dialog.isShowing());
		}
		assertTrue(log("SDK").endsWith("exit\nexit\nexitExtra"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void adListenerSendsErrorCloseAndRewardOnly() {
		// Nine events are raised, but only error, close and reward should reach Unity, each as
		// event,type,name. UnityPlayer.UnitySendMessage logs under the tag gameObject.method, so
		// the tag names the receiving object and method.
		AdBase ad = new AdBase();
		ad.type = "video";
		ad.name = "admob";
		MSDKADListener listener = new MSDKADListener();
		listener.onAdLoadSucceeded(ad);
		listener.onAdNoFound(ad);
		listener.onAdShow(ad);
		listener.onAdClicked(ad);
		listener.onAdViewEnd(ad);
		listener.onAdView(ad);
		listener.onAdError(ad, "timeout", new Exception("timeout"));
		listener.onAdClosed(ad);
		listener.onRewarded(ad);
		assertEquals("onAdError,video,admob\nonAdClosed,video,admob\nonRewarded,video,admob", log("MagicAndroidSDK.GetSDKMessage"));
	}

	@Test
	public void exitListenerSendsChoiceAndFinishesOnExit() {
		// Both answers should be reported to Unity in order, but only onExit may finish the
		// activity.
		MSDKExitListener listener = new MSDKExitListener();
		listener.onNo();
		assertFalse(activity.isFinishing());
		listener.onExit();
		assertEquals("onNo\nonExit", log("MagicAndroidSDK.GetExitListenerCallBack"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leaderboardsNeedPlayServicesAndSignIn() {
		// Without the Play services package nothing starts. After install, the first started
		// activity is the sign-in screen, and isSigned stays 0 until that screen returns OK, which
		// GameHelper turns into a sign-in. Then 1 is expected, and the leaderboards screen must be
		// started with request code 5001.
		activity.showAllLeaderboards();
		assertNull(shadowOf(activity).getNextStartedActivity());
		install("com.google.android.gms");
		activity.showAllLeaderboards();
		assertEquals(0, activity.isSigned());
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals(1, activity.isSigned());
		assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void submitScoreReachesLeaderboard() {
		// Only Games.Leaderboards.submitScore logs under this tag, so the whole log must equal
		// this one call.
		activity.submitScore("board", 42);
		assertEquals("submitScore board 42", log("Games"));
	}

	@Test
	public void pauseAndResumeDriveSdkAndAppEvents() {
		// The concatenation gives deactivateApp com.valnodor.plugin.chunlong, matching
		// AppEventsLogger's message. The expected order is SDK pause, deactivation, activation,
		// then SDK resume.
		String app = "App com.valnodor.plugin.chunlong";
		controller.pause().resume();
		assertTrue(log("SDK", "AppEventsLogger").endsWith("onPause\ndeactivate" + app + "\nactivate" + app + "\nonResume"));
	}

	@Test
	public void callUmengReadsKeptOnlineParameter() {
		// UMGameAgent reads online parameters from this preferences file, so writing it sets what
		// callUmeng returns; an unknown key gives the empty default.
		activity.getSharedPreferences("umeng_online_config", 0).edit().putString("gift", "on").commit();
		assertEquals("on", activity.callUmeng("gift"));
		assertEquals("", activity.callUmeng("unknown"));
	}

	@Test
	public void callAppInviteStartsInviteScreen() {
		// callAppInvite is expected to return its own name and start the invite screen for
		// REQUEST_INVITE, with the extra solitaireAppInvite set to 1.
		assertEquals("callAppInvite", activity.callAppInvite("Play", "Join me", "act"));
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(activity.REQUEST_INVITE, started.requestCode);
		assertEquals(1, started.intent.getIntExtra("solitaireAppInvite", 0));
	}

	/**
	 * Starts an invite and answers it with resultCode and two invitation ids, delivered back
	 * through onActivityResult.
	 */
	private void inviteOutcome(int resultCode) {
		activity.callAppInvite("Play", "Join me", "act");
		Intent data = new Intent().putExtra(AppInviteInvitation.EXTRA_INVITATION_IDS, new String[] {"id1", "id2"});
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, data);
	}

	@Test
	public void sentInvitationIdsAreHandedBackOnce() {
		inviteOutcome(Activity.RESULT_OK);
		assertEquals("id1,id2", activity.getIntentString());
		assertEquals("", activity.getIntentString());
		inviteOutcome(Activity.RESULT_CANCELED);
		assertEquals("", activity.getIntentString());
	}
}

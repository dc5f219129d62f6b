// Stand-in for the ad SDK's ad events.
package com.yifants.sdk;

import com.yifants.ads.model.AdBase;

public class AdListener {
	public void onAdLoadSucceeded(AdBase ad) { }
	public void onAdNoFound(AdBase ad) { }
	public void onAdError(AdBase ad, String error, Exception e) { }
	public void onAdShow(AdBase ad) { }
	public void onAdClicked(AdBase ad) { }
	public void onAdClosed(AdBase ad) { }
	public void onAdViewEnd(AdBase ad) { }
	public void onRewarded(AdBase ad) { }
	public void onAdView(AdBase ad) { }
}

/*
 * Forwards three ad events (error, closed, rewarded) to the Unity object "MagicAndroidSDK" through
 * its GetSDKMessage method, as a comma-joined string of event name, ad type and ad name. The other
 * callbacks do nothing.
 */
package magic.android.sdk;

import com.unity3d.player.UnityPlayer;
import com.yifants.ads.model.AdBase;
import com.yifants.sdk.AdListener;

public class MSDKADListener extends AdListener {
    @Override
    public void onAdLoadSucceeded(AdBase ad) { }

    @Override
    public void onAdNoFound(AdBase ad) { }

    @Override
    public void onAdError(AdBase ad, String error, Exception e) {
        // Only the event name, ad type and ad name are sent; the error text and exception are not
        // passed on to Unity.
        String adMessage = "onAdError";
        adMessage += ","+ ad.type;
        adMessage += ","+ ad.name;
        // Unity routes this string by object and method name, so the Unity-side names must match
        // these exactly.
        UnityPlayer.UnitySendMessage("MagicAndroidSDK", "GetSDKMessage",adMessage);
    }

    @Override
    public void onAdShow(AdBase ad) {

    }

    @Override
    public void onAdClicked(AdBase ad) {

    }

    @Override
    public void onAdClosed(AdBase ad) {
        String adMessage = "onAdClosed";
        adMessage += ","+ ad.type;
        adMessage += ","+ ad.name;
        UnityPlayer.UnitySendMessage("MagicAndroidSDK", "GetSDKMessage",adMessage);
    }

    @Override
    public void onAdViewEnd(AdBase ad) {

    }

    @Override
    public void onRewarded(AdBase ad) {
        String adMessage = "onRewarded";
        adMessage += ","+ ad.type;
        adMessage += ","+ ad.name;
        UnityPlayer.UnitySendMessage("MagicAndroidSDK", "GetSDKMessage",adMessage);
    }

    @Override
    public void onAdView(AdBase ad) {

    }
}

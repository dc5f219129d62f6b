// Stand-in for the ad SDK's exit dialog callback.
package us.magic.sdk.ads.canvas.listener;

public interface OnExitListener {
	void onExitEvent();
}

// Stand-in for the ad SDK's exit dialog answers.
package com.yifants.sdk;

public abstract class ExitListener {
	public abstract void onNo();

	public abstract void onExit();
}

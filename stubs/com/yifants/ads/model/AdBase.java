// Stand-in for the ad SDK's ad: its type and network name.
package com.yifants.ads.model;

public class AdBase {
	public String type;
	public String name;
}

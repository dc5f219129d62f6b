// Stand-in for the ad SDK's banner positions.
package us.magic.sdk.ads;

public enum AdBannerType { CENTER_BOTTOM }

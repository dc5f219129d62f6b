// Stand-in for Play services' client: it connects to nothing.
package com.google.android.gms.common.api;

public class GoogleApiClient { }

// Stand-in for Play Games' leaderboards: a score is only logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
	public static class Leaderboards {
		public static void submitScore(GoogleApiClient client, String leaderboardId, int score) {
			Log.d("Games", "submitScore " + leaderboardId + " " + score);
		}

		/**
		 * Ignores the client, which Play Games needs to be connected here.
		 */
		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}
}

// Stand-in for Google's app invites.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

public class AppInviteInvitation {
	public static final String EXTRA_INVITATION_IDS = "invitation_ids";

	public static String[] getInvitationIds(int resultCode, Intent data) {
		String[] ids = resultCode == Activity.RESULT_OK ? data.getStringArrayExtra(EXTRA_INVITATION_IDS) : null;
		return ids == null ? new String[0] : ids;
	}

	public static class IntentBuilder {
		private final Intent intent = new Intent("com.google.android.gms.appinvite.INVITE");

		public IntentBuilder(CharSequence title) { intent.putExtra("title", title); }

		public IntentBuilder setMessage(CharSequence message) {
			intent.putExtra("message", message);
			return this;
		}

		public Intent build() { return intent; }
	}
}

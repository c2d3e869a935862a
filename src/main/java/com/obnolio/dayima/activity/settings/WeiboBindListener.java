/*
 * a(Bundle) builds an a_2 from the bundle's "access_token" and "expires_in" strings and stores it
 * in the static SetAbout.accessToken. When that object's a() returns true, the token is saved
 * through WeiboTokenStore, and then either a pending follow on SetAbout is resumed or a
 * bind-success message is shown. a() and a(h) do nothing, and a(i) prints the stack trace.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;

import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.d;
import com.weibo.sdk.android.h;
import com.weibo.sdk.android.i;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.share.WeiboTokenStore;
import com.obnolio.dayima.util.AppUtils;

/**
 * Receives the Weibo OAuth result and keeps the token in SetAbout.accessToken.
 */
final class WeiboBindListener implements d {
	final SetAbout about;

	WeiboBindListener(SetAbout about) {
		this.about = about;
	}

	@Override
	public final void a(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		SetAbout.accessToken = new a_2(token, expires_in);
		// When a() returns false, the object stays in SetAbout.accessToken but is neither saved
		// nor used for a follow.
		if (SetAbout.accessToken.a()) {
			WeiboTokenStore.saveToken(about, SetAbout.accessToken);
			// Resumes a follow that was waiting for binding.
			if (about.pendingFollow) {
				// pendingFollow is cleared before the follow starts, so one bind resumes at most
				// one follow.
				about.pendingFollow = false;
				SetAbout.followWeiboAccount(about);
			} else {
				AppUtils.printObject((Object) AppUtils.getStringById(R.string.bind_weibo_success));
			}
		}
	}

	@Override
	public final void a() {
	}

	@Override
	public final void a(h e) {
	}

	@Override
	public final void a(i e) {
		e.printStackTrace();
	}
}

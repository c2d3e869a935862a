package com.obnolio.dayima.activity.settings;

import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.obnolio.dayima.activity.settings.WeiboAuthListener;
import com.weibo.sdk.android.h;
import com.weibo.sdk.android.i;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.share.WeiboTokenStore;
import com.obnolio.dayima.util.AppUtils;

/**
 * Receives the Weibo OAuth result and keeps the token in SetAbout.weiboClient.
 */
final class WeiboBindListener implements WeiboAuthListener {
	final SetAbout about;

	WeiboBindListener(SetAbout about) {
		this.about = about;
	}

	@Override
	public final void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		SetAbout.weiboClient = new Oauth2AccessToken(token, expires_in);
		// The token is always assigned, but it is persisted only when the session is valid.
		if (SetAbout.weiboClient.isSessionValid()) {
			WeiboTokenStore.saveToken(about, SetAbout.weiboClient);
			// Resumes a follow that was waiting for binding. The flag is cleared after
			// authorizeWeibo runs.
			if (about.pendingFollow) {
				about.authorizeWeibo();
				about.pendingFollow = false;
			} else {
				AppUtils.printObject((Object) AppUtils.getStringById(R.string.bind_weibo_success));
			}
		}
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void a(h e) {
	}

	/**
	 * This overload only logs the stack trace. The other overload ignores its argument.
	 */
	@Override
	public final void a(i e) {
		e.printStackTrace();
	}
}

/*
 * Receives the four SDK authorization outcomes for SendWeiboActivity. Both no-argument callbacks
 * open the Authorize screen, an integer result is shown as a long toast, and a token result is
 * written as six keyed string values through j.a under the given context.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.a.b.j;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.obnolio.dayima.util.AppUtils;

/**
 * authorize callback
 */
final class AuthorizeCallback implements com.tencent.weibo.sdk.android.component.sso.b {

	private final Context context;

	final SendWeiboActivity activity;

	AuthorizeCallback(SendWeiboActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void a() {
		Intent intent = new Intent(context, Authorize.class);
		AppUtils.startIntentWithFlags(context, intent);
	}

	@Override
	public void a(int error) {
		Toast.makeText(context, "result : " + error, Toast.LENGTH_LONG).show();
	}

	@Override
	public void a(com.tencent.weibo.sdk.android.component.sso.c token) {
		// The token fields are stored under fixed keys, and the refresh token key is always
		// written as an empty string.
		j.a(context, "ACCESS_TOKEN", token.a);
		j.a(context, "EXPIRES_IN", String.valueOf(token.b));
		j.a(context, "OPEN_ID", token.d);
		j.a(context, "REFRESH_TOKEN", "");
		j.a(context, "CLIENT_ID", j.a().getProperty("APP_KEY"));
		// The authorization time is saved in whole seconds, so 12345678 ms is stored as "12345".
		j.a(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
	}

	@Override
	public void b() {
		Intent intent = new Intent(context, Authorize.class);
		AppUtils.startIntentWithFlags(context, intent);
	}
}

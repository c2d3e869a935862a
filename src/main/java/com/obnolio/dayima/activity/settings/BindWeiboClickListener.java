/*
 * Handles the bind button: it records the bind event, then decides from the
 * "com_weibo_sdk_android" preferences whether an authorization already exists. Without one it asks
 * the activity to authorize; otherwise it shows the already-bound string.
 */
package com.obnolio.dayima.activity.settings;

import android.content.SharedPreferences;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

final class BindWeiboClickListener implements View.OnClickListener {

    final SetAbout activity;

    BindWeiboClickListener(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Analytics.track( AnalyticsEvent.BIND);
		EventReporter.reportEvent( AnalyticsEvent.BIND, this.activity);
		SharedPreferences prefs = this.activity
			.getSharedPreferences("com_weibo_sdk_android", 32768);
		// Both a non-empty token and a non-zero expiresTime are required; a missing key falls back
		// to "" or 0 and so counts as unauthorized.
		boolean authorized = (!prefs.getString("token", "").equals(""))
			&& (prefs.getLong("expiresTime", 0L) != 0L);
		if (!authorized) {
			this.activity.authorizeWeibo();
		}else {
			AppUtils.printObject((Object) AppUtils.getStringById( R.string.sinaweibo_binded));
		}
	}
}

/*
 * Click handler that opens WebViewActivity on the password-recovery URL, passed as the tag_url
 * extra, and then records the click with both Analytics and EventReporter.
 */
package com.obnolio.dayima.util;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class FindPasswordListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		try {
			Intent en = new Intent();
			en.setClass(Base.currentContext(), WebViewActivity.class);
			en.putExtra("tag_url", "http://account.example/findpwd");
			// The activity is passed, so startIntentWithFlags also applies its transition.
			AppUtils.startIntentWithFlags(Base.currentActivity(), en);
		} catch (Exception e) {
		}
		// Runs even when starting the activity threw, because that exception is swallowed above.
		Analytics.track(AnalyticsEvent.ACCOUNT_FIND_PW);
		EventReporter.reportEvent(AnalyticsEvent.ACCOUNT_FIND_PW, Base.currentActivity());
	}
}

/*
 * Shows the agreement page in the layout's WebView, loading it from one of two hosts chosen by
 * Base.isDebug. The screen keeps no other state, and its pause and resume handlers only call
 * through to Main.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.webkit.WebView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;

public class SetUserPro extends Main {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.settings_cate_userpro));
		
		WebView web = (WebView) findViewById(R.id.web);		
		// Base.isDebug switches between the test host and the production host.
		if (Base.isDebug) {
			web.loadUrl("http://test.cycle-tracker.example/agreement");//联调服务器
		} else {
			web.loadUrl("http://cycle-tracker.example/agreement");// 正式地址
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

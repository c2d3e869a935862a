package com.obnolio.dayima.activity.settings;

import com.obnolio.dayima.view.more.TextResultCallback;

/**
 * 刷新回调
 */
final class RefreshInputCallback implements TextResultCallback {
	final SetInfo info;

	RefreshInputCallback(SetInfo info) {
		this.info = info;
	}

	@Override
	public final void onResult(String text) {
		// The entered text is ignored; any result exits the app.
		this.info.exitApp();
	}
}

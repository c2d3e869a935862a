/*
 * Handles the server's version-check reply by comparing the installed version code with the
 * reply's ver. When the server's number is larger, for example installed 40 against ver 41, it
 * fills and shows the update dialog, records a NEWVER event through both Analytics and
 * EventReporter, sets MessageDialog.requestCount and marks the dialog shown. At ver 40 or lower it
 * only marks the dialog not shown.
 */
package com.obnolio.dayima.util;

import android.content.pm.PackageManager;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检测回调
 *
 */
final class VersionChecker implements JsonCallback {

	/**
	 * 更新消息对话框
	 */
	final MessageDialog updateDialog;

	/**
	 * Constuctor
	 * 
	 * @param updateDialog
	 */
	VersionChecker(final MessageDialog updateDialog) {
		this.updateDialog = updateDialog;
	}

	@Override
	public final void onSuccess(final JSONObject json) throws JSONException {
		// 版本更新标题
		String title = "";
		// 当前版本
		int vCode = 0;
		// If the package lookup fails, vCode stays 0 and title stays empty, so any positive ver
		// shows the dialog with a blank title.
		try {
			vCode = AppUtils.getVersionCode();
			title = this.updateDialog.getContext().getResources().getString(R.string.tips_update);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// 最新版本
		int newVer = json.getInt("ver");

		// 是否需要版本更新
		if (vCode < newVer) {

			// 版本更新名称
			String name = json.getString("verName");

			// 下载地址
			String url = "";

			// 更新日志
			String content = "";

			// Only content is optional. verName and download use getString, which throws
			// JSONException when the key is absent, so onSuccess exits before the dialog is shown.
			if (json.has("content")) {
				content = json.getString("content");
			}

			// 应用下载地址
			url = json.getString("download");

			this.updateDialog.showMessage(title, name, content, url);

			this.updateDialog.getDialog().show();

			Analytics.track(AnalyticsEvent.NEWVER);
			EventReporter.reportEvent(AnalyticsEvent.NEWVER,
					Base.currentContext());

			MessageDialog.requestCount = 36;

			this.updateDialog.onShowChanged(true);
		} else {
			// 终止更新进度
			this.updateDialog.onShowChanged(false);
		}
	}

	@Override
	public final void onReceived(final JSONObject json) {
	}

}

/*
 * Opens the settings input dialog to ask for the user's age, after registering an AgeInputCallback
 * that receives the entered text.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.view.more.SettingDialog;

/**
 * 年龄点击
 */
final class AgeClickListener implements View.OnClickListener {
	final SetInfo info;

	AgeClickListener(SetInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// The result listener is set statically before the dialog activity starts, so the dialog
		// has a receiver when it reports back.
		SettingDialog.setResultListener(new AgeInputCallback(this));

		Intent intent = new Intent();
		intent.setClass(this.info.asContext(), SettingDialog.class);
		intent.putExtra(SettingDialog.hasEdit, "");
		intent.putExtra(SettingDialog.hasTitle, "请输入年龄");

		Base.currentContext().startActivity(intent);
	}
}

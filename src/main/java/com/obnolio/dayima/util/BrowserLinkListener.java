/*
 * Dialog callbacks that MessageDialog.showMessage installs for its link line. The first button
 * checks whether any activity can view an http URI. If none can, a toast shows a localized string;
 * otherwise the stored url opens with FLAG_ACTIVITY_NEW_TASK and the dialog is dismissed. The
 * second and third buttons do nothing.
 */
package com.obnolio.dayima.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

import java.util.ArrayList;

final class BrowserLinkListener implements DialogCallbacks {
    final MessageDialog dialog;
    private final String url;

	BrowserLinkListener(MessageDialog outer, String url) {
        dialog = outer;
		this.url = url;
	}

	@Override
	public final View getContentView() {
		return dialog.getContentView();
	}

	@Override
	public final void onFirstClick() {
		ArrayList<ResolveInfo> availableApps = new ArrayList<ResolveInfo>();

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setDataAndType(Uri.parse("http://"), null);

		// 检查是否有可用的浏览器
		if (dialog.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS).size() == 0) {
			AppUtils.printObject(AppUtils.getStringById(R.string.sync_cancel_msg));
		} else {
			Uri uri = Uri.parse(url);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
			// 跳转到浏览器
			AppUtils.startIntentWithFlags(dialog.getContext(), browserIntent);
			dialog.getDialog().dismiss();
		}

	}

	@Override
	public void onSecondClick() {
	}

	@Override
	public void onThirdClick() {
	}
}

/*
 * Opens SetOnlineSync from the import/export screen only when external storage is mounted;
 * otherwise it reports that no SD card is available and starts nothing.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class ImportExportClick implements View.OnClickListener {
	final SetImportExport activity;

	ImportExportClick(SetImportExport parent) {
		activity = parent;
	}

	@Override
	public final void onClick(View view) {
		if (!AppUtils.isExternalStorageMounted()) {
			AppUtils.printObject(AppUtils.getStringById(R.string.set_import_failed_no_sdcard));
		} else {
			Intent i = new Intent(activity, SetOnlineSync.class);
			AppUtils.startIntentWithFlags(activity, i);
		}
	}
}

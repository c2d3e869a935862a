/*
 * Dialog callback that, on the first button, replaces the app's database with the contents of a
 * chosen file and shows the outcome as a toast. On success it also schedules an app exit five
 * seconds later through DelayedRestartThread. The copy runs while holding PeriodDatabase.lock, so
 * other code that synchronizes on that lock cannot reach the database during the copy. The second
 * and third buttons do nothing.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 导入数据库回调
 */
final class ImportFileTask implements DialogCallbacks {
	private final CustomDialog dialog;
	private final String fileName;
	/**
	 * DelayedRestartThread reads this field to exit the app, and the toasts are shown through it.
	 */
	final SetImportExport importExport;

	ImportFileTask(SetImportExport importExport, String fileName, CustomDialog dialog) {
		this.importExport = importExport;
		this.fileName = fileName;
		this.dialog = dialog;
	}

	@Override
	public final void onFirstClick() {
		try {
			synchronized (PeriodDatabase.lock) {
				// 读入外部文件并写到内部数据.
				BufferedInputStream input = new BufferedInputStream(new FileInputStream(fileName));
				try {
					input.skip(1024);
					AppUtils.copyDatabaseFile(input);
				} finally {
					// The stream is closed in finally, so the file handle is released even if the
					// skip or the copy throws.
					input.close();
				}
			}
			importExport.showToast(AppUtils.getStringById(R.string.dayima_import_success));
			// 延迟后刷新
			new DelayedRestartThread(this).start();
		} catch (FileNotFoundException e) {
			// FileNotFoundException is a subclass of IOException, so it has to be caught first to
			// get its own message.
			importExport.showToast(AppUtils.getStringById(R.string.aplacation_alert34));
		} catch (IOException e) {
			importExport.showToast(AppUtils.getStringById(R.string.aplacation_alert35));
		}

		// Runs on success and after a caught IOException; the delayed refresh happens only on
		// success.
		dialog.dismiss();
	}

	@Override
	public final void onSecondClick() {}

	@Override
	public final void onThirdClick() {}

	@Override
	public final View getContentView() {
		return null;
	}
}

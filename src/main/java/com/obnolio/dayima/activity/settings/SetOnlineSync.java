/*
 * Screen that starts a manual sync with the server and shows when the last sync happened. The
 * confirmation dialog and the ProgressCallback client are each created lazily on first use. The
 * sync work is started through startSyncThread, and its messages come back through a Handler
 * backed by SyncMessageCallback. showLastUpdate posts the text through runOnUiThread, so it can be
 * called from the sync thread as well as from onCreate.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.ImageView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

public class SetOnlineSync extends Main{
	
	CustomDialog progressDialog = null;
	
	Handler handler  = new Handler(new SyncMessageCallback(this));
	
	
	private ProgressCallback syncClient = null;
	
	/**
	 * 在需要的时候只创建一次
	 */
	static CustomDialog getProgressDialog(SetOnlineSync sync) {
		// The dialog's title, message and ManualSyncListener are set only when it is first
		// created. Later calls reuse it unchanged.
		if (sync.progressDialog == null) {
			sync.progressDialog = new CustomDialog(sync, 2);
			sync.progressDialog.setTitle(AppUtils.getStringById(R.string.set_online_category_5));
			sync.progressDialog.setMessage(AppUtils.getStringById(R.string.set_online_dialog_tip));
			sync.progressDialog.setCallbacks(new ManualSyncListener(sync));
		}
		return sync.progressDialog;
	}
	
	/**
	 * 在需要的时候只读取一次
	 */
	final ProgressCallback getSyncClient() {
		if (syncClient==null) {
			// If construction throws, the exception is swallowed and null is returned. The next
			// call then tries again.
			try {
				syncClient = new ProgressCallback(AppUtils.getStringById(R.string.set_online_category_5),DayimaApplication.getAppContext());
			} catch (Exception e) {
				//吃掉
			}			
		}
		return syncClient;
	}
	
	static void startSyncThread(SetOnlineSync sync) {
		// The sync runs on the shared TaskHub thread pool, not on the UI thread.
		TaskHub.getThreadPool().execute(new OnlineSyncRunnable(sync));
	}
	
	
	/**
	 * 显示上次更新时间
	 */
	public final void showLastUpdate() {
		// last_update_time is stored in seconds, so it is multiplied by 1000 for DateFormat, which
		// expects milliseconds. The kk pattern gives the hour as 1 to 24.
		CharSequence date = DateFormat.format("yyyy-MM-dd/kk:mm",
				Prefs.getLong("last_update_time") * 1000L);
		runOnUiThread(new SetTextRunnable(this,date));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.activity_title_onlinesync));

		final ImageView imageView = (ImageView) this.findViewById(R.id.img_sync);
		imageView.setOnClickListener(new SyncClickListener(this));
		
		showLastUpdate();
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

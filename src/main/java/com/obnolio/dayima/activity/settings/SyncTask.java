/*
 * Dialog-backed sync started by SetAboutSyncClick. Each change in whether the dialog is showing
 * sends a message with arg1 3 to SetAbout's followHandler and makes the tapped view clickable
 * again; a change to hidden also shows a global sync-failed toast.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.util.MessageDialog;

final class SyncTask extends MessageDialog {
	final SetAboutSyncClick parent;
	private final View view;

	SyncTask(SetAboutSyncClick parent, Context context, View mine) {
		super(context);
		this.parent = parent;
		this.view = mine;
	}

	@Override
	protected final void onShowChanged(boolean showing) {
		super.onShowChanged(showing);
		if (!showing) {
			Base.showGlobalToast(AppUtils.getStringById(R.string.sync_failed));
		}
		Message m = new Message();
		m.arg1 = 3;
		parent.activity.followHandler.sendMessage(m);
		view.setClickable(true);
	}
}

/*
 * Callback for a failed sync in AllCategoryTest: the sync tip stays on screen and its text is
 * replaced with the sync-error string.
 */
package com.obnolio.dayima.activity.knowledge;

import android.widget.TextView;

import com.obnolio.dayima.extend.VoidCallback;
import com.obnolio.dayima.tv.R;

final class SyncErrorCallback implements VoidCallback {
	final AllCategoryTest activity;

	SyncErrorCallback(AllCategoryTest activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		((TextView) activity.findViewById(R.id.popup_sync_tip)).setText(R.string.sync_error);
	}
}

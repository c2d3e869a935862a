/*
 * Callback for a finished sync in AllCategoryTest: it hides the sync tip, then has the activity
 * rebuild its category views.
 */
package com.obnolio.dayima.activity.knowledge;

import android.view.View;

import com.obnolio.dayima.extend.VoidCallback;
import com.obnolio.dayima.tv.R;

final class SyncSuccessCallback implements VoidCallback {
	final AllCategoryTest activity;

	SyncSuccessCallback(AllCategoryTest activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.findViewById(R.id.popup_sync_tip).setVisibility(View.GONE);
		activity.buildCategoryViews();
	}
}

/*
 * Click handler that shows the data loader dialog of the SetOnline screen.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class OnlineDialogClickListener implements View.OnClickListener {
	final SetOnline online;

	OnlineDialogClickListener(SetOnline online) {
		this.online = online;
	}

	@Override
	public final void onClick(View view) {
		this.online.getDataLoader().show();
	}
}

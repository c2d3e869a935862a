package com.obnolio.dayima.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens the invalid-mark explanation of the day shown when its warning row is clicked.
 */
final class InvalidMarkRowClickListener implements View.OnClickListener {

	private final Intent intent;

	InvalidMarkRowClickListener(Intent intent) {
		this.intent = intent;
	}

	@Override
	public final void onClick(View view) {
		view.getContext().startActivity(this.intent);
	}
}

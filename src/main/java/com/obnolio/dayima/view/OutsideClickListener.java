/*
 * Click listener that calls dismiss on its MenuPopView, which registers it on itself to catch
 * clicks on the overlay.
 */
package com.obnolio.dayima.view;

import android.view.View;

final class OutsideClickListener implements View.OnClickListener {

	private final MenuPopView popView;

	OutsideClickListener(MenuPopView popView) {
		this.popView = popView;
	}

	@Override
	public final void onClick(View view) {
		this.popView.dismiss();
	}
}

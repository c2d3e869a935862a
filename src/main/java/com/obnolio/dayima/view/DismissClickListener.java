/*
 * Click listener that calls dismiss on its MenuPopView; it is attached to the popup's close
 * button.
 */
package com.obnolio.dayima.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	private final MenuPopView popView;

	DismissClickListener(MenuPopView popView) {
	
		this.popView = popView;
	}

	@Override
	public final void onClick(View view) {
		
		this.popView.dismiss();
	}

}

/*
 * Mirror of SimplifiedCheckClick for the traditional box: each tap ends with it checked and the
 * simplified box unchecked, so the pair behaves like radio buttons.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.CheckBox;

final class TraditionalCheckClick implements View.OnClickListener {
	final LanguageItem owner;
	private final CheckBox taiwanBox;
	private final CheckBox chineseBox;

	TraditionalCheckClick(LanguageItem owner, CheckBox taiwanBox, CheckBox chineseBox) {
		this.owner = owner;
		this.taiwanBox = taiwanBox;
		this.chineseBox = chineseBox;
	}

	@Override
	public final void onClick(View arg0) {
		if (!taiwanBox.isChecked()) {
			taiwanBox.toggle();
		}
		if (chineseBox.isChecked()) {
			chineseBox.toggle();
		}
	}
}

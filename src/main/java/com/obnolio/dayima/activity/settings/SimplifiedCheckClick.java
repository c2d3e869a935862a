/*
 * Keeps the simplified box checked and clears the traditional one whenever simplified is tapped. A
 * CheckBox toggles itself before its listener runs, so a tap on an already checked box arrives
 * here unchecked, and the first toggle checks it again.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.CheckBox;

final class SimplifiedCheckClick implements View.OnClickListener {
	final LanguageItem owner;
	private final CheckBox chineseBox;
	private final CheckBox taiwanBox;

	SimplifiedCheckClick(LanguageItem owner, CheckBox chineseBox, CheckBox taiwanBox) {
		this.owner = owner;
		this.chineseBox = chineseBox;
		this.taiwanBox = taiwanBox;
	}

	@Override
	public final void onClick(View arg0) {
		if (!chineseBox.isChecked()) {
			chineseBox.toggle();
		}
		if (taiwanBox.isChecked()) {
			taiwanBox.toggle();
		}
	}
}

/*
 * Button handler and content provider for the language dialog built by LanguageItem. The first
 * button stores the chosen script in prefs, reloads the settings list of the host activity and
 * closes the dialog; the second and third buttons do nothing.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.CheckBox;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;
import com.obnolio.dayima.utils.prefs.Prefs;

final class LanguageDialogCallback implements DialogCallbacks {
	final LanguageItem owner;
	private final CheckBox chineseBox;
	private final CheckBox taiwanBox;
	private final CustomDialog dialog;
	private final View root;

	LanguageDialogCallback(LanguageItem owner, CheckBox chineseBox, CheckBox taiwanBox, CustomDialog dialog, View root) {
		this.owner = owner;
		this.chineseBox = chineseBox;
		this.taiwanBox = taiwanBox;
		this.dialog = dialog;
		this.root = root;
	}

	@Override
	public final void onFirstClick() {
		if (chineseBox.isChecked() || taiwanBox.isChecked()) {
			// If both boxes were checked, simplified wins; the check-click listeners normally keep
			// only one box checked.
			if (chineseBox.isChecked()) {
				Prefs.put("key_language_ison", "on");
				Prefs.put("key_language", "language_chinese");
			} else {
				Prefs.put("key_language", "language_taiwan");
				Prefs.put("key_language_ison", "on");
			}
			owner.adapter.host.reloadItems();
			dialog.dismiss();
		} else {
			// dismiss is not called on this path, so the user is asked to pick one of the two
			// boxes.
			AppUtils.printObject(AppUtils.getStringById(R.string.set_chose_language));
		}
	}

	@Override
	public final void onSecondClick() {
	}

	@Override
	public final void onThirdClick() {
	}

	@Override
	public final View getContentView() {
		return root;
	}
}

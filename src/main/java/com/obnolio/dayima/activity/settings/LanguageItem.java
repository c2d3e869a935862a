/*
 * Settings row for the interface language. Tapping it opens a dialog with two check boxes,
 * pre-checked from the stored key_language value or, when that matches neither option, from the
 * device's default locale. LanguageDialogCallback saves the choice, while SimplifiedCheckClick and
 * TraditionalCheckClick keep the two boxes mutually exclusive.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.Locale;

final class LanguageItem extends SettingsItem {
	final SettingsAdapter adapter;

	@Override
	final int getLayoutId() {
		return R.layout.set_item;
	}

	LanguageItem(SettingsAdapter adapter, String label) {
		// 7 becomes this row's item id through SettingsAdapter.getItemId.
		super(label, 7);
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		View v2 = AppUtils.inflateLayout(adapter.host, R.layout.set_item_language);
		CheckBox chinessCheck = ((CheckBox) v2.findViewById(R.id.item_simple));
		CheckBox taiwanCheck = ((CheckBox) v2.findViewById(R.id.item_tradition));
		// The stored preference wins over the locale: a stored "language_chinese" checks
		// simplified even on a TAIWAN locale. If nothing matches, for example an English locale
		// with no stored value, both boxes start unchecked.
		if (Prefs.getString("key_language").equals("language_taiwan")) {
			taiwanCheck.setChecked(true);
		} else if (Prefs.getString("key_language").equals("language_chinese")) {
			chinessCheck.setChecked(true);
		} else if (Locale.getDefault().equals(Locale.TAIWAN)) {
			taiwanCheck.setChecked(true);
		} else if (Locale.getDefault().equals(Locale.CHINA) || Locale.getDefault().equals(Locale.CHINESE)) {
			chinessCheck.setChecked(true);
		}

		final CustomDialog dialog = new CustomDialog(adapter.host, 2);
		dialog.setTitle(AppUtils.getStringById(R.string.settings_language));
		dialog.setCallbacks(new LanguageDialogCallback(this, chinessCheck, taiwanCheck, dialog, v2));
		dialog.show();

		chinessCheck.setOnClickListener(new SimplifiedCheckClick(this, chinessCheck, taiwanCheck));
		taiwanCheck.setOnClickListener(new TraditionalCheckClick(this, taiwanCheck, chinessCheck));

		// super.onClick has an empty body in SettingsItem.
		super.onClick(v);
	}

	@Override
	public final void setView(Context context, View view) {
		((TextView) view.findViewById(R.id.item_title)).setText(label);
	}
}

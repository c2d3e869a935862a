/*
 * Routes taps on the settings list to the onClick of the matching SettingsItem.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.AdapterView;

final class SetDayimaItemClick implements AdapterView.OnItemClickListener {
	final SetDayima activity;

	SetDayimaItemClick(SetDayima activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// List positions count header rows, so their number is subtracted: with one header, list
		// position 1 maps to item 0.
		SettingsItem item = activity.getAdapter().getItemAt(position - activity.getListView().getHeaderViewsCount());
		item.onClick(view);
	}
}

/*
 * List adapter for the settings screen. It holds a fixed list of two rows, language then
 * prediction, built in the constructor. getView makes a new row view on every call through the
 * item's inflate and setView, without reusing the recycled view, and picks a grouped background
 * from the view types of the neighbouring rows.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.GroupCellDrawable;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

final class SettingsAdapter extends BaseAdapter {
	final SetDayima host;

	List<SettingsItem> items = new ArrayList<SettingsItem>();

	public SettingsAdapter(SetDayima activity) {
		host = activity;
		items.add(new LanguageItem(this, AppUtils.getStringById(R.string.settings_language)));
		items.add(new PredictionItem(this, AppUtils.getStringById(R.string.settings_prediction)));
	}

	public final SettingsItem getItemAt(int position) {
		return ((items != null) & (items.size() > position)) ? items.get(position) : null;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return getItemAt(arg0);
	}

	@Override
	public final long getItemId(int arg0) {
		// The id is the item's typeId: 7 for language and 8 for prediction.
		return getItemAt(arg0).typeId;
	}

	@Override
	public final View getView(int position, View convert, ViewGroup parent) {
		SettingsItem item = getItemAt(position);
		if (item != null) {
			View v = item.inflate(host.asContext());
			if (item.viewType == 1) {
				int type = getItemAt(position).viewType;
				// A neighbour outside the list counts as -1, which is not in the group. With the
				// two rows here, both of view type 1, row 0 has upper -1 and lower 1 and gets 0;
				// row 1 has upper 1 and lower -1 and gets 2. A lone row would get 3, and a middle
				// row 1.
				int upperType = position - 1 < 0 ? -1 : getItemAt(position - 1).viewType;
				int lowerType = position + 1 >= getCount() ? -1 : getItemAt(position + 1).viewType;
				// cell shape depends on whether the neighbouring rows belong to the same group
				GroupCellDrawable drawable = new GroupCellDrawable(
				        ((upperType != 1) && (lowerType != 1)) ? 3 : ((type == 1) && (upperType != 1)) ? 0 : ((type == 1) && (lowerType != 1)) ? 2 : 1);
				v.setBackgroundDrawable(drawable);
			}
			item.setView(host.asContext(), v);
			return v;
		}
		// Reached only when the position has no item; the recycled view is returned unchanged.
		return convert;
	}
}

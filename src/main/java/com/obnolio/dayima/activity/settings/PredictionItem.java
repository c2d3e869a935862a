/*
 * Settings row for cycle prediction that opens SetPrediction when tapped and shows an on/off
 * status. The flag stored under PeriodPrefs.dynamicCycleCacheKey is inverted: false means
 * prediction is on and true means it is off, the same reading SetPrediction uses.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class PredictionItem extends SettingsItem {
	final SettingsAdapter adapter;

	@Override
	final int getLayoutId() {
		return R.layout.set_item;
	}

	PredictionItem(SettingsAdapter adapter, String label) {
		// 8 becomes this row's item id through SettingsAdapter.getItemId.
		super(label, 8);
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(adapter.host.asContext(), SetPrediction.class);
		AppUtils.startIntentWithFlags(adapter.host.asContext(), i);
		super.onClick(v);
	}

	@Override
	public final void setView(Context context, View view) {
		((TextView) view.findViewById(R.id.item_title)).setText(label);
		if (!Prefs.getBoolean(PeriodPrefs.dynamicCycleCacheKey)) { // 开启
			((TextView) view.findViewById(R.id.status_text)).setText(AppUtils.getStringById(R.string.settings_prediction_on));
		} else {
			((TextView) view.findViewById(R.id.status_text)).setText(AppUtils.getStringById(R.string.settings_prediction_off));
		}
	}
}

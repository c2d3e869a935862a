package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;

/**
 * Settings list with the language and prediction rows.
 */
public class SetDayima extends Main {
	private ListView listView = null;
	private SettingsAdapter adapter = null;

	final SettingsAdapter getAdapter() {
		return adapter;
	}

	final ListView getListView() {
		return listView;
	}

	/**
	 * Redraws the rows after a language change; the new language applies after the restart.
	 */
	final void reloadItems() {
		adapter.notifyDataSetChanged();
		showToast(AppUtils.getStringById(R.string.restart_soft));
		new Thread(new ExitDelayRunnable(this)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.activity_title_setdayima));

		listView = (ListView) findViewById(R.id.setdayima_list);
		adapter = new SettingsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SetDayimaItemClick(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The prediction row reads its state at bind time, so returning from SetPrediction redraws it.
		adapter.notifyDataSetChanged();
	}
}

/*
 * Nickname screen: fills the input with the stored "user_nick" preference and leaves saving to
 * UsernameSaveClickListener, which receives this activity.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

public class SetUsername extends Main {
	/**
	 * Package-visible so code holding this activity can reach the input; it is null until onCreate
	 * assigns it.
	 */
	TextView nickText = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.settings_cate_nick));

		nickText = (TextView) findViewById(R.id.nick_input);
		nickText.setText(Prefs.getString("user_nick"));

		findViewById(R.id.save).setOnClickListener(new UsernameSaveClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

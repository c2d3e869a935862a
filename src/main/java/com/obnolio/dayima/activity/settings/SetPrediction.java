/*
 * Screen that turns cycle prediction on or off. onCreate reads the inverted flag under
 * PeriodPrefs.dynamicCycleCacheKey into predictionOn and wires the two buttons to listeners built
 * on this activity. refreshState shows one of the enable and disable buttons along with colored
 * status text. The choice is written back only in finish(), and only when it differs from the
 * state at start, after which the main page's calendar and statistics are refreshed.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

public class SetPrediction extends Main {
	TextView statusText = null;
	Button enableButton = null;
	Button disableButton = null;
	boolean predictionOn = false;
	/**
	 * Snapshot taken in onCreate; finish compares against it so nothing is written or refreshed
	 * when the state is unchanged.
	 */
	boolean initialPredictionOn;

	final void refreshState() {
		// Each branch hides one button and shows the other, so calling this after any change to
		// predictionOn keeps the buttons in step with it.
		if (predictionOn) {
			enableButton.setVisibility(View.GONE);
			disableButton.setVisibility(View.VISIBLE);
			statusText.setText(Html.fromHtml(AppUtils.concatAll("<font color=#ff8dbd>", AppUtils
			        .getStringById(R.string.set_prediction_status_enabled_title), "</font><font color=#cfc8c3>",
			        AppUtils.getStringById(R.string.set_prediction_status_enabled_desc), "</font>")));
		} else {
			disableButton.setVisibility(View.GONE);
			enableButton.setVisibility(View.VISIBLE);
			statusText.setText(Html.fromHtml(AppUtils.concatAll("<font color=#cfc8c3>", AppUtils
			        .getStringById(R.string.set_prediction_status_disabled_title), "</font>")));
		}
	}

	@Override
	public void finish() {
		super.finish();
		if (predictionOn != initialPredictionOn) {
			// Stored inverted: turning prediction off (predictionOn false) writes true.
			Prefs.put(PeriodPrefs.dynamicCycleCacheKey, !predictionOn);
			MainPageActivity.refreshCalendarAndStat();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.settings_cate_prediction));

		statusText = (TextView) findViewById(R.id.status_text);
		disableButton = (Button) findViewById(R.id.disable_button);
		enableButton = (Button) findViewById(R.id.enable_button);
		// A stored false gives predictionOn true, and both fields start out equal.
		initialPredictionOn = predictionOn = !Prefs.getBoolean(PeriodPrefs.dynamicCycleCacheKey);

		disableButton.setOnClickListener(new PredictionOffClickListener(this));
		enableButton.setOnClickListener(new PredictionOnClickListener(this));

		// Runs after the views and listeners are set, because it reads both buttons and
		// statusText.
		refreshState();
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

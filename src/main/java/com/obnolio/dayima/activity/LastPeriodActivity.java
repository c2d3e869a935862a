/*
 * Shows a date picker for the last period date, with focus starting on the top bar's back button.
 * The save button's LastPeriodClickListener reads periodPicker and returns the chosen date to the
 * caller.
 */
package com.obnolio.dayima.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.picker.LocalDatePicker;

public class LastPeriodActivity extends Activity {

	LocalDatePicker periodPicker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, so it runs first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_last_period_time);
		periodPicker = (LocalDatePicker) findViewById(R.id.period_picker);
		findViewById(R.id.set_last_period_save).setOnClickListener(new LastPeriodClickListener(this));
		this.findViewById(R.id.top_view).findViewById(R.id.topbar_normal_back_btn).requestFocus();
	}
}

/*
 * Checks the picked date when save is pressed. It either shows an alert and keeps the screen open,
 * or returns the date in seconds under the lastperiod extra with result code 1 and finishes.
 */
package com.obnolio.dayima.activity;

import android.content.Intent;
import android.text.format.Time;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.util.AppUtils;

final class LastPeriodClickListener implements View.OnClickListener {

	final LastPeriodActivity activity;

	LastPeriodClickListener(LastPeriodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Time tmptime = new Time();
		tmptime.set(activity.periodPicker.getDay(), activity.periodPicker.getMonth(), activity.periodPicker.getYear());
		// toMillis gives milliseconds and integer division by 1000 gives seconds. An error result
		// of -1 becomes 0, which the first check catches.
		long epoch = tmptime.toMillis(false) / 1000;
		if (epoch < 1) {
			AppUtils.printObject(AppUtils.getStringById(R.string.period_time_day_min_alert));
		} else if (epoch > CalendarDate.todayStartEpoch()) {
			AppUtils.printObject(AppUtils.getStringById(R.string.period_time_day_max_alert));
		} else {
			Intent intent = new Intent();
			intent.putExtra("lastperiod", epoch);
			activity.setResult(1, intent);
			activity.finish();
		}
	}
}

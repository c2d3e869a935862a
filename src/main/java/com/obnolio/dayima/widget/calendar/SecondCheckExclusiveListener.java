/*
 * Mirrors FirstCheckExclusiveListener: checking the second condition box unchecks the first, and
 * an uncheck is ignored, so the pair never ping-pongs.
 */
package com.obnolio.dayima.widget.calendar;

import android.widget.CompoundButton;

final class SecondCheckExclusiveListener implements CompoundButton.OnCheckedChangeListener {
	final ConditionPanel holder;

	SecondCheckExclusiveListener(ConditionPanel holder) {
		this.holder = holder;
	}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.firstCheckBox.setChecked(false);
        }
    }
}

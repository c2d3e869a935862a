/*
 * Keeps the two condition boxes mutually exclusive: checking the first unchecks the second.
 * Unchecking does nothing, so the two listeners never loop.
 */
package com.obnolio.dayima.widget.calendar;

import android.widget.CompoundButton;

final class FirstCheckExclusiveListener implements CompoundButton.OnCheckedChangeListener {
	final ConditionPanel holder;

	FirstCheckExclusiveListener(ConditionPanel holder) {
		this.holder = holder;
	}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.secondCheckBox.setChecked(false);
        }
    }
}

/*
 * Lets a tap anywhere on the first row toggle the first condition check box.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

final class FirstCheckToggler implements View.OnClickListener {
	final ConditionPanel holder;

	FirstCheckToggler(ConditionPanel holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        holder.firstCheckBox.toggle();
    }
}

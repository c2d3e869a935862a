/*
 * Lets a tap anywhere on the second row toggle the second condition check box.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

final class SecondCheckToggler implements View.OnClickListener {
	final ConditionPanel holder;

	SecondCheckToggler(ConditionPanel holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        holder.secondCheckBox.toggle();
    }
}

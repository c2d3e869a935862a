/*
 * Marks the second-darkest blood-colour level as the choice in the shared dialog holder.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

final class MidHeavyFlowClickListener implements View.OnClickListener {
	final SymptomDialogHolder holder;

	MidHeavyFlowClickListener(SymptomDialogHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onClick(View arg0) {
		// Shows only this row's check icon; nothing is saved until the dialog's confirm callback
		// runs.
		this.holder.midHeavyIcon.setVisibility(View.VISIBLE);
		this.holder.mildIcon.setVisibility(View.GONE);
		this.holder.normalIcon.setVisibility(View.GONE);
		this.holder.lightIcon.setVisibility(View.GONE);
		this.holder.heavyIcon.setVisibility(View.GONE);
		this.holder.selectedLevel = "血色较深";
	}

}

/*
 * Marks the darkest blood-colour level as the choice in the shared dialog holder.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

final class HeavyFlowClickListener implements View.OnClickListener {
	final SymptomDialogHolder holder;

	HeavyFlowClickListener(SymptomDialogHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onClick(View arg0) {
		// Shows only this row's check icon. The icon fields exist because getContentView attaches
		// this listener only after assigning them.
		this.holder.heavyIcon.setVisibility(View.VISIBLE);
		this.holder.mildIcon.setVisibility(View.GONE);
		this.holder.normalIcon.setVisibility(View.GONE);
		this.holder.midHeavyIcon.setVisibility(View.GONE);
		this.holder.lightIcon.setVisibility(View.GONE);
		this.holder.selectedLevel = "血色很深";
	}
}

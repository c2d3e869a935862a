/*
 * Marks the second-lightest blood-colour level as the choice in the shared dialog holder.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

final class MildFlowClickListener implements View.OnClickListener {
	final SymptomDialogHolder holder;

	MildFlowClickListener(SymptomDialogHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onClick(View arg0) {
		// Shows only this row's check icon and overwrites any earlier choice in selectedLevel.
		this.holder.mildIcon.setVisibility(View.VISIBLE);
		this.holder.lightIcon.setVisibility(View.GONE);
		this.holder.normalIcon.setVisibility(View.GONE);
		this.holder.midHeavyIcon.setVisibility(View.GONE);
		this.holder.heavyIcon.setVisibility(View.GONE);
		this.holder.selectedLevel = "血色较浅";
	}

}

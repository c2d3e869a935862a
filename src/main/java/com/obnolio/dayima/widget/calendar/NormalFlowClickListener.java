/*
 * Marks the middle blood-colour level as the choice in the shared dialog holder.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

final class NormalFlowClickListener implements View.OnClickListener {
	final SymptomDialogHolder holder;

	NormalFlowClickListener(SymptomDialogHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onClick(View arg0) {
		// Shows only this row's check icon; the confirm callback later writes selectedLevel into
		// the symptom record.
		this.holder.normalIcon.setVisibility(View.VISIBLE);
		this.holder.mildIcon.setVisibility(View.GONE);
		this.holder.lightIcon.setVisibility(View.GONE);
		this.holder.midHeavyIcon.setVisibility(View.GONE);
		this.holder.heavyIcon.setVisibility(View.GONE);
		this.holder.selectedLevel = "血色正常";
	}

}

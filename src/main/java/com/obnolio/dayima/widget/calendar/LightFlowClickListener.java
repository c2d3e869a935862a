/*
 * Marks the lightest blood-colour level as the choice in the shared dialog holder.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

final class LightFlowClickListener implements View.OnClickListener {
	final SymptomDialogHolder holder;

	LightFlowClickListener(SymptomDialogHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onClick(View arg0) {
		// Shows only this row's check icon; the stored string is one of the five level keys that
		// the confirm callback replaces.
		this.holder.lightIcon.setVisibility(View.VISIBLE);
		this.holder.mildIcon.setVisibility(View.GONE);
		this.holder.normalIcon.setVisibility(View.GONE);
		this.holder.midHeavyIcon.setVisibility(View.GONE);
		this.holder.heavyIcon.setVisibility(View.GONE);
		this.holder.selectedLevel = "血色很浅";
	}

	
}

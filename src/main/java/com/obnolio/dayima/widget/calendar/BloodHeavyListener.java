/*
 * Handles a tap on the blood popup option bound to blood_length_alot2. It rewrites the PERIOD_SYM
 * entry in the owner's recordsBackup so that "血量很多" is the only one of the five keys listed here
 * that remains. It then recolours the popup's six buttons, this one red and the rest normal,
 * closes the popup and rebuilds the rows.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;

import java.util.HashMap;

final class BloodHeavyListener implements View.OnClickListener {
	final SymptomPopupManager holder;
	BloodHeavyListener(SymptomPopupManager holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        // The map is built from the stored PERIOD_SYM value, and keys outside this group pass
        // through unchanged.
        HashMap<String, String> symRecords =
                new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        symRecords.put("血量很多", "1");
        symRecords.remove("血量很少");
        symRecords.remove("血量较少");
        symRecords.remove("血量较多");
        symRecords.remove("血量平均");
        ((Button) holder.bloodView.findViewById(R.id.blood_length_alot2))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) holder.bloodView.findViewById(R.id.pain_length_light))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.bloodView.findViewById(R.id.pain_length_mid))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.bloodView.findViewById(R.id.pain_length_danger))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.bloodView.findViewById(R.id.blood_length_many))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.bloodView.findViewById(R.id.pain_length_all))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        // Only the keys are written back, joined with "||", so the "1" values are not stored. The
        // order of the keys follows HashMap iteration.
        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));

        holder.dismissPopup();
        holder.owner.rebuildRows();
    }
}

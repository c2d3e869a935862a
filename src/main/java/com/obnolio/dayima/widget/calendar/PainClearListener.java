/*
 * Clears the pain level. It removes the three pain keys from the PERIOD_SYM entry and keeps every
 * other key. It marks the pain_length_all button red and the other three normal, writes the keys
 * back joined by "||", then closes the popup and rebuilds the rows.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;

import java.util.HashMap;

final class PainClearListener implements View.OnClickListener {
	final SymptomPopupManager holder;

	PainClearListener(SymptomPopupManager holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        HashMap<String, String> symRecords =
                new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        // Removing an absent key does nothing, so this works whether or not a pain level was
        // recorded.
        symRecords.remove("痛经轻度");
        symRecords.remove("痛经中度");
        symRecords.remove("痛经重度");
        ((Button) holder.painView.findViewById(R.id.pain_length_all))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) holder.painView.findViewById(R.id.pain_length_light))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.painView.findViewById(R.id.pain_length_mid))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.painView.findViewById(R.id.pain_length_danger))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));

        // The value is written before rebuildRows so the rebuilt rows read the updated record.
        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));

        holder.dismissPopup();
        holder.owner.rebuildRows();
    }
}

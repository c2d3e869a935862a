/*
 * Records the pain_length_light option of the pain popup. It sets "痛经轻度" and removes the two other
 * pain keys in the PERIOD_SYM entry. It marks this button red and the other three normal, stores
 * the "||"-joined keys, then closes the popup and rebuilds the rows.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;

import java.util.HashMap;

final class PainMildListener implements View.OnClickListener {
	final SymptomPopupManager holder;
	PainMildListener(SymptomPopupManager holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        HashMap<String, String> symRecords =
                new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        // Putting this key and then removing the other two leaves exactly one pain key. For
        // example, a stored "痛经重度" becomes "痛经轻度", while unrelated keys stay.
        symRecords.put("痛经轻度", "1");
        symRecords.remove("痛经中度");
        symRecords.remove("痛经重度");
        ((Button) holder.painView.findViewById(R.id.pain_length_light))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) holder.painView.findViewById(R.id.pain_length_all))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.painView.findViewById(R.id.pain_length_mid))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        ((Button) holder.painView.findViewById(R.id.pain_length_danger))
                .setTextColor(holder.owner.getResources().getColor(R.color.main_font_color));
        // The stored value holds only the keys; the "1" values are dropped, and the key order
        // follows HashMap iteration.
        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));

        holder.dismissPopup();
        holder.owner.rebuildRows();
    }
}

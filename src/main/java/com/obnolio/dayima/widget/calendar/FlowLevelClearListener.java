/*
 * Removes every key of a five-key family from the host's PERIOD_SYM record when clicked, without
 * adding one. It marks one bloodView button red and resets five others to the normal font colour.
 * The remaining keys are joined with "||" and stored back, then the popup closes and the host rows
 * are rebuilt.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

final class FlowLevelClearListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    FlowLevelClearListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        // Removing an absent key does nothing, so a record with none of these keys is stored again
        // with the same keys, though possibly in another order.
        temp.remove("血量很少");
        temp.remove("血量较少");
        temp.remove("血量平均");
        temp.remove("血量较多");
        temp.remove("血量很多");
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_all)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_light)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_mid)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_danger)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_many)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_alot2)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        // Keys only; the map's values are not kept in the stored string.
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

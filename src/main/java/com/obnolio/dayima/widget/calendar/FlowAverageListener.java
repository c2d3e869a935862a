/*
 * Handles a click on one option in a SymptomPopupManager popup. The host's PERIOD_SYM record is
 * parsed into a key map, one key of a five-key family is set, and the other four are removed. The
 * matching button in bloodView turns red and five other buttons get the normal font colour. The
 * keys are then joined with "||" and stored, the popup is dismissed, and the host rows are
 * rebuilt.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

final class FlowAverageListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    FlowAverageListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        // owner.owner is the host that holds recordsBackup; keys outside this family pass through
        // unchanged.
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        temp.put("血量平均", "1");
        temp.remove("血量很少");
        temp.remove("血量较少");
        temp.remove("血量较多");
        temp.remove("血量很多");
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_danger)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_light)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_mid)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_all)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_many)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_alot2)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        // Only the keys are stored, in HashMap iteration order, and the "1" values are dropped.
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

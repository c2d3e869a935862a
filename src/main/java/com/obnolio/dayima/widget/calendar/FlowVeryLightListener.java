/*
 * Click handler for a SymptomPopupManager popup that makes one key the only member of its five-key
 * family in the host's PERIOD_SYM record. It highlights that key's bloodView button in red and
 * resets five other buttons. It then saves the record, dismisses the popup and rebuilds the host
 * rows.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

final class FlowVeryLightListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    FlowVeryLightListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        // put overwrites any earlier value, so clicking the same option twice leaves a single
        // entry.
        temp.put("血量很少", "1");
        temp.remove("血量较少");
        temp.remove("血量平均");
        temp.remove("血量较多");
        temp.remove("血量很多");
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_light)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_all)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_mid)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_danger)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_many)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_alot2)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        // The save comes before the rebuild, so rows built from recordsBackup reflect this click.
        // The stored text is the key set joined with "||", with the values dropped.
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

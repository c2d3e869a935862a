/*
 * Stores one key of a five-key family in the host's PERIOD_SYM record and drops the other four. A
 * record that held a different key of the family is switched rather than gaining a second one. The
 * matching bloodView button turns red and five others return to the normal colour.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

final class FlowLightListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    FlowLightListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        // owner.owner is the host: it supplies recordsBackup, the resources for the colours, and
        // rebuildRows.
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        temp.put("血量较少", "1");
        temp.remove("血量很少");
        temp.remove("血量平均");
        temp.remove("血量较多");
        temp.remove("血量很多");
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_mid)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_light)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_all)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_danger)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_many)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_alot2)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        // For example, a record holding a sibling of this key plus one key of another family ends
        // with this key and that other key, joined with "||" in HashMap order.
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

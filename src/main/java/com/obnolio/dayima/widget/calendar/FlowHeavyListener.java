/*
 * Sets one key of a five-key family in the host's PERIOD_SYM record when clicked and removes the
 * four others, so only one of them is present after this handler. It marks the matching bloodView
 * button red and resets five others to the normal colour.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

final class FlowHeavyListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    FlowHeavyListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        // The record is parsed again on each click, so values stored by other handlers since the
        // popup opened are kept.
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        temp.put("血量较多", "1");
        temp.remove("血量很少");
        temp.remove("血量较少");
        temp.remove("血量平均");
        temp.remove("血量很多");
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_many)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_light)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_mid)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_danger)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.pain_length_all)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.bloodView.findViewById(R.id.blood_length_alot2)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        // This is written before dismissPopup and rebuildRows, so a rebuild that reads
        // recordsBackup sees the new key. The joined string keeps keys only, separated by "||", in
        // HashMap order.
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

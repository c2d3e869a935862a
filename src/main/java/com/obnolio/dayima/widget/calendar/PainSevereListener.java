/*
 * Click handler that records one key of a three-key family in the host's PERIOD_SYM record and
 * drops the other two. It highlights the matching painView button in red and resets three others
 * to the normal font colour. It then saves the record, dismisses the popup and rebuilds the host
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

final class PainSevereListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    PainSevereListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        // Keys outside this family, such as those set by the other popup handlers under the same
        // id, stay in the map.
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        temp.put("痛经重度", "1");
        temp.remove("痛经中度");
        temp.remove("痛经轻度");
        ((Button) this.owner.painView.findViewById(R.id.pain_length_danger)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) this.owner.painView.findViewById(R.id.pain_length_light)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.painView.findViewById(R.id.pain_length_mid)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.painView.findViewById(R.id.pain_length_all)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        // The values are dropped and only the key set is stored, in HashMap order. Writing before
        // rebuildRows lets the rebuild see the change.
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

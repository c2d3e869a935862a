/*
 * Handles a click on one option of a SymptomPopupManager popup. It sets one key of a three-key
 * family in the host's PERIOD_SYM record and removes the other two. It then colours the matching
 * button in painView red and three other buttons in the normal font colour. The keys are joined
 * with "||" and stored before the popup closes and the host rows are rebuilt.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

final class PainModerateListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    PainModerateListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        // Other keys in the record, including those outside this family, are carried over
        // unchanged.
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        temp.put("痛经中度", "1");
        temp.remove("痛经轻度");
        temp.remove("痛经重度");
        ((Button) this.owner.painView.findViewById(R.id.pain_length_mid)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color_red));
        ((Button) this.owner.painView.findViewById(R.id.pain_length_light)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.painView.findViewById(R.id.pain_length_all)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        ((Button) this.owner.painView.findViewById(R.id.pain_length_danger)).setTextColor(this.owner.owner.getResources().getColor(R.color.main_font_color));
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

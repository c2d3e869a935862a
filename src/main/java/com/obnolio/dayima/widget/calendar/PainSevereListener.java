package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

/**
 * Click handler for the severe pain button. After it runs, only this pain key of the group remains
 * in the PERIOD_SYM record.
 */
final class PainSevereListener implements View.OnClickListener {
    final SymptomPopupManager owner;

    PainSevereListener(SymptomPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public final void onClick(View view) {
        // Other symptoms in the shared record must survive, so the whole record is parsed rather
        // than overwritten.
        SymEvent symEvent = new SymEvent(owner.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        temp.put("痛经重度", "1");
        temp.remove("痛经中度");
        // Dropping the other two levels keeps a single pain level per record.
        temp.remove("痛经轻度");
        ((Button) this.owner.painView.findViewById(R.id.btn_level_three)).setTextColor(this.owner.owner.getResources().getColor(R.color.text_dark));
        ((Button) this.owner.painView.findViewById(R.id.btn_level_one)).setTextColor(this.owner.owner.getResources().getColor(R.color.text_black));
        ((Button) this.owner.painView.findViewById(R.id.btn_level_two)).setTextColor(this.owner.owner.getResources().getColor(R.color.text_black));
        ((Button) this.owner.painView.findViewById(R.id.btn_level_clear)).setTextColor(this.owner.owner.getResources().getColor(R.color.text_black));
        // Only the keys are joined back, so map values never reach the stored string.
        owner.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.dismissPopup();
        owner.owner.rebuildRows();
    }
}

/*
 * Handles the happy_length_sgood option of the mood popup. It makes "心情较好" the only one left of
 * the six mood keys listed, and keeps every other key of the PERIOD_SYM entry. It writes the keys
 * back joined with "||", then closes the popup and rebuilds the rows.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;

import java.util.HashMap;

final class MoodGoodListener implements View.OnClickListener {
	final SymptomPopupManager holder;
	MoodGoodListener(SymptomPopupManager holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {

        HashMap<String, String> symRecords;
        symRecords = new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        symRecords.put("心情较好", "1");
        symRecords.remove("心情很差");
        symRecords.remove("心情较差");
        symRecords.remove("心情一般");
        symRecords.remove("心情很好");
        symRecords.remove("无");

        // Unlike the other mood handlers, this one also marks its own option with the happy_c
        // background. It clears the backgrounds of the other five options, where resource 0 means
        // no background. The mood view is reused, so this marking persists into later shows.
        holder.moodView.findViewById(R.id.happy_length_sgood).setBackgroundResource(R.drawable.happy_c);
        holder.moodView.findViewById(R.id.happy_length_bad).setBackgroundResource(0);
        holder.moodView.findViewById(R.id.happy_length_common).setBackgroundResource(0);
        holder.moodView.findViewById(R.id.happy_length_sbad).setBackgroundResource(0);
        holder.moodView.findViewById(R.id.happy_length_good).setBackgroundResource(0);
        holder.moodView.findViewById(R.id.happy_length_all).setBackgroundResource(0);

        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));


        holder.dismissPopup();
        holder.owner.rebuildRows();
    }
}

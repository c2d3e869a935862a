/*
 * Text-only row that shows one mood level from the symptom record and keeps the matching tag in
 * titleKey and titleValue.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

final class MoodItem extends SymptomRow {
    final Addevent addevent;

    MoodItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
        showTextOnly();
        rowLayout.setOnClickListener(new MemoClickListener(this));
    }

    @Override
    public final void onRefresh() {
        String moodstr = this.addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        String title = AppUtils.getStringById(R.string.addevent_unknown);
        // If a record exists but holds no mood phrase, the title stays unknown and mood stays
        // empty.
        String mood = "";
        if (moodstr != null) {
        	// The levels are tested from "心情很差" to "心情很好", and the first substring hit wins. A
        	// record carrying two mood tags therefore shows whichever comes earlier in this chain.
        	if(moodstr.contains("心情很差")){
        		title = AppUtils.getStringById(R.string.mood_very_bad);
        		mood = "心情很差";
        	}else if(moodstr.contains("心情较差")){
        		title = AppUtils.getStringById(R.string.mood_bad);
        		mood = "心情较差";
        	}else if(moodstr.contains("心情一般")){
        		title = AppUtils.getStringById(R.string.mood_normal);
        		mood = "心情一般";
        	}else if(moodstr.contains("心情较好")){
        		title = AppUtils.getStringById(R.string.mood_good);
        		mood = "心情较好";
        	}else if(moodstr.contains("心情很好")){
        		title = AppUtils.getStringById(R.string.mood_very_good);
        		mood = "心情很好";
        	}
        } else {
        	mood = "";
        }
        setTitle(title);
        // titleKey is set only while it is still null, so it can hold an empty string from the
        // first refresh. titleValue is updated on every refresh.
        this.titleKey = this.titleKey == null ? mood : this.titleKey;
        this.titleValue = mood;
    }
}

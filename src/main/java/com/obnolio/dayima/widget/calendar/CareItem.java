/*
 * Text-only row that sums up the day's symptom tags as icons. onRefresh parses the symptom record,
 * keeps the tags that SymptomHelper knows, and shows their icons joined by spaces, or the unknown
 * string when none match.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

final class CareItem extends SymptomRow{
    final Addevent addevent;

    CareItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
    	showTextOnly();
    	rowLayout.setOnClickListener(new CareClickListener(this));
    }
    
	@Override
	public final void onRefresh() {
		String symptomStr = addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
		HashMap<String, String> symMap = new SymEvent(symptomStr).getSymRecords();
		ArrayList<String> showList = new ArrayList<String>();
		ArrayList<String> realList = SymptomHelper.getSymptomTags();
		// The icon order follows HashMap iteration, not the order in the stored record.
		for(String tag : symMap.keySet()){
			if(realList.contains(tag)){
				showList.add(SymptomHelper.getSymptomIcon(tag));
			}
		}
		String str = AppUtils.joinArray(showList.toArray(), " ");
		// titleKey keeps the first summary seen, while titleValue tracks the latest one, so the
		// two differ once the tags change.
		titleKey = titleKey == null ? str : titleKey;
		titleValue = str;
		
		if(str != null && str.length()>0){
			setTitle(str);
		}else{
			setTitle(AppUtils.getStringById(R.string.addevent_unknown));
		}
	}
}

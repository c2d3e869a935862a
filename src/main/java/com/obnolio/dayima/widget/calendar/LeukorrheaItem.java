/*
 * Text-only row that lists the leucorrhea tags found in the day's symptom record as localized
 * words joined by spaces, and opens LeukorrheaClickListener's dialog when tapped.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

final class LeukorrheaItem extends SymptomRow{
    final Addevent addevent;

    LeukorrheaItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;

    }

    @Override
    public final void onInit() {
    	showTextOnly();
        rowLayout.setOnClickListener(new LeukorrheaClickListener(this));
    }

    @Override
    public final void onRefresh() {
        String leucorrheaStr = this.addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        // The outer check needs only "白带" somewhere in the record; each of the nine tags is then
        // tested on its own. The output order is fixed by these checks, not by the record. For
        // example, a record holding "白带血色||白带异味" shows the smell string first and the red string
        // last. A record with "白带" but none of the nine tags passes an empty array to joinArray.
        if (leucorrheaStr != null && leucorrheaStr.contains("白带")) {
            ArrayList<String> outArr = new ArrayList<String>();
            if (leucorrheaStr.contains("白带异味")) {
                outArr.add(AppUtils.getStringById(R.string.leucorrhea_smell));
            }
            if (leucorrheaStr.contains("白带发黄")) {
            	outArr.add(AppUtils.getStringById(R.string.symptoms_yellow_gold));
            }
            if (leucorrheaStr.contains("白带发白")) {
            	outArr.add(AppUtils.getStringById(R.string.leucorrhea_white));
            }
            if (leucorrheaStr.contains("白带粘稠")) {
            	outArr.add(AppUtils.getStringById(R.string.leucorrhea_viscous));
            }
            if (leucorrheaStr.contains("白带渣状")) {
            	outArr.add(AppUtils.getStringById(R.string.leucorrhea_clear));
            }
            if (leucorrheaStr.contains("白带块状")) {
            	outArr.add(AppUtils.getStringById(R.string.leucorrhea_mass));
            }
            if (leucorrheaStr.contains("白带量多")) {
            	outArr.add(AppUtils.getStringById(R.string.symptoms_more));
            }
            if (leucorrheaStr.contains("白带泡沫")) {
            	outArr.add(AppUtils.getStringById(R.string.leucorrhea_white_bubble));
            }
            if (leucorrheaStr.contains("白带血色")) {
            	outArr.add(AppUtils.getStringById(R.string.symptoms_red_gold));
            }
            setTitle(AppUtils.joinArray(outArr.toArray(), " "));
        } else {
            setTitle(AppUtils.getStringById(R.string.addevent_unknown));
        }
    }
}

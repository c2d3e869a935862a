/*
 * Settings row for blood color inside the Addevent editor: it shows text only, opens the
 * blood-color dialog on tap, and on each refresh turns the period-symptom record into a localized
 * title plus the matched level string kept in titleKey and titleValue.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

/**
 * 血色
 * 
 */
final class BloodColorItem extends SymptomRow{
    final Addevent addevent;
    
    BloodColorItem(Addevent addevent, Context context, EventType key) {
        super(addevent, context, key);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
        showTextOnly();
		//设置点击事件
		rowLayout.setOnClickListener(new BloodColorClickListener(this));
    }
    
    @Override
    public final void onRefresh() {
        String got = addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        if(got!=null){
            
            String label = AppUtils.getStringById(R.string.bbs_record_normal_1);
            String level = "";
            // The first matching level wins; with no match the title falls back to
            // bbs_record_normal_1 and level stays empty.
            if(got.contains("血色很浅")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodcolor_1);
                level = "血色很浅";
            }else if(got.contains("血色较浅")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodcolor_2);
                level = "血色较浅";
            }else if(got.contains("血色正常")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodcolor_3);
                level = "血色正常";
            }else if(got.contains("血色较深")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodcolor_4);
                level = "血色较深";
            }else if(got.contains("血色很深")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodcolor_5);
                level = "血色很深";
            }
            this.setTitle(label);
            // titleKey is set only on the first refresh and then kept, while titleValue follows
            // each refresh: a first record with "血色较深" sets both to it, and a later "血色正常" changes
            // only titleValue.
            this.titleKey = (this.titleKey==null?level:this.titleKey);
            this.titleValue = level;
        }else{
            this.setTitle(AppUtils.getStringById(R.string.bbs_record_normal_1));
            this.titleKey = (this.titleKey==null?"":this.titleKey);
            this.titleValue = "";
        }
    }
}

/*
 * Settings row for blood volume in the Addevent editor: text only, a tap opens the symptom popup,
 * and each refresh maps the period-symptom record to a localized title and the matched level kept
 * in titleKey and titleValue.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

/**
 * 血量
 * 
 */
final class BloodVolumeItem extends SymptomRow{
    final Addevent addevent;
    
    BloodVolumeItem(Addevent addevent, Context context, EventType key) {
        super(addevent, context, key);
        this.addevent = addevent;
    }
    
    @Override
    public final void onInit() {
        showTextOnly();
		//设置点击事件
		rowLayout.setOnClickListener(new BloodVolumeClickListener(this));
    }

    
    @Override
    public final void onRefresh() {
        String got = addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        // Unlike the blood-color row, a non-null record without "血量" takes the same path as a null
        // one: default title and empty titleValue.
        if(got!=null&&got.contains("血量")){
            
            String label = AppUtils.getStringById(R.string.bbs_record_normal_1);
            String level = "血量很多";
            // Levels are tested in fixed order and the first one found wins; their labels use
            // bloodvolume_2 to bloodvolume_6.
            if(got.contains("血量很少")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodvolume_2);
                level = "血量很少";
            }else if(got.contains("血量较少")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodvolume_3);
                level = "血量较少";
            }else if(got.contains("血量平均")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodvolume_4);
                level = "血量平均";
            }else if(got.contains("血量较多")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodvolume_5);
                level = "血量较多";
            }else if(got.contains("血量很多")){
                label = AppUtils.getStringById(R.string.bbs_record_bloodvolume_6);
                level = "血量很多";
            }
            this.setTitle(label);
            // titleKey keeps the level seen on the first refresh; titleValue is replaced every
            // time.
            this.titleKey = (this.titleKey==null?level:this.titleKey);
            this.titleValue = level;
        }else{
            this.setTitle(AppUtils.getStringById(R.string.bbs_record_normal_1));
            this.titleKey = (this.titleKey==null?"":this.titleKey);
            this.titleValue = "";
        }
    }
}

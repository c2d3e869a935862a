/*
 * Settings row for menstrual blood state in the Addevent editor: unlike the rows that take the
 * first matching level, it lists every state found in the period-symptom record, so its title can
 * name several states at once. A tap is handled by BloodStateClickListener.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 月经症状
 *          
 */
final class MenstruationSymptomItem extends SymptomRow{
    final Addevent addevent;
    
    MenstruationSymptomItem(Addevent addevent, Context context, EventType key) {
        super(addevent, context, key);
        this.addevent = addevent;
    }
    
    @Override
    public final void onInit() {
        showTextOnly();
        //设置点击事件
        rowLayout.setOnClickListener(new BloodStateClickListener(this));
    }

    
    @Override
    public final void onRefresh() {
        String got = addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        if(got!=null){
            // Without "经血", or with a null record, the title is bbs_record_normal_1; this row
            // never touches titleKey or titleValue.
            if(got.contains("经血")){
                List<String> lis = new ArrayList<String>();
                
                // Each state is tested independently and added in this fixed order, so a record
                // with "经血成块" and "经血异味" yields bloodstate_2 then bloodstate_4.
                if(got.contains("经血正常")){
                    lis.add(AppUtils.getStringById(R.string.bbs_record_bloodstate_1));
                }
                if(got.contains("经血异味")){
                    lis.add(AppUtils.getStringById(R.string.bbs_record_bloodstate_2));
                }
                if(got.contains("经血渣状")){
                    lis.add(AppUtils.getStringById(R.string.bbs_record_bloodstate_3));
                }
                if(got.contains("经血成块")){
                    lis.add(AppUtils.getStringById(R.string.bbs_record_bloodstate_4));
                }
                // Labels are joined with a single space; an empty list falls back to
                // bbs_record_normal_1.
                setTitle((lis.size()==0?AppUtils.getStringById(R.string.bbs_record_normal_1):AppUtils.joinArray(lis.toArray()," ")));
            }else{
                setTitle(AppUtils.getStringById(R.string.bbs_record_normal_1));
            }
        }else{
            setTitle(AppUtils.getStringById(R.string.bbs_record_normal_1));
        }
    }
}

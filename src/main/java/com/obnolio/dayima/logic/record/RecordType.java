/*
 * Lists the record categories a user can log, each with a numeric id, a localized title and hint,
 * and the view class that renders it. NULL and ALL are placeholders with empty text and no view
 * class. Titles and hints are looked up through AppUtils.getStringById when the enum class is
 * first initialized, so string resources must be reachable before any constant is touched.
 */
package com.obnolio.dayima.logic.record;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.selfcenter.BloodView;
import com.obnolio.dayima.view.selfcenter.BowelView;
import com.obnolio.dayima.view.selfcenter.IntercourseView;
import com.obnolio.dayima.view.selfcenter.MoodView;
import com.obnolio.dayima.view.selfcenter.PeriodView;
import com.obnolio.dayima.view.selfcenter.SleepTimeView;
import com.obnolio.dayima.view.selfcenter.SportView;
import com.obnolio.dayima.view.selfcenter.SymView;
import com.obnolio.dayima.view.selfcenter.TempView;
import com.obnolio.dayima.view.selfcenter.WeightView;

public enum RecordType {

    /**
     * 空类型
     */
    NULL(-2,"","",null),
    /**
     * 抽象出的一个所有类型
     */
    ALL(-1,"","",null),
    /**
     * 经期 周期
     */
    CYCLE_AND_PERIOD(2,AppUtils.getStringById(R.string.period_text) , AppUtils.getStringById(R.string.period_hint),PeriodView.class),
    /**
     * 生病
     */
    SYMPTOM(3,AppUtils.getStringById(R.string.event_type_ill),AppUtils.getStringById(R.string.event_type_level_select),SymView.class),
    /**
     * 出血量
     */
    BLOOD_VOLUME(8,AppUtils.getStringById(R.string.blood_text),AppUtils.getStringById(R.string.period_hint),BloodView.class),
    /**
     * 体温
     */
    TEMPERATURE(0,AppUtils.getStringById(R.string.record_type_item_shenti),AppUtils.getStringById(R.string.event_type_level_select),TempView.class),
    /**
     * 体重
     */
    WEIGHT(1,AppUtils.getStringById(R.string.record_type_item_tiwei),AppUtils.getStringById(R.string.event_type_level_select),WeightView.class),
    /**
     * 情绪
     */
    MOOD(4,AppUtils.getStringById(R.string.event_type_mood),AppUtils.getStringById(R.string.event_type_level_select),MoodView.class),
    /**
     * 大便
     */
    DEFECATION(5,AppUtils.getStringById(R.string.event_type_bowel),AppUtils.getStringById(R.string.event_type_level_select),BowelView.class),
    /**
     * 睡眠
     */
    SLEEP_TIME(7,AppUtils.getStringById(R.string.record_type_item_sleep),AppUtils.getStringById(R.string.event_type_level_select),SleepTimeView.class),
    /**
     * 运动
     */
    MOVEMENT(6,AppUtils.getStringById(R.string.event_type_sport),AppUtils.getStringById(R.string.event_type_level_select),SportView.class),
    /**
     * 性生活
     */
    INTERCOURSE(9,AppUtils.getStringById(R.string.text_sex),AppUtils.getStringById(R.string.event_type_level_select),IntercourseView.class);
	    /**
	     * Ids do not follow declaration order (TEMPERATURE is 0, CYCLE_AND_PERIOD is 2, NULL is
	     * -2), so ordinal() is not the same as id.
	     */
	    int id;
	    String title;
	    String hint;//副标题
	    Class<?> viewClass;
	    /**
	     * One flag per constant, shared by every user of that constant in the process; markUsed
	     * sets it and nothing here clears it.
	     */
	    boolean used = false;
	    RecordType(int _id,String _title ,String _hint,Class<?> _cls){
		id=_id;
		title=_title;
		hint=_hint;
		viewClass = _cls;
	    };
	    
	    public final void markUsed(){
		used = true;
	    }
	    
	    /**
	     * Returns null for NULL and ALL, so there is no view class to create for those two.
	     */
	    public final Class<?> getViewClass(){
		return viewClass;
	    }
	    
}

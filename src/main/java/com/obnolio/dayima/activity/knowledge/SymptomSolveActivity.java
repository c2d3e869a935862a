/*
 * A screen listing advice items for symptoms and related tips. The intent's flag chooses one of
 * two label-to-text tables, and the labels in symptom_today_list that match a key are turned into
 * text pairs. Tip pairs come from SymptomSummary for recent period ranges, and each one is
 * reported to analytics. The final order in todayItems is up to six symptom pairs, then at most
 * one tip pair, then everything else shuffled. If the intent is null, the activity finishes
 * without building a list.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.symptom.SymptomSummary;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SymptomSolveActivity extends Main{
	
	private SymptomSolveAdapter adapter;
	private ListView symptomList;
	/**
	 * Replaced in onCreate by the map returned from SymptomSummary. The keys are reported as
	 * whisper_id.
	 */
	private HashMap<Integer, Pair<String,String>> whisperMap = new HashMap<Integer, Pair<String,String>>();
	/**
	 * The list in display order, filled once in onCreate before the adapter is notified.
	 */
	ArrayList<Pair<String,String>> todayItems = new ArrayList<Pair<String,String>>();
	private ArrayList<Pair<String,String>> symptomItems = new ArrayList<Pair<String,String>>();
	/**
	 * Read from the is_period extra, which defaults to false, and passed to SymptomSummary.
	 */
	boolean isPeriod = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.title_symptom_solve));
		Intent intent = getIntent();
		if(intent != null) {
			
			adapter = new SymptomSolveAdapter(this);
			symptomList = (ListView) findViewById(R.id.symptomlist);
			symptomList.setAdapter(adapter);
			// -1 when the extra is missing. That falls to the default case, so no symptom pairs
			// are added.
			int index = intent.getIntExtra("symptom_flag", -1);
			String[] symptoms;
			
			symptoms = intent.getStringArrayExtra("symptom_today_list");
			if(symptoms != null) {
				// Labels are matched by exact string equality against the map keys. Unmatched
				// labels are skipped, and a label repeated in the extra adds its pair again.
				switch (index) {
				// Flag 0 uses the _drop variants of the texts and has 13 keys, including two
				// labels that flag 1 does not have.
				case 0:
				{
					HashMap<String, Pair<String, String>> map = new HashMap<String, Pair<String, String>>();
					map.put("头痛", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_heard_ache_drop), AppUtils.getStringById(R.string.health_period_usual_heard_ache_drop)));
					map.put("身体酸痛", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_body_ache_drop), AppUtils.getStringById(R.string.health_period_usual_body_ache_drop)));
					map.put("腹泻", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_diarrhea_drop), AppUtils.getStringById(R.string.health_period_usual_diarrhea_drop)));
					map.put("眩晕", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_getsleep_drop), AppUtils.getStringById(R.string.health_period_usual_getsleep_drop)));
					map.put("乳房胀痛", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_swollenBreasts_drop), AppUtils.getStringById(R.string.health_period_usual_swollenBreasts_drop)));
					map.put("粉刺", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_acne_drop), AppUtils.getStringById(R.string.health_period_usual_acne_drop)));
					map.put("便秘", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_constipation_drop), AppUtils.getStringById(R.string.health_period_usual_constipation_drop)));
					map.put("食欲不佳", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_poorappetite_drop), AppUtils.getStringById(R.string.health_period_usual_poorappetite_drop)));
					map.put("失眠", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_shortsleep_drop), AppUtils.getStringById(R.string.health_period_usual_shortsleep_drop)));
					map.put("发热", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_fever_drop), AppUtils.getStringById(R.string.health_period_usual_fever_drop)));
					map.put("贪冷饮", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_drinkcooldrink_drop), AppUtils.getStringById(R.string.health_period_usual_drinkcooldrink_drop)));
					map.put("腰酸", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_soft_back_legs_drop), AppUtils.getStringById(R.string.health_period_usual_soft_back_legs_drop)));
					map.put("呕吐", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_my_period_paroxysmal_vomit_drop), AppUtils.getStringById(R.string.health_period_usual_my_period_paroxysmal_vomit_drop)));
					for (String tmp : symptoms) {
						if(map.containsKey(tmp)) {
							symptomItems.add(map.get(tmp));
						}
					}
					break;
				}
				// Flag 1 has 11 keys and uses the texts without the _drop suffix. Its back-ache
				// entry uses differently named resources.
				case 1:
				{
					HashMap<String, Pair<String, String>> map = new HashMap<String, Pair<String, String>>();
					map.put("头痛", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_heard_ache), AppUtils.getStringById(R.string.health_period_usual_heard_ache)));
					map.put("身体酸痛", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_body_ache), AppUtils.getStringById(R.string.health_period_usual_body_ache)));
					map.put("腹泻", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_diarrhea), AppUtils.getStringById(R.string.health_period_usual_diarrhea)));
					map.put("眩晕", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_getsleep), AppUtils.getStringById(R.string.health_period_usual_getsleep)));
					map.put("乳房胀痛", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_swollenBreasts), AppUtils.getStringById(R.string.health_period_usual_swollenBreasts)));
					map.put("粉刺", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_acne), AppUtils.getStringById(R.string.health_period_usual_acne)));
					map.put("便秘", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_constipation), AppUtils.getStringById(R.string.health_period_usual_constipation)));
					map.put("食欲不佳", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_poorappetite), AppUtils.getStringById(R.string.health_period_usual_poorappetite)));
					map.put("失眠", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_shortsleep), AppUtils.getStringById(R.string.health_period_usual_shortsleep)));
					map.put("贪冷饮", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_drinkcooldrink), AppUtils.getStringById(R.string.health_period_usual_drinkcooldrink)));
					map.put("腰酸", new Pair<String, String>(AppUtils.getStringById(R.string.health_period_unwell_my_period_back_ache), AppUtils.getStringById(R.string.health_period_usual_my_period_back_ache)));
					for (String tmp : symptoms) {
						if(map.containsKey(tmp)) {
							symptomItems.add(map.get(tmp));
						}
					}
					break;
				}
				default:
					break;
				}
			}
			long dateline = CalendarLogic20.getTodayDateline();
			// Asks for period ranges between dateline - 20000 and today's dateline. Both bounds
			// are in CalendarLogic20's dateline units.
			ArrayList<Pair<Long,Long>> range = CalendarLogic20.getPeriodRangesWithPregnancy(dateline-20000, dateline);
			isPeriod = intent.getBooleanExtra("is_period", false);
			whisperMap = SymptomSummary.getSymptoms(isPeriod, range);
			ArrayList<Pair<String,String>> other = new ArrayList<Pair<String,String>>();
			int pos1 = 0;//今日标注处理
			// Example: 8 matched symptoms give 6 entries in todayItems and 2 in other.
			for(int i = 0; i < symptomItems.size(); i++) {
				if(i < 6)
					todayItems.add(symptomItems.get(i));
				else
					other.add(symptomItems.get(i));
			}
			// HashMap iteration order is unspecified, so which tip goes into the fixed slot
			// depends on the map. The pos1 flag lets only the first entry visited take that slot.
			for(Map.Entry<Integer, Pair<String,String>> entry:whisperMap.entrySet()) {
				if(pos1 == 0) {
					todayItems.add(entry.getValue());
					pos1 = 1;
				} else {
					other.add(entry.getValue());
				}
				//数据报告
				HashMap<String,String> params = new HashMap<String, String>();
				// Every tip entry is reported, whether it lands in the fixed slot or in the
				// shuffled group.
				params.put("whisper_id", "" + entry.getKey());
				EventReporter.reportEventWithParams(AnalyticsEvent.KNOWS_WHISPER_LIST, this, params);
				
			}
			// Continuing the example with 3 tips: todayItems holds 6 symptoms and 1 tip, then the
			// remaining 2 symptoms and 2 tips are appended in random order, for 11 items in total.
			Collections.shuffle(other);
			todayItems.addAll(other);
			// The list is notified once, after todayItems is complete. The return skips the finish
			// below.
			adapter.notifyDataSetChanged();
			return;
			
		}
		// Reached only when getIntent returned null.
		finish();
	}
	
}

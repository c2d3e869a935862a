/*
 * Shows a list of label and text rows for the cycle stage passed in the "flag" extra, and lets the
 * user share an image of that list. onCreate sets up the back and share buttons, reads the stage,
 * and builds items from string resources. fillItems then inflates one row per entry into
 * container. The share button starts FactorDetailShareListener, whose task reads container,
 * sharePath and shareText from this activity. Opening the screen with a "widget_provider_tag" of 3
 * also records a widget analytics event.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FactorDetailActivity extends Main {
    public LayoutInflater inflater = null;
    public LinearLayout container = null;
    /**
     * Stage code read from the "flag" extra, 0 when the extra is absent; FactorView sends its
     * static factorLevel, which computeFactor sets to a value from 0 to 8.
     */
    public int factorType;
    /**
     * Each map holds exactly one entry, whose key is the row label and whose value is the row
     * text; fillItems relies on that one-entry shape.
     */
    ArrayList<Map<String, String>> items = null;
    /**
     * Empty until the first share; FactorShareTask then stores the built image path here, so later
     * shares reuse it instead of rendering again.
     */
    String sharePath = "";
    /**
     * Assigned once in the static block at the end of the class, when the class is first loaded,
     * so the string lookup happens before any instance exists.
     */
    static final String shareText;

    /**
     * The array is sized by items.size(), and index advances once per map entry. Because every map
     * has one entry, index always equals i, and each slot is filled before the second loop adds
     * it. For stage 3 there are two maps, so two rows are added in list order. An empty items list
     * gives a zero-length array and adds nothing.
     */
    private void fillItems() {
        LinearLayout[] views = new LinearLayout[items.size()];
        Map<String, String> item = new HashMap<String, String>();

        int start_Index = 0;
        int end_Index = views.length;
        // views are indexed per entry, each item holds one key/value
        int index = 0;
        for (int i = start_Index; i < end_Index; i++) {
            item = items.get(index);
            for (Map.Entry<String, String> e : item.entrySet()) {
                views[index] = (LinearLayout) inflater.inflate(
                        R.layout.factor_detail_item, null);
                ((TextView) views[index].findViewById(R.id.tab))
                        .setText(e.getKey());
                ((TextView) views[index].findViewById(R.id.text)).setText(e
                        .getValue());
                index++;
            }
        }
        for (int i = start_Index; i < end_Index; i++) {
            container.addView(views[i]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(AppUtils.getStringById(R.string.main_factor_title));

        // When the main page already exists, the standard left button is used; otherwise a visible
        // back button finishes this screen and opens MainPageActivity.
        if(MainPageActivity.isActivityCreated()){
			showLeftButton();
		}else{
			findViewById(R.id.topMenuBackBtn).setVisibility(View.VISIBLE);
			findViewById(R.id.topMenuBackBtn).setOnClickListener(new FactorDetailBackListener(this));
		}
        
        // inflater and container must be set before fillItems runs, since it uses both.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        container = (LinearLayout) findViewById(R.id.detail_list);

        // 排卵期携带参数
        factorType = getIntent().getIntExtra("flag", 0);

        findViewById(R.id.topMenuShareBtn).setVisibility(View.VISIBLE);
        findViewById(R.id.topMenuShareBtn).setOnClickListener(new FactorDetailShareListener(this));
        
        // Each case adds its maps at positions 0, 1, 2… in order, so every add appends. Some
        // stages reuse another stage's resource pair: stage 2 reuses pair 1 and stage 5 reuses
        // pair 3.
        items = new ArrayList<Map<String, String>>();
        Map<String, String> item = new HashMap<String, String>();
        switch (factorType) {
        case 0:
            // 0-无数据，阶段未知
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_0),
                    AppUtils.getStringById(R.string.main_factor_advice_0));
            items.add(0, item);
            item = new HashMap<String, String>();// Very important,new
                                                 // HashMap() for 2nd key/value
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_1),
                    AppUtils.getStringById(R.string.main_factor_advice_1));
            items.add(1, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_2),
                    AppUtils.getStringById(R.string.main_factor_advice_2));
            items.add(2, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_3),
                    AppUtils.getStringById(R.string.main_factor_advice_3));
            items.add(3, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_4),
                    AppUtils.getStringById(R.string.main_factor_advice_4));
            items.add(4, item);
            break;
        case 1:
            // 1-安全期
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_5),
                    AppUtils.getStringById(R.string.main_factor_advice_5));
            items.add(0, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_6),
                    AppUtils.getStringById(R.string.main_factor_advice_6));
            items.add(1, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_7),
                    AppUtils.getStringById(R.string.main_factor_advice_7));
            items.add(2, item);
            break;
        case 2:
            // 2-排卵前
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_10),
                    AppUtils.getStringById(R.string.main_factor_advice_10));
            items.add(0, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_11),
                    AppUtils.getStringById(R.string.main_factor_advice_11));
            items.add(1, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_1),
                    AppUtils.getStringById(R.string.main_factor_advice_1));
            items.add(2, item);
            break;
        case 3:
            // 3-易孕期
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_12),
                    AppUtils.getStringById(R.string.main_factor_advice_12));
            items.add(0, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_13),
                    AppUtils.getStringById(R.string.main_factor_advice_13));
            items.add(1, item);
            break;
        case 4:
            // 4-容易怀孕
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_14),
                    AppUtils.getStringById(R.string.main_factor_advice_14));
            items.add(0, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_15),
                    AppUtils.getStringById(R.string.main_factor_advice_15));
            items.add(1, item);
            break;
        case 5:
            // 5-可能排卵
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_16),
                    AppUtils.getStringById(R.string.main_factor_advice_16));
            items.add(0, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_3),
                    AppUtils.getStringById(R.string.main_factor_advice_3));
            items.add(1, item);
            break;
        case 6:
            // 6-很可能排卵,避孕期
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_17),
                    AppUtils.getStringById(R.string.main_factor_advice_17));
            items.add(0, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_18),
                    AppUtils.getStringById(R.string.main_factor_advice_18));
            items.add(1, item);
            break;
        case 7:
            // 7-很可能没排卵，安全期
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_19),
                    AppUtils.getStringById(R.string.main_factor_advice_19));
            items.add(0, item);
            break;
        case 8:
            // 8-例假期
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_20),
                    AppUtils.getStringById(R.string.main_factor_advice_20));
            items.add(0, item);
            item = new HashMap<String, String>();
            item.put(AppUtils.getStringById(R.string.main_factor_discribe_21),
                    AppUtils.getStringById(R.string.main_factor_advice_21));
            items.add(1, item);
            break;
        // An unknown stage leaves items empty, so the page shows no rows.
        default:
            break;
        }
        fillItems();
	        
        Intent intent = getIntent();
        if(intent != null){
	        // The tag defaults to -1; only 3 leads to tracking, and any other value does nothing.
	        switch(intent.getIntExtra("widget_provider_tag", -1)){
		        case 3:
		    	Analytics.track(AnalyticsEvent.WIDGET_FACTOR_FACTOR);
		        EventReporter.reportEvent(AnalyticsEvent.WIDGET_FACTOR_FACTOR, this);
		    	break;
		    	default:
		    }
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    static {
        // Reads the share caption from resources, so AppUtils must be able to resolve strings by
        // the time the class loads.
        shareText =  AppUtils.getStringById(R.string.main_factor_share_text);
    }
    
}

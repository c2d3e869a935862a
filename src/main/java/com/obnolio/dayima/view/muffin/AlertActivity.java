/*
 * Shows a reward summary built from a JSON string passed in the "jsonData" intent extra. Parsing
 * fills three sections, for new "newmuffin" titles, a "newlv" level-up and a "newcredit" count,
 * and the layout of any section whose key is absent is set to GONE. JSON errors are only printed,
 * so the affected texts keep their layout defaults. After that, click listeners are attached to
 * the arrow and to the muffin button.
 */
package com.obnolio.dayima.view.muffin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertActivity extends Main {

	/**
	 * 填充提醒页面中的内容
	 */
	private void fillAlertViews(JSONObject json) {
		RelativeLayout newMuffinLayout = (RelativeLayout) findViewById(R.id.rl_new_muffin);
		RelativeLayout newLvLayout = (RelativeLayout) findViewById(R.id.rl_new_lv);
		RelativeLayout newCreditLayout = (RelativeLayout) findViewById(R.id.rl_new_credit);
		
		if(json.has("newmuffin")){
			newMuffinLayout.setVisibility(View.VISIBLE);
			try {
				// Reading the value with getString and parsing it again accepts either a nested
				// array or an array encoded as a string.
				JSONArray ary = new JSONArray(json.getString("newmuffin"));
				StringBuilder sb = new StringBuilder();
				int totalCnt = ary.length();
				for(int i=0; i<totalCnt; i++){
					final JSONObject obj = ary.getJSONObject(i);
					sb.append("【");
					sb.append(obj.getString("title"));
					sb.append("】、");
				}
				// With the titles "A" and "B", the builder holds "【A】、【B】、" and the substring
				// drops the trailing "、". An empty array leaves both texts unchanged even though
				// the section stays visible.
				if(sb.length()>0){
					((TextView) findViewById(R.id.alert_cnt)).setText(AppUtils.concatAll(AppUtils.getStringById(R.string.alert_tips), "+", totalCnt));
					((TextView) findViewById(R.id.alert_1)).setText(AppUtils.concatAll(AppUtils.getStringById(R.string.alert_tip_1), sb.substring(0, sb.length()-1), AppUtils.getStringById(R.string.alert_tip_2)));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			newMuffinLayout.setVisibility(View.GONE);
		}
		
		if(json.has("newlv")){
			newLvLayout.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.alert_lv_title)).setText(AppUtils.concatAll(AppUtils.getStringById(R.string.alert_lv), "+1"));
			((TextView) findViewById(R.id.alert_lv)).setText(AppUtils.getStringById(R.string.alert_lv_tip));
		}else{
			newLvLayout.setVisibility(View.GONE);
		}
		
		if(json.has("newcredit")){
			newCreditLayout.setVisibility(View.VISIBLE);
			try {
				// The layout is already visible at this point, so a non-integer value leaves it
				// shown with its default texts.
				int totalCnt = json.getInt("newcredit");
				((TextView) findViewById(R.id.alert_credit_title)).setText(AppUtils.concatAll("积分", "+", totalCnt));
				((TextView) findViewById(R.id.alert_credit)).setText(AppUtils.getStringById(R.string.alert_credit));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			newCreditLayout.setVisibility(View.GONE);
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


	@Override
	public void onCreate(Bundle savedInstanceState) {
		hideTitle();
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		// The listeners below are attached even when the extra is missing or fails to parse.
		if(intent.hasExtra("jsonData")){
			final String jsonData = intent.getStringExtra("jsonData");
			try {
				final JSONObject json = new JSONObject(jsonData);
				fillAlertViews(json);	
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		//点击箭头
		findViewById(R.id.alert_arrow).setOnClickListener(new ArrowClickListener(this));
		
		//点击 muffin 按钮
		findViewById(R.id.btn_activity_muffin).setOnClickListener(new MuffinButtonClickListener(this));
	}

}

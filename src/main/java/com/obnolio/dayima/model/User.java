/*
 * Static helpers for the current user. Identity values are read from Prefs, and a hint dialog lets
 * an anonymous user switch to an account. getKeywords collects symptom keywords from today's
 * period-symptom event row. Two fixed lists of sync tag names are also built here. getGroupId is
 * the only instance method.
 */
package com.obnolio.dayima.model;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.logic.account.OnlineHintDialog;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.logic.login.DismissOnSuccessTask;
import com.obnolio.dayima.model.event.Sym;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class User {
	
	/**
	 * Built on the first getter call and then shared by every caller.
	 */
	static ArrayList<String> mainSyncTags = null;
	static ArrayList<String> extraSyncTags = null;
	
	public int getGroupId(){
		return Prefs.getInt("user_group_id",0);
	}
	
	public static int getUid(){
		return Prefs.getInt("user_id");
	}
	
	public static String getUserNick(){
		return Prefs.getString("user_nick");
	}
	
	/**
	 * A user counts as anonymous when the stored nickname is empty.
	 */
	public static boolean isAnonymouse(){
		return Prefs.getString("user_nick").length()==0;
	}
	
	public static void checkUserInfoComplete(){
		checkUserInfoComplete(R.string.syn_user_message);
	}
	/**
	 * Shows nothing for a named user. The hint dialog is captured as final so the click listener
	 * can reach it; when the change-user dialog's callback reports success, the hint dialog is
	 * dismissed as well, and the parent callback's result is passed back unchanged.
	 */
	public static void checkUserInfoComplete(int stringId){
		if(User.isAnonymouse()){
			final OnlineHintDialog userRegDialogFinal = new OnlineHintDialog(Base.currentActivity());
			View contentView = userRegDialogFinal.getContentView();
			((TextView)contentView.findViewById(R.id.log_message)).setText(AppUtils.getStringById(stringId));
			contentView.findViewById(R.id.bottom_content).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.syn_user_button).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ChangeUserDialog dialog = new ChangeUserDialog(Base.currentActivity());
					dialog.setCallback(new DismissOnSuccessTask(dialog){
						@Override
						public boolean onSuccess(Object data, String showText) {
							boolean result = super.onSuccess(data, showText);
							userRegDialogFinal.dismiss();
							return result;
						}
						
					});
					dialog.show();
				}
			});
			userRegDialogFinal.show();
		}
	}
	
	/**
	 * Takes the first "events" row with today's dateline and the PERIOD_SYM event id. Its "data"
	 * column holds symptom ids joined by "||", and each id known to SymptomHelper adds its Sym
	 * keyword when that keyword is non-empty. No row or a query failure gives an empty set.
	 */
	public static Set<String> getKeywords(){
		Set<String> resultSet = new HashSet<String>();
		HashMap<String, String> result = null;
		PeriodDatabase db = null;
		DbQuery where = new DbQuery("dateline = ? and event = ?", new ArrayList<String>());
		where.second.add(String.valueOf(CalendarLogic20.getTodayDateline()));
		where.second.add(String.valueOf(EventType.PERIOD_SYM.getId()));
		try{
			db = new PeriodDatabase("events");
			result = db.queryFirst(where);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.close();
			}
		}
		if(result!=null){
			String[] symIds = result.get("data").split("\\|\\|");
			ArrayList<String> symptomTags = SymptomHelper.getSymptomTags();
			LinkedHashMap<String, Sym> symptomSyms = SymptomHelper.getSymptomSyms();
			StringBuilder sb = new StringBuilder();
			if(symIds!=null && symIds.length>0){
				for(String symId:symIds){
					if(symptomTags.contains(symId)){
						String str = symptomSyms.get(symId).keyword;
						if(str.length() >0){
							sb.append(str).append(",");
						}
					}
				}
			}
			if(sb.length() > 0){
				// Dropping the trailing comma and splitting again means a keyword that itself
				// contains commas adds several entries; the set removes duplicates, so keywords
				// "x,y" and "y" give {x, y}.
				String[] keywords = sb.substring(0, sb.length() - 1).split(",");
				for(String kw:keywords){
					resultSet.add(kw);
				}
			}
		}
		return resultSet;
	}
	
	/**
	 * Returns the same list instance on every call, so a change made by one caller is seen by
	 * later callers.
	 */
	public static  ArrayList<String> getMainSyncTags(){
		if(mainSyncTags == null){
			mainSyncTags = new ArrayList<String>();
			mainSyncTags.add("info_age");
			mainSyncTags.add("info_period");
			mainSyncTags.add("info_last_period");
			mainSyncTags.add("info_cycle");
			mainSyncTags.add("info_menarche");
			mainSyncTags.add("info_recent_symptom_user");
		}
		return mainSyncTags;
	}
	
	public static  ArrayList<String> getExtraSyncTags(){
		if(extraSyncTags == null){
			extraSyncTags = new ArrayList<String>();
			extraSyncTags.add("keywords");
			extraSyncTags.add("user_update_version");
			extraSyncTags.add("info_height");
			extraSyncTags.add("info_yuchan");
		}
		return extraSyncTags;
	}
	
}

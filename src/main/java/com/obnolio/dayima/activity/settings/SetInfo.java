/*
 * Collects the user's age, usual period length, cycle length and last period start, and checks
 * them against fixed ranges. When they pass, it writes them to Prefs and records the period start,
 * plus the end if it has already passed, as calendar events. It then refreshes the main page and
 * reminders and closes with RESULT_OK. The last-period date comes back from another screen through
 * onActivityResult and is kept in lastPeriodTime until saveInfo reads it. Pressing back does not
 * close the screen; it opens a SettingDialog instead.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.reminder.ReminderManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.more.SettingDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 完善资料
 */
public class SetInfo extends Main{
	
	/**
	 * This is the start of the last period in epoch seconds, as the second-based day arithmetic in
	 * saveInfo shows. It stays 0 until a date is returned.
	 */
	long lastPeriodTime = 0;
	
	boolean inputChanged = false;
	
	/**
	 * 校验输入的资料, 通过后保存并刷新
	 */
	static void saveInfo(SetInfo info) {
		// An empty or non-numeric field parses to 0, and the checks below then reject it.
		int age;
		try {
			age = AppUtils.parseIntOrDefault(((EditText) info.findViewById(R.id.settingEdit_setinfo_age)).getText().toString(), 0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		long cycle;
		try {
			cycle = AppUtils.parseIntOrDefault(((EditText) info.findViewById(R.id.settingEdit_setinfo_cycle)).getText().toString(), 0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		int periodDays;
		try {
			periodDays = AppUtils.parseIntOrDefault(((EditText) info.findViewById(R.id.settingEdit_setinfo_period)).getText().toString(), 0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		long period = periodDays;
		new CycleAnalyzer();
		
		// 只保留第一条错误信息
		String msg = "";
		boolean hasError = false;
		if (age <= 0) {
			msg = AppUtils.getStringById(R.string.other_176);
			hasError = true;
		} else if (age > 130) {
			msg = AppUtils.getStringById(R.string.other_177);
			hasError = true;
		}
		if (period == 0) {
			if (!hasError) {
				msg = AppUtils.getStringById(R.string.other_183);
			}
			hasError = true;
		}
		if (period < 1) {
			if (!hasError) {
				msg = AppUtils.getStringById(R.string.other_184);
			}
			hasError = true;
		} else if (period > 20) {
			if (!hasError) {
				msg = AppUtils.getStringById(R.string.other_185);
			}
			hasError = true;
		}
		if (cycle < 15) {
			if (!hasError) {
				msg = AppUtils.getStringById(R.string.other_186);
			}
			hasError = true;
		} else if (cycle > 100) {
			if (!hasError) {
				msg = AppUtils.getStringById(R.string.other_187);
			}
			hasError = true;
		} else if (period >= cycle) {
			if (!hasError) {
				msg = AppUtils.getStringById(R.string.other_188);
			}
			hasError = true;
		}
		
		if (hasError) {
			AppUtils.printObject(msg);
		} else {
			long birthTime = AppUtils.getDateOffsetMillis(age);
			new Time().set(1000L * birthTime);
			// Every value is stored as a string.
			Prefs.put("info_age", "" + birthTime);
			Prefs.put("info_cycle", "" + cycle);
			Prefs.remove("info_last_period_calendar");
			Prefs.put("info_period", "" + period);
			Prefs.put("info_last_period", "" + info.lastPeriodTime);
			// The analyzer's cache is cleared only after the new values are written, so the next
			// computation reads them.
			CycleAnalyzer.clearCache();
			
			Map startRecord = Collections.synchronizedMap(new HashMap());
			startRecord.put(EventType.PERIOD_ST.getId(), "1");
			// The period start is saved as a calendar event on the day of lastPeriodTime.
			EventStore.saveEvents(startRecord, CalendarLogic20.toDateline(info.lastPeriodTime));
			// 经期已结束时同时记录结束日
			if (CalendarDate.todayStartEpoch() >= new CalendarDate(info.lastPeriodTime + 24L * period * 60L * 60L).dayStartSeconds()) {
				Map endRecord = Collections.synchronizedMap(new HashMap());
				endRecord.put(EventType.PERIOD_END.getId(), "1");
				EventStore.saveEvents(endRecord, CalendarLogic20.toDateline(info.lastPeriodTime + (period - 1L) * 24L * 60L * 60L));
			}
			MainPageActivity.refreshAll();
			ReminderManager.getInstance().refresh();
			info.showToast((Object) AppUtils.getStringById(R.string.aplacation_alert44));
			info.setResult(RESULT_OK);
			info.finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The result code 1 used here is this app's own value, not RESULT_OK. The date arrives in
		// the "lastperiod" extra.
		if (resultCode == 1 && data != null && data.hasExtra("lastperiod")) {
			lastPeriodTime = data.getLongExtra("lastperiod", 0);
			
			// 显示返回的日期
			long time = CalendarLogic20.toDateline(lastPeriodTime);
			long year, month, day;
			// The dateline packs the date as year*10000 + month*100 + day, and these three lines
			// take it apart. Month and day are then zero-padded to two digits.
			year = time/10000;
			month = time/100%100;
			day = time%100;
			
			EditText textView = (EditText)this.findViewById(R.id.settingEdit_setinfo_lastperiod);
			StringBuilder sb = new StringBuilder();
			sb.append(year).append("年");
			sb.append(month<10?("0"+month):month).append("月");
			sb.append(day<10?("0"+day):day).append("日");
			
			textView.setText(sb.toString());
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		hideTitle();
		super.onCreate(savedInstanceState);
		// Each row opens its own editor through a dedicated listener. The recalculate button runs
		// the save path.
		findViewById(R.id.setinfo_age).setOnClickListener(
				new AgeClickListener(this));

		findViewById(R.id.setinfo_lastperiod).setOnClickListener(
				new LastPeriodClickListener(this));

		findViewById(R.id.setinfo_perioddays).setOnClickListener(
				new PeriodLengthClickListener(this));

		findViewById(R.id.setinfo_cycledays).setOnClickListener(
				new CycleLengthClickListener(this));

		Button btn = (Button) this.findViewById(R.id.btn_recalculate);
		btn.setOnClickListener(new InfoRefreshClickListener(this));

		findViewById(R.id.setinfo_login).setOnClickListener(
				new LoginClickListener(this));
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the activity is not finished here. The result
		// listener is registered before the dialog starts, so the dialog can report back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SettingDialog.setResultListener(new RefreshInputCallback(this));

			Intent it = new Intent();
			it.setClass(this, SettingDialog.class);
			it.putExtra(SettingDialog.hasBottom, "true");
			it.putExtra(SettingDialog.hasMessage, AppUtils.getStringById(R.string.alert_logout_tip));
			it.putExtra(SettingDialog.hasTitle, AppUtils.getStringById(R.string.dialog_title_9));
			Base.currentActivity().startActivity(it);
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}

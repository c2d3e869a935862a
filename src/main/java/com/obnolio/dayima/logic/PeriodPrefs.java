/*
 * Reads and maintains the cycle values kept in preferences and holds key names other code uses.
 * The getters replace missing or invalid values: cycle and period lengths fall back to 28 and 5
 * days, and baseline dates below 1 become 0. onUserFieldChanged stamps a change time and raises a
 * version counter when a synced user field changes. refreshCalendarLastPeriod finds the newest
 * period-start event on or before today and stores it for getCalendarLastPeriod.
 */
package com.obnolio.dayima.logic;

import android.text.format.Time;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.Calendar;

/**
 * 经期设置
 *
 */
public final class PeriodPrefs {

	/**
	 * Preference key names shared with other code; changing a string detaches values already saved
	 * under the old name.
	 */
	public static String versionKey = "version";

	public static String backgroundNotifyKey = "background_notify";
	public static String backgroundSoundKey = "background_sound";
	public static String backgroundRingKey = "background_ring";
	public static String backgroundRingOnKey = "background_ring_ison";
	public static String backgroundVibrateKey = "background_vibrate";
	public static String periodNotifyKey = "period_notify";

	static String statChartCacheKey = "cache_stat_chart";
	public static String medicineNotifyCacheKey = "cache_medicine_notify";
	public static String waterNotifyCacheKey = "cache_water_notify";
	public static String calendarNotifyCacheKey = "cache_calendar_notify";

	public static String sleepTimeKey = "time_sleep";
	public static String startTimeKey = "time_start";
	public static String endStartKey = "end_start";

	public static String dynamicCycleCacheKey = "cache_dinamic_cycle";

	public static String periodNotifyTimeKey = "period_notify_time";

	public static String forumFastScrollKey = "forum_fast_scroll";

	public static String forumLoginKey = "forum_login";

	/**
	 * 获取当前平均周期长度
	 * 
	 * @return
	 */
	public static int getCycleLength() {
		int r = Prefs.getInt("info_cycle");

		if (r <= 0) {
			r = 28;
		}

		return r;
	}

	/**
	 * 当用户参数变化时
	 * 
	 * @param k
	 */
	public static void onUserFieldChanged(final String k) {
		// The bookkeeping keys themselves never count as a change, so writing them does not raise
		// the version again.
		if (k.equals("user_update_time") || k.equals("user_update_version")) {
			return;
		}

		if (User.getExtraSyncTags().contains(k)
				|| User.getMainSyncTags().contains(k)) {
			Prefs.put("user_update_time",
					CalendarDate.now().toEpochString());
			// Each tracked change adds one to the version, starting from 0 when unset, so 4
			// becomes 5.
			Prefs.put(
					"user_update_version",
					Integer.valueOf(Prefs.getInt("user_update_version",
							0) + 1));
		}
	}

	/**
	 * 获取当前平均经期长度
	 * 
	 * @return
	 */
	public static int getPeriodLength() {
		int r = Prefs.getInt("info_period");

		if (r <= 0) {
			r = 5;
		}

		return r;
	}

	/**
	 * 获取基线经期
	 * 
	 * @return
	 */
	public static long getLastPeriod() {
		long r = Prefs.getLong("info_last_period");
		if (r < 1) {
			r = 0;
		}
		return r;
	}

	/**
	 * 获取日历经期
	 * 
	 * @return
	 */
	public static long getCalendarLastPeriod() {
		long r = Prefs.getLong("info_last_period_calendar");
		// A date after today is rejected as well, so a future value reads as 0, meaning no
		// baseline.
		if (r < 1 || r > CalendarLogic20.getTodayDateline()) {
			r = 0;
		}
		return r;
	}

	/**
	 * 获取用户月经症候
	 * 
	 * @return
	 */
	public static String getRecentSymptom() {
		return Prefs.getString("info_recent_symptom_user");
	}

	/**
	 * 获取年龄
	 * 
	 * @return
	 */
	public static int getAge() {
		// -123 marks an unset birth time; the stored value is in seconds and is scaled to
		// milliseconds for Time.set.
		long val = Prefs.getInt("info_age", -123);
		long r = 0;
		if (val != -123) {
			Time time = new Time();
			Time birthdate = new Time();
			time.setToNow();
			birthdate.set(val * 1000);

			// Only calendar years are subtracted, so someone born late in the year counts as a
			// year older for most of that year.
			r = time.year - birthdate.year;
		}

		return (int) r;
	}

	/**
	 * 获取初潮年龄（初潮年份与出生年份之差）
	 * 
	 * @return 年龄差
	 */
	public static int getMenarcheAgeGap() {
		long menarche = Prefs.getInt("info_menarche", -123);
		long birth = Prefs.getInt("info_age", -123);

		// If either date is missing the gap is 0.
		if (menarche == -123 || birth == -123) {
			return 0;
		}

		int menarcheYear = new CalendarDate(menarche).get(Calendar.YEAR);
		int birthYear = new CalendarDate(birth).get(Calendar.YEAR);
		int gap = menarcheYear - birthYear;

		// A menarche year earlier than the birth year is clamped to 0.
		return Math.max(gap, 0);
	}

	/**
	 * 更新日历基准经期
	 */
	public static final void refreshCalendarLastPeriod() {
		DbRow cache = null;

		PeriodDatabase helper = null;
		try {
			helper = new PeriodDatabase("events");
			// Selects period-start events whose data is 1 and whose dateline is no later than
			// today, with the values concatenated into the SQL text.
			DbQuery q = new DbQuery(" event = '"
					+ EventType.PERIOD_ST.getId()
					+ "'  and data  ='1' and dateline <= "
					+ CalendarLogic20.getTodayDateline(), null);

			// Descending dateline order puts the newest qualifying start first.
			cache = new DbRow(helper.query(q, " dateline desc "));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (helper != null) {
				helper.close();
			}
		}

		// If the query threw, cache stays null and 0 is stored, clearing the calendar baseline.
		long res = (cache != null ? cache.getLong("dateline") : 0);
		Prefs.put("info_last_period_calendar", Long.valueOf(res));
	}
}

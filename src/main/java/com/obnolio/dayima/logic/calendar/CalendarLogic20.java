package com.obnolio.dayima.logic.calendar;

import android.text.format.Time;
import android.util.Pair;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.common.DisplayUtil;
import com.obnolio.dayima.common.db.DbTable;
import com.obnolio.dayima.logic.CycleConfig;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.EventTypeResolver;
import com.obnolio.dayima.model.ResultItem;
import com.obnolio.dayima.utils.storage.CacheStore;
import com.obnolio.dayima.utils.storage.DbRow;
import com.obnolio.dayima.utils.storage.DbRows;
import com.obnolio.dayima.utils.storage.WhereClause;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class CalendarLogic20 {
	
	
	static {
		System.loadLibrary("periodRange");
	}
	
	public static native long[][] lib_get_ranges(long[][] records, int index);
	public static native ResultItem[] lib_calc_ranges(long yuchan, long start_dateline, long period_days, 
			long cycle_days, long event_size, long start, long end, long[][] events);

	public static native long getTodayDateline();
	
	public static long toTimestamp(long dateline) {
		if (!isValidDateline(dateline)) return dateline;
		
		long timestamp = 0;
		
		int year = (int)(dateline / 10000) - 1900;
		int month = (int)((dateline % 10000) / 100) - 1;
		int day = (int)((dateline % 10000) % 100);
		
		Date date = new Date(year, month, day);
		timestamp = date.getTime() / 1000;
		
		return timestamp;
	}
	
	public static long toDateline(long timestamp) {
		if (isValidDateline(timestamp)) return timestamp;
		
		Time time = new Time();
		time.set(timestamp * 1000);
		return (time.year * 10000) + ((time.month + 1) * 100) + time.monthDay;
	}
	

	public static long addDays(long start,long value){
		
		
		// days per month, indexed 1..12
		int[] day_num = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		int year  = (int) (start/10000);
		int month = (int) ((start-year*10000)/100);
		long day = start - year*10000 - month*100;
		day += value;
		
		if(isLeapYear(year)){
			day_num[2] = 29;
		}else{
			day_num[2] = 28;
		}
		
		while(day > day_num[month]){
			if(month < 12){
				day -= day_num[month];
				month++;
			}else{
				year ++;
				day -= day_num[12];
				
				if(isLeapYear(year)){
					day_num[2] = 29;
				}else{
					day_num[2] = 28;
				}
				month = 1;
			}
		}
		
		while(day < 1){
			if(month > 1){
				month--;
				day+=day_num[month];
			}else{
				year--;
				day+=day_num[12];
				
				if(isLeapYear(year)){
					day_num[2] = 29;
				}else{
					day_num[2] = 28;
				}
				month = 12;
			}
		}
		
		return year*10000+month*100+day;
	}
	
	public static long daysBetween(long start, long end) {
		
		int sign = 1;
		if(start == 0){
			start = getTodayDateline();
		}
		if(end == 0){
			end = getTodayDateline();
		}
		if (start > end) {
			start ^= end;
			end ^= start;
			start ^= end;
			sign = -1;
		}
		
		int sYear = (int) (start / 10000);
		int sMonth = (int) ((start - sYear * 10000) / 100);
		int sDay = (int) (start - sYear * 10000 - sMonth * 100);
		
		int eYear = (int) (end / 10000);
		int eMonth = (int) ((end - eYear * 10000) / 100);
		int eDay = (int) (end - eYear * 10000 - eMonth * 100);
		
		sDay = dayOfYear(sYear, sMonth, sDay);
		eDay = dayOfYear(eYear, eMonth, eDay);
		
		long result = 0;
		for (int i = sYear; i < eYear; i++) {
			if (isLeapYear(i)) {
				result += 366;
			} else {
				result += 365;
			}
		}
		result += (eDay - sDay);
		return sign * result;
	}
	
	private static int dayOfYear(int year, int month, int day){
		// days per month, indexed 1..12
		int[] month_day={0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		if(isLeapYear(year)){
			month_day[2] = 29;
		}
		for(int i=1;i<month;i++){
			day += month_day[i];
		}
		return day;
	}
	private static boolean isLeapYear(int year){
		if( (year%100) == 0){
			return ((year%400)==0);
		}else{
			return (year%4)==0;
		}
	}
	
	private static boolean isValidDateline(long date) {
		String tmp = DisplayUtil.join(date);
		return tmp.length() == 8;
	}
	
	private static ArrayList<HashMap<String, String>> queryEventRecords(long start, long end, boolean restrict) {
		
		ArrayList<HashMap<String, String>> values = null;
		if (start > end) return values;
		if (!isValidDateline(start) || !isValidDateline(end)) return values;
		
		WhereClause clause = null;
		if (restrict) {
			clause = new WhereClause("dateline >= ? and dateline <= ? and data != '0' and event in (?, ?, ?)", new ArrayList<String>());
		} else {
			clause = new WhereClause("dateline >= ? and dateline <= ? and event not in (?, ?, ?)", new ArrayList<String>());
		}
		clause.second.add(start + "");
		clause.second.add(end + "");
		clause.second.add(EventType.PERIOD_ST.getCode() + "");
		clause.second.add(EventType.PERIOD_END.getCode() + "");
		clause.second.add(EventType.PERIOD_EGG.getCode() + "");
		DbTable table = null;
		try {
			table = new DbTable("events");
			values = table.queryRows(clause, "dateline asc", 10000);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (table != null) {
				table.close();
				table = null;
			}
		}
		return values;
	}
	
	public static ArrayList<Pair<Long, Long>> getPeriodRanges(long start, long end) {
		
		ArrayList<Pair<Long, Long>> result = new ArrayList<Pair<Long,Long>>();
		if (start >= end || !isValidDateline(start) || !isValidDateline(end)) return result;

		start = addDays(start, -180);
		end = addDays(end, 180);
		ArrayList<HashMap<String, String>> records = queryEventRecords(start, end, true);
		if (records != null) {
			result = toPairRanges(new DbRows(records), true);
		}
		return result;
	}
	
	
	private static ArrayList<Pair<Long, Long>> queryPregnancyRanges() {
		
		ArrayList<Pair<Long, Long>> result = null;
		WhereClause clause = new WhereClause("data = 1 and event = ?", new ArrayList<String>());
		clause.second.add(EventType.PREGNANT_ST.getCode() + "");
		DbTable table = null;
		ArrayList<HashMap<String, String>> records = null;
		try {
			table = new DbTable("events");
			HashMap<String, String> pregRecord = table.queryRow(clause, "dateline asc");
			if (pregRecord != null) {
				String dateline = pregRecord.get("dateline");
				clause = new WhereClause("dateline >= ? and data != '0' and event in (?, ?, ?)", new ArrayList<String>());
				clause.second.add(Long.parseLong(dateline) - 10000 + "");
				clause.second.add(EventType.PERIOD_ST.getCode() + "");
				clause.second.add(EventType.PERIOD_END.getCode() + "");
				clause.second.add(EventType.PERIOD_EGG.getCode() + "");
				records = table.queryRows(clause, "dateline asc", 10000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (table != null) {
				table.close();
				table = null;
			}
		}
		
		if (records != null && records.size() > 0) {
			result = toPairRanges(new DbRows(records), false);
		}
		return result;
	}
	
	private static ArrayList<Pair<Long, Long>> toPairRanges(DbRows records, boolean restrict) {
		
		ArrayList<Pair<Long, Long>> result = new ArrayList<Pair<Long,Long>>();
		try {
			long[][] data = toEventArray(records);
			if (data.length == 0) return result;
			int index = 2;
			if (restrict) {
				index = 1;
			}
			long[][] ranges = lib_get_ranges(data, index);
			if (ranges == null) return result;
			for (int i = 0, len = ranges.length; i < len; i++) {
				result.add(new Pair<Long, Long>(ranges[i][1], ranges[i][2]));
			}
		} catch(Exception e){
			if(Base.DEBUG){
				DisplayUtil.logE((Object) "jni 崩了，马上解决,看log");
				DisplayUtil.logD("",e.toString());
			}
			
			Base.getCrashHandler().reportException(Thread.currentThread(), e, 10, "jni getPerTreRanges");
			e.printStackTrace();
		}
		
		
		return result;
	}
	
	private static long[][] toEventArray(DbRows values) {
		
		long[][] result = null;
		try {
			int len = values.size();
			result = new long[len][2];
			for(int i = 0; i < len; ++i) {
				DbRow value = values.get(i);
				result[i][0] = Long.parseLong(value.getString("dateline"));
				EventType eventType = EventTypeResolver.resolve(DisplayUtil.parseInt(value.getString("event"), 0));
				switch(eventType) {
				case PERIOD_ST:
					result[i][1] = 1;
					break;
				case PERIOD_END:
					result[i][1] = 2;
					break;
				case PREGNANT_ST:
					result[i][1] = 3;
					break;
				case PREGNANT_END:
					result[i][1] = 4;
					break;
				case PERIOD_EGG:
					result[i][1] = 5;
					break;
				default:
					result[i][1] = 1;
					break;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static Pair<Long, Long> getPregnancyRangeOfToday() {
		
		Pair<Long, Long> result = null;
		ArrayList<Pair<Long, Long>> ranges = queryPregnancyRanges();
		if (ranges == null || ranges.size() == 0) return result;
		
		long today = getTodayDateline();
		for (Pair<Long, Long> range : ranges) {
			if (range.first > today || range.second < today) continue;
			
			long end = range.second;
			if (range.second == today) {
				// a range ending today without an explicit end record is still ongoing
				WhereClause clause = new WhereClause("data = 1 and event = ? and dateline = ?", new ArrayList<String>());
				clause.second.add(EventType.PREGNANT_END.getCode() + "");
				clause.second.add(today + "");
				Object endRecord = null;
				DbTable table = null;
				try {
					table = new DbTable("events");
					endRecord = table.queryOne(clause);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (table != null) {
						table.close();
						table = null;
					}
				}
				if (endRecord == null) {
					end = toDateline(CacheStore.getLong("info_yuchan"));
					if (end <= range.first) {
						end = addDays(range.first, 280);
					}
					if (end <= today) {
						end = range.second;
					}
				}
			}
			return new Pair<Long, Long>(range.first, end);
		}
		return result;
	}
	
	// period ranges lying within a pregnancy get 0 as their end
	public static ArrayList<Pair<Long, Long>> getPeriodRangesWithPregnancy(long start, long end) {
		
		ArrayList<Pair<Long, Long>> ranges = getPeriodRanges(start, end);
		ArrayList<Pair<Long, Long>> pregnancies = queryPregnancyRanges();
		int size = ranges.size();
		if (pregnancies == null || pregnancies.size() == 0 || size == 0) return ranges;
		
		Iterator<Pair<Long, Long>> iterator = pregnancies.iterator();
		Pair<Long, Long> pregnancy = iterator.next();
		long today = getTodayDateline();
		for (int i = 0; i < size; i++) {
			Pair<Long, Long> range = ranges.get(i);
			if (range.first >= pregnancy.first && range.first <= pregnancy.second) {
				ranges.remove(i);
				ranges.add(i, new Pair<Long, Long>(range.first, 0L));
			} else if (range.first > pregnancy.second) {
				if (!iterator.hasNext()) return ranges;
				pregnancy = iterator.next();
				i--;
			} else if (range.first < pregnancy.first
					&& (i + 1 < size ? ranges.get(i + 1).first : today) > pregnancy.first) {
				ranges.remove(i);
				ranges.add(i, new Pair<Long, Long>(range.first, 0L));
			}
		}
		return ranges;
	}
	
	public static CalendarDays getRange(long dateline, boolean withRecords) {
		
		long queryStart = dateline - 10000;
		long queryEnd = dateline + 10000;
		long rangeStart = addDays(dateline, -60);
		long rangeEnd = addDays(dateline, 60);
		CalendarDays days = new CalendarDays();
		days.initRange(rangeStart, rangeEnd);
		int periodDays = CycleConfig.getPeriodDays();
		int cycleDays = CycleConfig.getCycleDays();
		if (!CacheStore.getBoolean(CycleConfig.KEY_FIXED_CYCLE)) {
			int cachedCycle = CacheStore.getInt("cache_dynamic_cycle");
			if (cachedCycle == 0) {
				// average of the recent cycles, ignoring those far from the mean
				int maxDeviation = cycleDays >> 1;
				int count = 1;
				long today = getTodayDateline();
				ArrayList<Pair<Long, Long>> ranges = getPeriodRangesWithPregnancy(addDays(today, -730), today);
				ArrayList<Integer> lengths = new ArrayList<Integer>();
				int total = cycleDays;
				for (int i = ranges.size() - 1; i > 0; i--) {
					if (ranges.get(i - 1).second != 0) {
						int length = (int) daysBetween(ranges.get(i - 1).first, ranges.get(i).first);
						total += length;
						lengths.add(length);
						count++;
						if (count == 6) {
							break;
						}
					}
				}
				int average = Math.round(total * 1.0f / count);
				int filteredCount = 1;
				int filteredTotal = cycleDays;
				for (int length : lengths) {
					if (Math.abs(length - average) < 7) {
						filteredTotal += length;
						filteredCount++;
					}
				}
				int dynamicCycle = Math.round(filteredTotal * 1.0f / filteredCount);
				if (dynamicCycle > periodDays && dynamicCycle >= 15 && dynamicCycle <= 60
						&& Math.abs(dynamicCycle - cycleDays) < maxDeviation) {
					cycleDays = dynamicCycle;
				}
				CacheStore.put("cache_dynamic_cycle", Integer.valueOf(cycleDays));
			} else {
				cycleDays = cachedCycle;
			}
		}
		
		long periodStart = CycleConfig.getLastPeriodStart();
		if (periodStart == 0) {
			CycleConfig.refresh();
			periodStart = CycleConfig.getLastPeriodStart();
		}
		ArrayList<HashMap<String, String>> records = queryEventRecords(queryStart, queryEnd, true);
		try {
			ResultItem[] items;
			if (records != null) {
				long[][] events = toEventArray(new DbRows(records));
				if (events != null) {
					items = lib_calc_ranges(CacheStore.getLong("info_yuchan"), periodStart, periodDays, cycleDays,
							events.length, rangeStart, rangeEnd, events);
				} else {
					items = null;
				}
			} else {
				long[][] events = new long[0][2];
				items = lib_calc_ranges(CacheStore.getLong("info_yuchan"), periodStart, periodDays, cycleDays,
						0L, rangeStart, rangeEnd, events);
			}
			int length = items.length;
			if (items != null && length > 0) {
				for (int i = 0; i < length; i++) {
					String key = DisplayUtil.toStr(Long.valueOf(items[i].dateline));
					if (days.containsKey(key)) {
						CalendarDay day = days.prepareDay(key, withRecords);
						ResultItem item = items[i];
						day.isDanger = item.is_danger;
						day.isEgg = item.is_egg;
						day.isPeriod = item.is_period;
						day.isPredict = item.is_predict;
						day.isPregnant = item.is_pregnant;
						day.isPregnantEnd = item.is_pregnant_end;
						day.isPregnantStart = item.is_pregnant_start;
						day.isPeriodStart = item.is_period_start;
						day.isPeriodEnd = item.is_period_end;
						day.iconPeriodStart = item.icon_period_start;
						day.iconPeriodEnd = item.icon_period_end;
						day.iconPregnantStart = item.icon_pregnant_start;
						day.iconPregnantEnd = item.icon_pregnant_end;
						day.iconEgg = item.icon_egg;
					}
				}
				if (withRecords) {
					ArrayList<HashMap<String, String>> others = queryEventRecords(rangeStart, rangeEnd, false);
					if (others != null) {
						for (HashMap<String, String> record : others) {
							String key = String.valueOf(toDateline(DisplayUtil.parseLong(record.get("dateline"), 0L)));
							EventType eventType = EventTypeResolver.resolve(DisplayUtil.parseInt(record.get("event"), 0));
							String data = record.get("data");
							if (!days.containsKey(key)) continue;
							CalendarDay day = days.getDay(key);
							if (day.record == null) continue;
							DayRecord dayRecord = day.record;
							switch (eventType) {
							case PERIOD_BBT: {
								double bbt = DisplayUtil.parseDouble(record.get("data"), 0.0);
								if (bbt > 0.0) {
									dayRecord.bbt = bbt;
									dayRecord.hasBbt = true;
								}
								break;
							}
							case PERIOD_SEX:
								if (data.equals("1")) {
									dayRecord.hasSex = true;
								}
								break;
							case PERIOD_COC:
								if (data.equals("1")) {
									dayRecord.hasCoc = true;
								}
								break;
							case PERIOD_CON:
								if (data.equals("1")) {
									dayRecord.hasCon = true;
								}
								break;
							case PERIOD_SYM:
								if (data.length() > 0) {
									dayRecord.symptoms = data;
									if (!dayRecord.symptoms.equals("")
											&& !dayRecord.symptoms.equals("")
											&& !dayRecord.symptoms.equals("")
											&& !dayRecord.symptoms.equals("")
											&& !dayRecord.symptoms.equals("")) {
										dayRecord.hasSymptom = true;
										break;
									}
									dayRecord.hasEmptySymptom = true;
								}
								break;
							case PERIOD_INFO:
								if (data.length() > 0) {
									dayRecord.hasInfo = true;
									dayRecord.info = data;
								}
								break;
							case PERIOD_WEIGHT: {
								double weight = DisplayUtil.parseDouble(data, 0.0);
								if (weight > 0.0) {
									dayRecord.weight = weight;
									dayRecord.hasWeight = true;
								}
								break;
							}
							case LOSE_WEIGHT_FLOWER:
								if (data.equals("1")) {
									dayRecord.hasLoseWeightFlower = true;
								}
								break;
							case PERIOD_SLEEP_TIME: {
								double sleep = DisplayUtil.parseDouble(data, 0.0);
								if (sleep > 0.0) {
									dayRecord.sleepTime = String.valueOf(sleep);
									dayRecord.hasSleepTime = true;
								}
								break;
							}
							default:
								break;
							}
						}
					}
				}
				return days;
			}
		} catch(Exception e){
			if(Base.DEBUG){
				DisplayUtil.logE((Object) "jni 崩了，马上解决,看log");
				DisplayUtil.logD("",e.toString());
			}
			
			Base.getCrashHandler().reportException(Thread.currentThread(), e, 10, "jni getRange");
			e.printStackTrace();
		}
		return days;
	}
	
	public static CalendarDays getBasicRange(long dateline) {
		return getRange(dateline, false);
	}
}

/*
 * Turns the event log of period, pregnancy and ovulation records into calendar day flags. Every
 * date is held as an eight-digit year-month-day long, called a dateline. Database rows are read by
 * queryEventRecords or queryPregnancyRanges and converted by toEventArray into {dateline, code}
 * pairs with codes 1 to 5. These pairs are then either paired into start/end ranges by
 * lib_get_ranges or expanded by lib_calc_ranges into one ResultItem per day. getRange ties these
 * together for a window around one day: it picks the cycle length (configured, cached or averaged)
 * and copies the flags and optional per-day records into a CalendarDayMap. addDays and daysBetween
 * do arithmetic on datelines directly, and toDateline/toTimestamp convert to and from seconds in
 * the default time zone.
 */
package com.obnolio.dayima.logic.calendar;

import android.text.format.Time;
import android.util.Pair;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.model.ResultItem;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * All methods are static and keep no fields; settings come from Prefs and PeriodPrefs, and
 * getRange writes back the cached cycle length.
 */
public class CalendarLogic20 {

	/**
	 * Period (index 1) or pregnancy (2) ranges {0, start, end} of records {dateline, code 1..5}.
	 */
	public static long[][] lib_get_ranges(long[][] records, int index) {
		// Any index other than 1 selects the pregnancy codes 3/4. Records are sorted first, so a
		// start and an end on the same day form a one-day range, because RecordOrder puts the
		// start code first.
		ArrayList<long[]> ranges = pairRanges(sortRecords(records, records.length),
				index == 1 ? 1 : 3, index == 1 ? 2 : 4);
		long today = getTodayDateline();
		long[][] result = new long[ranges.size()][];
		for (int i = 0, len = ranges.size(); i < len; i++) {
			long[] range = ranges.get(i);
			long end = range[1];
			// If the last range is still open and began on or before today, it is shown as running
			// until today. An open earlier range, or one starting after today, keeps end 0.
			if (end == 0 && i == len - 1 && range[0] <= today) {
				end = today;
			}
			result[i] = new long[] {0, range[0], end};
		}
		return result;
	}

	private static long[][] sortRecords(long[][] records, long size) {
		// Arrays.copyOf copies the first size rows, capped at the array length, into a new outer
		// array. Sorting it leaves the caller's row order untouched, while the rows themselves are
		// shared.
		long[][] sorted = Arrays.copyOf(records, (int) Math.min(size, records.length));
		Arrays.sort(sorted, new RecordOrder());
		return sorted;
	}

	private static final class RecordOrder implements Comparator<long[]> {
		@Override
		public int compare(long[] a, long[] b) {
			// Orders by dateline and then, on the same day, by code, so a start code sorts before
			// its matching end code.
			return a[0] != b[0] ? Long.compare(a[0], b[0]) : Long.compare(a[1], b[1]);
		}
	}

	/**
	 * Rows {start, end, 0}; end is 0 when no end was recorded before the next start.
	 */
	private static ArrayList<long[]> pairRanges(long[][] records, int startCode, int endCode) {
		ArrayList<long[]> ranges = new ArrayList<long[]>();
		// open tracks whether the latest range still lacks an end. An end code with no open range
		// is dropped, and a second start while a range is open leaves the earlier range with end
		// 0. Example: codes 1, 1, 2 on days A<B<C give {A,0} and {B,C}.
		boolean open = false;
		for (long[] record : records) {
			if (record[1] == startCode) {
				ranges.add(new long[] {record[0], 0, RECORDED});
				open = true;
			} else if (record[1] == endCode && open) {
				ranges.get(ranges.size() - 1)[1] = record[0];
				open = false;
			}
		}
		return ranges;
	}

	/**
	 * Third column of a period row. RECORDED means both ends came from records. RECORDED_START
	 * means only the start did, and the end was derived from period_days. PREDICTED means the
	 * whole row was projected from cycle_days.
	 */
	private static final int RECORDED = 0;
	private static final int RECORDED_START = 1;
	private static final int PREDICTED = 2;

	/**
	 * Day flags from start to end: recorded and predicted periods, pregnancies, fertile days.
	 */
	public static ResultItem[] lib_calc_ranges(long yuchan, long start_dateline, long period_days,
			long cycle_days, long event_size, long start, long end, long[][] events) {
		long today = getTodayDateline();
		// records is sorted ascending, which the pairing and the earliest-match ovulation search
		// depend on.
		long[][] records = sortRecords(events, event_size);

		ArrayList<long[]> pregnancies = pairRanges(records, 3, 4);
		for (long[] pregnancy : pregnancies) {
			// An open pregnancy ends at the due date when that lies after its start, otherwise 280
			// days after the start. It never ends before today; a non-positive yuchan counts as no
			// due date.
			if (pregnancy[1] == 0) {
				long due = yuchan > 0 ? toDateline(yuchan) : 0;
				pregnancy[1] = due > pregnancy[0] ? due : addDays(pregnancy[0], 280);
				if (pregnancy[1] < today) {
					pregnancy[1] = today;
				}
			}
		}

		ArrayList<long[]> periods = pairRanges(records, 1, 2);
		// start_dateline becomes an extra open period only when it is later than the last recorded
		// start, so a start already in the records is not added twice.
		if (start_dateline > 0 && (periods.isEmpty() || start_dateline > periods.get(periods.size() - 1)[0])) {
			periods.add(new long[] {start_dateline, 0, 0});
		}
		for (int i = 0, len = periods.size(); i < len; i++) {
			long[] period = periods.get(i);
			// An open period lasts period_days days counting its start, but is cut to end the day
			// before the next start. Example: a start on day 10 with period_days 5 ends on day 14,
			// or on day 12 if the next start is day 13.
			if (period[1] == 0) {
				period[1] = addDays(period[0], period_days - 1);
				if (i + 1 < len && period[1] >= periods.get(i + 1)[0]) {
					period[1] = addDays(periods.get(i + 1)[0], -1);
				}
				period[2] = RECORDED_START;
			}
		}

		if (!periods.isEmpty()) {
			// Projects starts every cycle_days from the last start while the previous start is not
			// past end, so the final projection may start after end and give the last fertile
			// window its following start. If a projection would overlap a pregnancy, the last such
			// pregnancy in the list is taken and projection restarts from its end. Because a match
			// needs p[1] > previous, the same pregnancy is never matched twice. The loop advances
			// only while cycle_days is positive.
			long previous = periods.get(periods.size() - 1)[0];
			while (previous <= end) {
				long next = addDays(previous, cycle_days);
				long nextEnd = addDays(next, period_days - 1);
				long[] pregnancy = null;
				for (long[] p : pregnancies) {
					if (p[0] <= nextEnd && p[1] > previous) {
						pregnancy = p;
					}
				}
				if (pregnancy != null) {
					previous = pregnancy[1];
					continue;
				}
				periods.add(new long[] {next, nextEnd, PREDICTED});
				previous = next;
			}
		}

		// rows {first fertile day, last fertile day, ovulation day}
		ArrayList<long[]> fertile = new ArrayList<long[]>();
		// Row i is paired with the start of row i+1, and i = -1 uses the virtual period. Starts
		// are ascending here, because recorded rows come from sorted records, start_dateline is
		// appended only when later, and projections only move forward.
		for (int i = -1; i + 1 < periods.size(); i++) {
			long next = periods.get(i + 1)[0];
			// the first period is taken to follow one of cycle_days before it, so it has a fertile window too
			long[] period = i >= 0 ? periods.get(i)
					: new long[] {addDays(next, -cycle_days), addDays(next, period_days - 1 - cycle_days)};
			boolean pregnant = false;
			for (long[] p : pregnancies) {
				if (p[0] <= next && p[1] >= period[0]) {
					pregnant = true;
				}
			}
			// The window keeps one free day after the period ends and one before the next starts.
			// Example: an end on day 14 and a next start on day 38 give low 16 and high 36. Cycles
			// touching a pregnancy, or too short to leave low <= high, get no window.
			long low = addDays(period[1], 2);
			long high = addDays(next, -2);
			if (pregnant || low > high) {
				continue;
			}
			long ovulation = 0;
			// A recorded ovulation (code 5) strictly between this period's end and the next start
			// is used first, and the earliest one wins because records are sorted.
			for (long[] record : records) {
				if (record[1] == 5 && record[0] > period[1] && record[0] < next) {
					ovulation = record[0];
					break;
				}
			}
			if (ovulation == 0) {
				// Without a record, ovulation is placed 14 days before the next start and clamped
				// into low..high.
				ovulation = Math.min(Math.max(addDays(next, -14), low), high);
			}
			// The window runs from five days before ovulation to four days after it, clamped to
			// low..high. Example: period_days 5 and cycle_days 28 from start S give low S+6, high
			// S+26, ovulation S+14 and a window from S+9 to S+18.
			fertile.add(new long[] {Math.max(addDays(ovulation, -5), low), Math.min(addDays(ovulation, 4), high),
					ovulation});
		}

		// daysBetween treats an argument of 0 as today. An end before start gives a negative size
		// and an empty array.
		int size = (int) daysBetween(start, end) + 1;
		ResultItem[] items = new ResultItem[Math.max(size, 0)];
		long day = start;
		for (int i = 0; i < items.length; i++, day = addDays(day, 1)) {
			ResultItem item = new ResultItem();
			item.dateline = day;
			// None of these loops breaks early, so when rows overlap a day, the last matching
			// period, pregnancy or window decides its flags. Every row is scanned for every day.
			for (long[] period : periods) {
				if (period[0] <= day && day <= period[1]) {
					item.is_period = true;
					// A period with a derived end is shown as predicted only on days after today.
					item.is_predict = period[2] == PREDICTED || (period[2] == RECORDED_START && day > today);
					item.is_period_start = day == period[0];
					item.is_period_end = day == period[1];
				}
			}
			for (long[] pregnancy : pregnancies) {
				if (pregnancy[0] <= day && day <= pregnancy[1]) {
					item.is_pregnant = true;
					item.is_pregnant_start = day == pregnancy[0];
					item.is_pregnant_end = day == pregnancy[1];
				}
			}
			for (long[] window : fertile) {
				if (window[0] <= day && day <= window[1]) {
					item.is_danger = true;
					item.is_egg = day == window[2];
				}
			}
			// Icons mark only days that carry a record itself. Rows with code 0 match no case and
			// add nothing.
			for (long[] record : records) {
				if (record[0] == day) {
					switch ((int) record[1]) {
					case 1:
						item.icon_period_start = true;
						break;
					case 2:
						item.icon_period_end = true;
						break;
					case 3:
						item.icon_pregnant_start = true;
						break;
					case 4:
						item.icon_pregnant_end = true;
						break;
					case 5:
						item.icon_egg = true;
						break;
					default:
						break;
					}
				}
			}
			items[i] = item;
		}
		return items;
	}

	public static long getTodayDateline() {
		// currentTimeMillis is in milliseconds, so it is divided down to the seconds that
		// toDateline expects.
		return toDateline(System.currentTimeMillis() / 1000);
	}
	
	public static long toTimestamp(long dateline) {
		// Values that are not eight digits are taken to be timestamps already and are returned
		// unchanged. The Date constructor builds local midnight, and its year-since-1900 and
		// zero-based month are why those offsets are subtracted.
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
		// An eight-digit value is taken to be a dateline already, so callers may pass either form.
		// Time.set reads milliseconds in the default time zone, and Time.month counts from 0,
		// hence the +1; month 3, day 7 ends in 0307.
		if (isValidDateline(timestamp)) return timestamp;
		
		Time time = new Time();
		time.set(timestamp * 1000);
		return (time.year * 10000) + ((time.month + 1) * 100) + time.monthDay;
	}
	

	public static long addDays(long start,long value){
		
		
		// days per month, indexed 1..12
		int[] day_num = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		// The input must be a valid dateline, and value may be negative or span many months.
		// Example: month 1, day 30 plus 3 gives day 33, which exceeds 31, so it becomes month 2,
		// day 2.
		int year  = (int) (start/10000);
		int month = (int) ((start-year*10000)/100);
		long day = start - year*10000 - month*100;
		day += value;
		
		// February's length is set for the starting year and reset each time the year changes, so
		// leap days are counted for the year actually being crossed.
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
		
		// Backward steps add the length of the month moved into. Example: month 3, day 1 minus 1
		// gives day 0, so it becomes month 2 with 28 or 29 added.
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
		
		// Either argument 0 stands for today. Datelines compare in calendar order as plain
		// numbers, so when start > end they are swapped with XOR and the result's sign is flipped.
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
		
		// Adds whole years from sYear up to eYear, then the day-of-year difference, which may be
		// negative. Example: day 365 of a common year to day 1 of the next gives 365 + (1 - 365) =
		// 1.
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
	
	/**
	 * Returns the 1-based day of the year by adding the lengths of all earlier months.
	 */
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
		// Gregorian rule: century years are leap years only when divisible by 400.
		if( (year%100) == 0){
			return ((year%400)==0);
		}else{
			return (year%4)==0;
		}
	}
	
	private static boolean isValidDateline(long date) {
		// A value counts as a dateline when AppUtils.concatAll renders it as exactly eight
		// characters. This is how toDateline and toTimestamp tell datelines from second counts.
		String tmp = AppUtils.concatAll(date);
		return tmp.length() == 8;
	}
	
	private static ArrayList<HashMap<String, String>> queryEventRecords(long start, long end, boolean restrict) {
		
		// Returns null for a reversed or non-dateline interval and when the query throws; callers
		// check for null.
		ArrayList<HashMap<String, String>> values = null;
		if (start > end) return values;
		if (!isValidDateline(start) || !isValidDateline(end)) return values;
		
		DbQuery clause = null;
		// restrict selects only the five period, pregnancy and ovulation event types whose data is
		// not '0'. Otherwise it selects every other event type, whatever its data. Both forms bind
		// the same seven parameters in the same order.
		if (restrict) {
			clause = new DbQuery("dateline >= ? and dateline <= ? and data != '0' and event in (?, ?, ?, ?, ?)", new ArrayList<String>());
		} else {
			clause = new DbQuery("dateline >= ? and dateline <= ? and event not in (?, ?, ?, ?, ?)", new ArrayList<String>());
		}
		clause.second.add(start + "");
		clause.second.add(end + "");
		clause.second.add(EventType.PERIOD_ST.getId() + "");
		clause.second.add(EventType.PERIOD_END.getId() + "");
		clause.second.add(EventType.PERIOD_EGG.getId() + "");
		clause.second.add(EventType.PREGNANT_ST.getId() + "");
		clause.second.add(EventType.PREGNANT_END.getId() + "");
		PeriodDatabase table = null;
		// The table is closed in finally, so it is released even when the query throws.
		try {
			table = new PeriodDatabase("events");
			values = table.query(clause, "dateline asc", 10000);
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
		// start must be strictly before end and both must be datelines; otherwise an empty list is
		// returned.
		if (start >= end || !isValidDateline(start) || !isValidDateline(end)) return result;

		// Widening the window by 180 days on each side lets a range cut by the window still find
		// its start and end records. Returned ranges can therefore lie partly or wholly outside
		// start..end.
		start = addDays(start, -180);
		end = addDays(end, 180);
		ArrayList<HashMap<String, String>> records = queryEventRecords(start, end, true);
		if (records != null) {
			result = toPairRanges(new QueryResult(records), true);
		}
		return result;
	}
	
	
	private static ArrayList<Pair<Long, Long>> queryPregnancyRanges() {
		
		// Returns null when no pregnancy start with data 1 exists, when no range records are
		// found, or when the database throws.
		ArrayList<Pair<Long, Long>> result = null;
		DbQuery clause = new DbQuery("data = 1 and event = ?", new ArrayList<String>());
		clause.second.add(EventType.PREGNANT_ST.getId() + "");
		PeriodDatabase table = null;
		ArrayList<HashMap<String, String>> records = null;
		try {
			table = new PeriodDatabase("events");
			HashMap<String, String> pregRecord = table.queryFirst(clause, "dateline asc");
			if (pregRecord != null) {
				String dateline = pregRecord.get("dateline");
				clause = new DbQuery("dateline >= ? and data != '0' and event in (?, ?)", new ArrayList<String>());
				// Subtracting 10000 from a dateline lowers only its year by one, so the search
				// starts a year before the earliest pregnancy start.
				clause.second.add(Long.parseLong(dateline) - 10000 + "");
				clause.second.add(EventType.PREGNANT_ST.getId() + "");
				clause.second.add(EventType.PREGNANT_END.getId() + "");
				records = table.query(clause, "dateline asc", 10000);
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
			result = toPairRanges(new QueryResult(records), false);
		}
		return result;
	}
	
	private static ArrayList<Pair<Long, Long>> toPairRanges(QueryResult records, boolean restrict) {
		
		ArrayList<Pair<Long, Long>> result = new ArrayList<Pair<Long,Long>>();
		try {
			long[][] data = toEventArray(records);
			if (data.length == 0) return result;
			// restrict true asks for period ranges (index 1), and false asks for pregnancy pairing
			// (index 2).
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
			// Any failure, including a null array from toEventArray, is logged when Base.isDebug
			// is set and saved through the crash handler. Whatever pairs were collected are then
			// returned.
			if(Base.isDebug){
				AppUtils.logDebug("getPerTreRanges", e.toString());
			}
			
			Base.getCrashHandler().saveCrash(Thread.currentThread(), e, 10, "getPerTreRanges");
			e.printStackTrace();
		}
		
		
		return result;
	}
	
	private static long[][] toEventArray(QueryResult values) {
		
		long[][] result = null;
		try {
			int len = values.size();
			// Every row starts as {0, 0}. If parsing fails part way, the remaining rows keep code
			// 0, which no pairing or icon step matches, and the exception is only printed.
			result = new long[len][2];
			for(int i = 0; i < len; ++i) {
				DbRow value = values.get(i);
				result[i][0] = Long.parseLong(value.getString("dateline"));
				// Event types map to codes 1 to 5, and any other type is counted as a period start
				// (code 1).
				EventType eventType = SymptomHelper.getPeriodEvent(AppUtils.parseIntOrDefault(value.getString("event"), 0));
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
		
		// Returns null unless some pregnancy range contains today; the first such range in list
		// order is used.
		Pair<Long, Long> result = null;
		ArrayList<Pair<Long, Long>> ranges = queryPregnancyRanges();
		if (ranges == null || ranges.size() == 0) return result;
		
		long today = getTodayDateline();
		for (Pair<Long, Long> range : ranges) {
			if (range.first > today || range.second < today) continue;
			
			long end = range.second;
			// lib_get_ranges ends an open last range at today, so an end equal to today needs a
			// check for a real end record dated today.
			if (range.second == today) {
				// a range ending today without an explicit end record is still ongoing
				DbQuery clause = new DbQuery("data = 1 and event = ? and dateline = ?", new ArrayList<String>());
				clause.second.add(EventType.PREGNANT_END.getId() + "");
				clause.second.add(today + "");
				Object endRecord = null;
				PeriodDatabase table = null;
				try {
					table = new PeriodDatabase("events");
					endRecord = table.queryFirst(clause);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (table != null) {
						table.close();
						table = null;
					}
				}
				// Without that record, the end is the stored due date, or 280 days after the start
				// when the due date is not after the start. A result not after today falls back to
				// today.
				if (endRecord == null) {
					end = toDateline(Prefs.getLong("info_yuchan"));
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
		// Both lists are ascending, so one walk moves the pregnancy cursor forward as period
		// starts pass each pregnancy's end. The list from getPeriodRanges is changed in place and
		// returned.
		int size = ranges.size();
		if (pregnancies == null || pregnancies.size() == 0 || size == 0) return ranges;
		
		Iterator<Pair<Long, Long>> iterator = pregnancies.iterator();
		Pair<Long, Long> pregnancy = iterator.next();
		long today = getTodayDateline();
		for (int i = 0; i < size; i++) {
			Pair<Long, Long> range = ranges.get(i);
			// A period whose start falls inside the current pregnancy gets end 0.
			if (range.first >= pregnancy.first && range.first <= pregnancy.second) {
				ranges.remove(i);
				// Pair is immutable, so the element is replaced at the same index and size stays
				// valid.
				ranges.add(i, new Pair<Long, Long>(range.first, 0L));
			} else if (range.first > pregnancy.second) {
				// A start after this pregnancy is retried at the same index against the next
				// pregnancy. Once pregnancies run out, the remaining ranges are left as they are.
				if (!iterator.hasNext()) return ranges;
				pregnancy = iterator.next();
				i--;
			} else if (range.first < pregnancy.first
					&& (i + 1 < size ? ranges.get(i + 1).first : today) > pregnancy.first) {
				// Reached when a period starts before the pregnancy but its following start, or
				// today for the last period, comes after the pregnancy's start. Its cycle ran into
				// the pregnancy, so it also gets end 0.
				ranges.remove(i);
				ranges.add(i, new Pair<Long, Long>(range.first, 0L));
			}
		}
		return ranges;
	}
	
	public static CalendarDayMap getRange(long dateline, boolean withRecords) {
		
		// Adding or subtracting 10000 moves a dateline by one year. Records are read a year on
		// each side, wider than the 60-day display window, so ranges and predictions near the
		// window edges have their records.
		long queryStart = dateline - 10000;
		long queryEnd = dateline + 10000;
		long rangeStart = addDays(dateline, -60);
		long rangeEnd = addDays(dateline, 60);
		CalendarDayMap days = new CalendarDayMap();
		days.setRange(rangeStart, rangeEnd);
		int periodDays = PeriodPrefs.getPeriodLength();
		int cycleDays = PeriodPrefs.getCycleLength();
		// The averaged cycle is considered only when the dynamicCycleCacheKey flag reads false. A
		// cached value of 0 triggers a new average, and the chosen length, averaged or configured,
		// is then cached.
		if (!Prefs.getBoolean(PeriodPrefs.dynamicCycleCacheKey)) {
			int cachedCycle = Prefs.getInt("cache_dynamic_cycle");
			if (cachedCycle == 0) {
				// average of the recent cycles, ignoring those far from the mean
				int maxDeviation = cycleDays >> 1;
				int count = 1;
				long today = getTodayDateline();
				ArrayList<Pair<Long, Long>> ranges = getPeriodRangesWithPregnancy(addDays(today, -730), today);
				ArrayList<Integer> lengths = new ArrayList<Integer>();
				int total = cycleDays;
				// Walks two years of starts from newest to oldest, measuring the gap after each
				// range that does not carry end 0 from getPeriodRangesWithPregnancy. The
				// configured cycle seeds both totals, so at most five measured lengths join it.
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
				// Example: configured 28 and lengths 30, 29, 31, 45 give an average of
				// round(163/5) = 33. 45 is 12 away and is dropped, so the result is round(118/4) =
				// 30, which passes the checks below and replaces 28.
				int filteredCount = 1;
				int filteredTotal = cycleDays;
				for (int length : lengths) {
					if (Math.abs(length - average) < 7) {
						filteredTotal += length;
						filteredCount++;
					}
				}
				int dynamicCycle = Math.round(filteredTotal * 1.0f / filteredCount);
				// The average is kept only if it is longer than the period, lies within 15 to 60
				// days, and is closer to the configured cycle than maxDeviation.
				if (dynamicCycle > periodDays && dynamicCycle >= 15 && dynamicCycle <= 60
						&& Math.abs(dynamicCycle - cycleDays) < maxDeviation) {
					cycleDays = dynamicCycle;
				}
				Prefs.put("cache_dynamic_cycle", Integer.valueOf(cycleDays));
			} else {
				cycleDays = cachedCycle;
			}
		}
		
		long periodStart = PeriodPrefs.getCalendarLastPeriod();
		// A last period of 0 asks PeriodPrefs to refresh it once before reading it again.
		if (periodStart == 0) {
			PeriodPrefs.refreshCalendarLastPeriod();
			periodStart = PeriodPrefs.getCalendarLastPeriod();
		}
		ArrayList<HashMap<String, String>> records = queryEventRecords(queryStart, queryEnd, true);
		try {
			ResultItem[] items;
			// When the record query returns null, the calculation still runs with no events, so
			// predictions come from periodStart alone. A null event array leaves items null, and
			// the map is returned without flags.
			if (records != null) {
				long[][] events = toEventArray(new QueryResult(records));
				if (events != null) {
					items = lib_calc_ranges(Prefs.getLong("info_yuchan"), periodStart, periodDays, cycleDays,
							events.length, rangeStart, rangeEnd, events);
				} else {
					items = null;
				}
			} else {
				long[][] events = new long[0][2];
				items = lib_calc_ranges(Prefs.getLong("info_yuchan"), periodStart, periodDays, cycleDays,
						0L, rangeStart, rangeEnd, events);
			}
			if (items != null && items.length > 0) {
				for (int i = 0, length = items.length; i < length; i++) {
					String key = AppUtils.concatAll(Long.valueOf(items[i].dateline));
					// Only days inside the map's range are copied; lib_calc_ranges covered the
					// same rangeStart..rangeEnd.
					if (days.containsKey(key)) {
						CalendarDay day = days.getDay(key, withRecords);
						ResultItem item = items[i];
						day.isDanger = item.is_danger;
						day.isEgg = item.is_egg;
						day.isPeriod = item.is_period;
						day.isPredict = item.is_predict;
						day.isPregnant = item.is_pregnant;
						day.isPreEnd = item.is_pregnant_end;
						day.isPreStart = item.is_pregnant_start;
						day.hasStartHint = item.is_period_start;
						day.hasEndHint = item.is_period_end;
						day.iconPeriodStart = item.icon_period_start;
						day.iconPeriodEnd = item.icon_period_end;
						day.iconPregnantStart = item.icon_pregnant_start;
						day.iconPregnantEnd = item.icon_pregnant_end;
						day.iconEgg = item.icon_egg;
					}
				}
				if (withRecords) {
					// Per-day records are read for the display window only, excluding the range
					// event types.
					ArrayList<HashMap<String, String>> others = queryEventRecords(rangeStart, rangeEnd, false);
					if (others != null) {
						for (HashMap<String, String> record : others) {
							// toDateline accepts a stored dateline or a timestamp, so both forms
							// land on the same key.
							String key = String.valueOf(toDateline(AppUtils.parseLongOrDefault(record.get("dateline"), 0L)));
							EventType eventType = SymptomHelper.getPeriodEvent(AppUtils.parseIntOrDefault(record.get("event"), 0));
							String data = record.get("data");
							if (!days.containsKey(key)) continue;
							CalendarDay day = days.getDay(key);
							// Days without calInfo cannot hold record details and are skipped.
							if (day.calInfo == null) continue;
							CalendarInfo dayRecord = day.calInfo;
							switch (eventType) {
							case PERIOD_BBT: {
								double bbt = AppUtils.parseDoubleOrDefault(record.get("data"), 0.0);
								if (bbt > 0.0) {
									dayRecord.bbt = bbt;
									dayRecord.hasBbt = true;
								}
								break;
							}
							case PERIOD_SEX:
								if (data.equals("1")) {
									dayRecord.hasIntercourse = true;
								}
								break;
							case PERIOD_COC:
								if (data.equals("1")) {
									dayRecord.hasOralPill = true;
								}
								break;
							case PERIOD_CON:
								if (data.equals("1")) {
									dayRecord.hasContraception = true;
								}
								break;
							case PERIOD_SYM:
								// Symptom text made only of '||' separators and whitespace is
								// kept, but it is flagged as empty instead of as a symptom.
								if (data.length() > 0) {
									dayRecord.symptomText = data;
									if (data.replace("||", "").trim().length() > 0) {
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
								double weight = AppUtils.parseDoubleOrDefault(data, 0.0);
								if (weight > 0.0) {
									dayRecord.weight = weight;
									dayRecord.hasWeight = true;
								}
								break;
							}
							case LOSE_WEIGHT_FLOWER:
								if (data.equals("1")) {
									dayRecord.isFlower = true;
								}
								break;
							case PERIOD_SLEEP_TIME: {
								double sleep = AppUtils.parseDoubleOrDefault(data, 0.0);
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
					// Runs after every record is applied, because unprotected needs both the
					// intercourse and the contraception flags of the day; it iterates over a
					// snapshot list of the map's days.
					for (CalendarDay day : new ArrayList<CalendarDay>(days.values())) {
						fillDayInfo(days, day);
					}
				}
				return days;
			}
		} catch(Exception e){
			// Failures are logged when Base.isDebug is set and saved through the crash handler,
			// and the partly filled map is still returned.
			if(Base.isDebug){
				AppUtils.logDebug("getRange", e.toString());
			}
			
			Base.getCrashHandler().saveCrash(Thread.currentThread(), e, 10, "getRange");
			e.printStackTrace();
		}
		return days;
	}
	
	/**
	 * calInfo flags that follow from the day flags: pregnant, unprotected, premenstrual.
	 */
	private static void fillDayInfo(CalendarDayMap days, CalendarDay day) {
		CalendarInfo info = day.calInfo;
		if (info == null) {
			return;
		}
		info.isPregnant = day.isPregnant;
		info.unprotected = info.hasIntercourse && !info.hasContraception;
		if (!day.isPeriod && !day.isPregnant) {
			// A day outside any period or pregnancy is premenstrual when one of the next three
			// days starts a period. A null day near the map's end counts as no, and the loop stops
			// at the first match.
			for (int k = 1; k <= 3 && !info.isPremenstrual; k++) {
				CalendarDay next = days.getDay(String.valueOf(addDays(day.dateline, k)));
				info.isPremenstrual = next != null && next.isPeriod && next.hasStartHint;
			}
		}
	}

	public static CalendarDayMap getBasicRange(long dateline) {
		// Same as getRange without per-day records, so calInfo details from records are not
		// filled.
		return getRange(dateline, false);
	}
}

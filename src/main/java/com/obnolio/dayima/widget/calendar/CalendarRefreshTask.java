/*
 * Builds the display data for one calendar month and hands it to the widget's handler. run makes
 * one DayCell per day and loads the month's day map from CalendarLogic20, starting at the first
 * day. It then gives each cell a main icon and a list of up to six small marker icons, taken from
 * that day's flags and symptom text. Finally it posts itself as message 1, and the handler applies
 * the result only if the same year and month are still chosen.
 */
package com.obnolio.dayima.widget.calendar;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarDay;
import com.obnolio.dayima.logic.calendar.CalendarDayMap;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.tv.R;

import java.util.ArrayList;

final class CalendarRefreshTask implements Runnable {
	final CalendarWidget widget;
	// The month asked for; message 1 applies its cells and days unless another was chosen since.
	final int year = CalendarWidget.todayYear;
	final int month = CalendarWidget.todayMonth;
	final ArrayList<DayCell> cells = new ArrayList<DayCell>();
	CalendarDayMap days = null;

	CalendarRefreshTask (CalendarWidget widget) {
		this.widget = widget;
	}

	@Override
	public void run () {
		CalendarDate cal = new CalendarDate();
		// month is 1-based (positions 1–12), so one is subtracted for set.
		cal.set(year, month - 1, 1);
		for (int i = 0, count = cal.lastDayOfMonth(); i < count; i++) {
			cells.add(new DayCell(widget));
		}

		// Days are keyed as year*10000 + month*100 + day, so month 3 of year Y starts at Y*10000 +
		// 301, and each later day is reached by adding one.
		long begin = year * 10000 + month * 100 + 1;
		days = CalendarLogic20.getRange(begin, true);

		CalendarDayMap mp = days;
		for (DayCell c : cells) {
			// begin rises by one per cell and the cell count is the month's length, so the keys
			// never pass the month's last day.
			CalendarDay d = mp.getDay(begin++);
			// -1 means no main icon; it stays for days that are neither in a period nor marked
			// fertile.
			c.iconRes = -1;

			if (d.isPeriod) {
				// Inside a period, the start and end icons each need their hint flag and a lone
				// marker. A day marked both start and end gets the one-day icon, and any other
				// period day gets the plain period icon.
				if (d.hasStartHint && d.iconPeriodStart && !d.iconPeriodEnd) {
					c.iconRes = R.drawable.calendar_main_period_start;
				} else if (d.iconPeriodStart && d.iconPeriodEnd) {
					c.iconRes = R.drawable.calendar_main_period_oneday;
				} else if (d.hasEndHint && d.iconPeriodEnd && !d.iconPeriodStart) {
					c.iconRes = R.drawable.calendar_main_period_end;
				} else {
					c.iconRes = R.drawable.calendar_main_period;
				}
			} else if (d.isDanger) {
				if (d.isEgg) {
					c.iconRes = R.drawable.calendar_main_ovulation;
				} else {
					c.iconRes = R.drawable.calendar_main_fertile;
				}
			}
			// idx counts the icons added so far and always equals the list size; every check after
			// the first three stops at six.
			int idx = 0;
			if (c.iconResList == null) {
				c.iconResList = new ArrayList<Integer>();
			} else {
				c.iconResList.clear();
			}
			// Start, end and egg markers appear only on days whose main icon does not already show
			// that state. These three checks run before any cap, so at most three icons come from
			// here.
			if (d.iconPeriodStart && !d.isPeriod) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_start);
			}
			if (d.iconPeriodEnd && !d.isPeriod) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_end);
			}
			if (d.iconEgg && !d.isEgg) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_egg);
			}
			String symDesc = d.calInfo.symptomText;
			// 经血描述
			if (idx < 6 && symDesc.length() > 0) {
				if (symDesc.contains("\u75db\u7ecf\u8f7b\u5ea6") || symDesc.contains("\u75db\u7ecf\u4e2d\u5ea6") ||
						symDesc.contains("\u75db\u7ecf\u91cd\u5ea6") || symDesc.contains("\u8840\u91cf\u5f88\u5c11") ||
						symDesc.contains("\u8840\u91cf\u8f83\u5c11") || symDesc.contains("\u8840\u91cf\u5e73\u5747") ||
						symDesc.contains("\u8840\u91cf\u8f83\u591a") || symDesc.contains("\u8840\u91cf\u5f88\u591a") ||
						symDesc.contains("\u8840\u8272\u5f88\u6d45") || symDesc.contains("\u8840\u8272\u8f83\u6d45") ||
						symDesc.contains("\u8840\u8272\u6b63\u5e38") || symDesc.contains("\u8840\u8272\u8f83\u6df1") ||
						symDesc.contains("\u8840\u8272\u5f88\u6df1") || symDesc.contains("\u7ecf\u8840\u6b63\u5e38") ||
						symDesc.contains("\u7ecf\u8840\u5f02\u5473") || symDesc.contains("\u7ecf\u8840\u6e23\u72b6") ||
						symDesc.contains("\u7ecf\u8840\u6210\u5757")
					) {
					idx++;
					c.iconResList.add(R.drawable.calendar_icon_period_detail);
				}
			}
			// 基础体温
			if (idx < 6 && d.calInfo.hasBbt) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_bbt);
			}
			// 体重
			if (idx < 6 && d.calInfo.hasWeight) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_weight);
			}
			// 安全套
			if (idx < 6 && d.calInfo.hasContraception) {
				idx++;
				if (d.calInfo.unprotected) {
					c.iconResList.add(R.drawable.calendar_icon_unprotected);
				} else {
					c.iconResList.add(R.drawable.calendar_icon_condom);
				}
			}
			// 同房
			if (idx < 6 && d.calInfo.hasIntercourse) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_sex);
			}
			// The do-while(false) block lets break skip the tag scan once six icons are shown or
			// the text is empty. The inner break adds at most one symptom icon, however many tags
			// match.
			do {
				if (idx >= 6 || symDesc.length() <= 0) {
					break;
				}
				for (String s : SymptomHelper.getSymptomTags()) {
					if (symDesc.contains(s)) {
						idx++;
						c.iconResList.add(R.drawable.calendar_icon_symptom);
						break;
					}
				}
			} while (false);
			// 白带
			if (idx < 6 && symDesc.length() > 0) {
				if (symDesc.contains("\u767d\u5e26\u5f02\u5473")//
						|| symDesc.contains("\u767d\u5e26\u53d1\u767d")//
						|| symDesc.contains("\u767d\u5e26\u53d1\u9ec4")//
						|| symDesc.contains("\u767d\u5e26\u7c98\u7a20")//
						|| symDesc.contains("\u767d\u5e26\u6e23\u72b6")//
						|| symDesc.contains("\u767d\u5e26\u5757\u72b6")//
						|| symDesc.contains("\u767d\u5e26\u91cf\u591a")//
						|| symDesc.contains("\u767d\u5e26\u8840\u8272")//
						|| symDesc.contains("\u767d\u5e26\u6ce1\u6cab")) {
					idx++;
					c.iconResList.add(R.drawable.calendar_icon_leucorrhea);
				}
			}
			// 运动情况
			if (idx < 6 && symDesc.length() > 0) {
				if (symDesc.contains("\u8fd0\u52a8\u666e\u901a")) {
					idx++;
					c.iconResList.add(R.drawable.calendar_icon_exercise);
				}
			}
			// 排便情况
			if (idx < 6 && symDesc.length() > 0) {
				if (symDesc.contains("\u6392\u4fbf\u6b63\u5e38")) {
					idx++;
					c.iconResList.add(R.drawable.calendar_icon_bowel);
				}
			}

			// 口服药
			if (idx < 6 && d.calInfo.hasOralPill) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_pill);
			}

			// 经前
			if (idx < 6 && d.calInfo.isPremenstrual) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_premenstrual);
			}
			// 怀孕
			if (idx < 6 && d.calInfo.isPregnant) {
				idx++;
				c.iconResList.add(R.drawable.calendar_icon_pregnant);
			}
		}
		// Posting to the widget's handler delivers the finished task on the handler's thread,
		// where message 1 applies it.
		widget.handler.obtainMessage(1, this).sendToTarget();
	}
}

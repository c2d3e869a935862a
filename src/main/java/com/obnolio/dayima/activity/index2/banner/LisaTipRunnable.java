/*
 * Decides from stored reminder times and the calendar around today which tip event types the
 * banner should carry, then shows or hides the banner. Each candidate type is added with
 * addEventType and flagged with markPending only when its own Prefs key shows its last reminder
 * far enough back. The banner's pending flag, read at the end, chooses between ShowBannerRunnable
 * and HideBannerRunnable, both posted to the activity's UI thread.
 */
package com.obnolio.dayima.activity.index2.banner;

import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.calendar.CalendarDay;
import com.obnolio.dayima.logic.calendar.CalendarDayMap;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.prefs.Prefs;

/**
 * 识别何种Tip应该加入Banner中显示.
 */
final class LisaTipRunnable implements Runnable {

	/**
	 * The banner view.
	 */
	final LisaView bannerView;

	/**
	 * Instantiates a new tip runnable.
	 * 
	 * @param bannerViews
	 *            the banner views
	 */
	LisaTipRunnable(final LisaView bannerViews) {
		bannerView = bannerViews;
	}

	@Override
	public final void run() {
		long now = CalendarDate.todayStartEpoch();
		// The stored time is subtracted from today's start and divided by 86400 seconds to give
		// whole days since type 5 was last shown. Type 5 needs more than 30 days, a changed cycle
		// and no pregnancy range covering today.
		long lastTimeGapDone = (now - Prefs
				.getLong("banner_lisa_tip_5")) / 86400; // 计算距离上次提醒多少天
		if (lastTimeGapDone > 30 && CycleAnalyzer.isCycleChanged()
				&& CalendarLogic20.getPregnancyRangeOfToday() == null) {
			LisaView.addEventType(bannerView, 5);
			LisaView.markPending(bannerView);
		}
		// Type 0 needs an empty nickname and more than 7 days since its last reminder.
		if (Prefs.getString("user_nick").length() == 0) {
			lastTimeGapDone = (now - Prefs
					.getLong("banner_lisa_tip_0"))/86400;
			if(lastTimeGapDone > 7){
				// 昵称为空，且7天内没有提醒过
				LisaView.addEventType(bannerView, 0);
				LisaView.markPending(bannerView);
			}
		}
		// ---------------------------
		// 根据当天是否是经期，分别处理
		CalendarDayMap calendarDayMapTemp = CalendarLogic20
				.getBasicRange(CalendarLogic20.getTodayDateline());
		CalendarDay todayTemp = calendarDayMapTemp
				.getDay(CalendarLogic20.toDateline(now));
		// 今日是经期，且不是预测、不是经期结束
		if (todayTemp.isPeriod && !todayTemp.isPredict
				&& !todayTemp.iconPeriodEnd) {
			if (CalendarLogic20.getPregnancyRangeOfToday() == null) {
				// 行经期天数
				int lengthPeriod = 0;
				// Counts consecutive period days backwards from today inclusive, stopping at the
				// first non-period day or at a date outside the loaded range; e.g. today and the
				// two days before it marked gives 3.
				while (todayTemp.isPeriod) {
					lengthPeriod++;
					todayTemp = calendarDayMapTemp.getDay(CalendarLogic20
							.addDays(todayTemp.dateline, -1));
					if (todayTemp == null) {
						break;
					}
				}

				// 经期天数已达到经期长度
				if (lengthPeriod >= PeriodPrefs.getPeriodLength()) {
					lastTimeGapDone = (now - Prefs
							.getLong("banner_lisa_tip_3")) / 86400;
					if (lastTimeGapDone > 7) {
						// 若7天前没有提醒过
						LisaView.addEventType(bannerView, 3);
						LisaView.markPending(bannerView);
					}
				}
			}
		} else {
			if (CalendarLogic20.getPregnancyRangeOfToday() == null) {
				if (todayTemp.isPeriod && todayTemp.isPredict) {
					// 行经期天数
					int lengthPeriod = 0;
					while (todayTemp.isPeriod) {
						lengthPeriod++;
						todayTemp = calendarDayMapTemp.getDay(CalendarLogic20
								.addDays(todayTemp.dateline, -1));
						if (todayTemp == null) {
							break;
						}
					}
					if (lengthPeriod <= 7) {
						lastTimeGapDone = (now - Prefs
								.getLong("banner_lisa_tip_1")) / 86400;
						if (lastTimeGapDone > 7) {
							// 若7天前没有提醒过
							LisaView.addEventType(bannerView, 1);
							LisaView.markPending(bannerView);
						}
					} else {
						lastTimeGapDone = (now - Prefs
								.getLong("banner_lisa_tip_2")) / 86400;
						if (lastTimeGapDone > 7) {
							// 若7天前没有提醒过
							LisaView.addEventType(bannerView, 2);
							LisaView.markPending(bannerView);
						}
					}
				} else if (!todayTemp.isPeriod) {
					// 距上次经期的天数
					int lengthPrePeriod = 0;
					// Counts today plus each earlier non-period day until a period day is reached;
					// if the range runs out first the day becomes null and no tip is added.
					while (!todayTemp.isPeriod) {
						lengthPrePeriod++;
						todayTemp = calendarDayMapTemp
								.getDay(CalendarLogic20.addDays(
										todayTemp.dateline, -1));
						if (todayTemp == null) {
							break;
						}
					}
					if (todayTemp != null) {
						if (todayTemp.isPredict) {
							// Only when that nearest period day is predicted, its gap is added to
							// the period length; e.g. gap 2 and length 5 gives 7 and selects type
							// 1, 8 through 30 selects type 2, and more adds nothing.
							int lengthOvulation = lengthPrePeriod
									+ PeriodPrefs.getPeriodLength();
							if (lengthOvulation <= 7) {
								lastTimeGapDone = (now - Prefs
										.getLong("banner_lisa_tip_1")) / 86400;
								if (lastTimeGapDone > 7) {
									// 若7天前没有提醒过
									LisaView.addEventType(bannerView, 1);
									LisaView.markPending(bannerView);
								}

							} else if (lengthOvulation > 7
									&& lengthOvulation <= 30) {
								lastTimeGapDone = (now - Prefs
										.getLong("banner_lisa_tip_2")) / 86400;
								if (lastTimeGapDone > 7) {
									// 若7天前没有提醒过
									LisaView.addEventType(bannerView, 2);
									LisaView.markPending(bannerView);
								}

							}
						}
					}
				}
			}
		}
		if (bannerView.pending) {
			LisaView.getActivity(bannerView).runOnUiThread(
					new ShowBannerRunnable(this));
		} else {
			LisaView.getActivity(bannerView).runOnUiThread(
					new HideBannerRunnable(this));
		}
	}

}

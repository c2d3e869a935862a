/*
 * Draws a one-year line chart of period lengths and cycle lengths and works out their minimum,
 * maximum and average. reset zeroes the statistics and both 365-day arrays, then runs
 * computeCycles on the calling thread. computeCycles turns the ranges from
 * CalendarLogic20.getPeriodRanges into per-period day counts and start-to-start gaps, and fillData
 * places them by day; on success reset sends message 1 to the handler. onDraw scales the Y axis
 * from maxCycleGap, draws a frame, ten grid lines and both lines, and sets the min, max and
 * average fields in that same pass. The getters therefore hold them only after a loaded draw, when
 * the callback fires. MoodView and SleepTimeView also size themselves from the static total width.
 */
package com.obnolio.dayima.view.selfcenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.view.tabs.StatResetCallback;
import com.obnolio.dayima.view.tabs.StatUpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PeriodView extends View implements StatResetCallback {

	private boolean loaded = false;
	private Long maxCycleGap = 0L;
	/**
	 * One slot per day, with index 364 being today and index 0 being 364 days back; 0 means no
	 * value.
	 */
	private Long[] periodLengths = new Long[365];
	private Long[] cycleGaps = new Long[365];
	private static int totalWidth = AppUtils.scaleForScreen(1122.0F);
	private static final int leftOffset = AppUtils.scaleForScreen(63.0F);
	private static final int margin = AppUtils.scaleForScreenValue(10.7);
	private static final int textSize = AppUtils.scaleForScreen(28.0F);
	public int chartHeight = AppUtils.scaleForScreen(85.0F);
	private int chartWidth = 0;
	private static final int padding = AppUtils.scaleForScreen(6.0F);
	Canvas canvas;

	private StatUpdateCallback callBack;

	public PeriodView(Context context) {
		this(context, null);
	}

	public PeriodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.chartWidth = totalWidth - AppUtils.scaleForScreenValue(10.7) - margin * 2 - leftOffset - AppUtils.scaleForScreen(5.0F);
		this.chartHeight = (int) (this.chartWidth / 2.9);
		setLayoutParams(new ViewGroup.LayoutParams(totalWidth - AppUtils.scaleForScreenValue(10.7), chartHeight + padding));
		this.reset();
	}

	/**
	 * Field initializers run before the constructor body, so this handler exists when the
	 * constructor's reset call sends its message.
	 */
	Handler handler = new Handler(new PeriodViewMessageHandler(this));

	/**
	 * 实例化统计数据
	 * 
	 * @param periodMap 每次经期的天数
	 * @param cycleMap 每个周期的天数
	 */
	private void fillData(HashMap<Long, Long> periodMap, HashMap<Long, Long> cycleMap) {
		long now = CalendarLogic20.getTodayDateline();
		// 周期数据填充
		if (cycleMap.size() > 0) {
			Iterator<Map.Entry<Long, Long>> walker = cycleMap.entrySet().iterator();

			while (walker.hasNext()) {
				Map.Entry<Long, Long> entry = walker.next();
				// A key from today lands in slot 364 and one 10 days back in 354, given
				// daysBetween counts forward from key to now. Keys outside the last 365 days fail
				// the bounds check and are dropped.
				int index = (int) (365 - CalendarLogic20.daysBetween(entry.getKey(), now) - 1);

				if (index >= 0 && index < 365) {
					cycleGaps[index] = entry.getValue();
				}
			}
		}

		if (periodMap.size() > 0) {
			Iterator<Map.Entry<Long, Long>> walker = periodMap.entrySet().iterator();

			while (walker.hasNext()) {
				Map.Entry<Long, Long> entry = walker.next();
				int index = (int) (365 - CalendarLogic20.daysBetween(entry.getKey(), now) - 1);

				if (index >= 0 && index < 365) {
					periodLengths[index] = entry.getValue();
				}
			}
		}
	}

	public static int getTotalWidth() {
		return totalWidth;
	}

	/**
	 * 计算周期信息,包括每次经期长度
	 * 
	 * @return true 成功
	 */
	private boolean computeCycles() {
		HashMap<Long, Long> periodDatelineMap = new HashMap<Long, Long>();
		HashMap<Long, Long> cycleDatelineMap = new HashMap<Long, Long>();

		try {
			// 过去365天的月经记录
			long endTime = CalendarLogic20.getTodayDateline();
			long startTime = CalendarLogic20.addDays(endTime, -365L);
			ArrayList<Pair<Long, Long>> queryResult = CalendarLogic20.getPeriodRanges(startTime, endTime);

			int total = queryResult.size();

			// Each cycle needs the next range's start, so the loop stops one short and the last
			// range adds neither a cycle nor a period length. Ranges whose end is 0 are skipped
			// entirely.
			for (int i = 0; i < total - 1; i++) {
				// 周期跨度
				if (queryResult.get(i).second != 0L) {
					long gap = CalendarLogic20.daysBetween(queryResult.get(i).first, queryResult.get(i + 1).first);

					// Gaps over 100 days are left out of both the cycle map and maxCycleGap. A
					// kept gap is keyed by the later start: starts on day 0 and day 28 give 28
					// under the second start.
					if (gap <= 100) {
						cycleDatelineMap.put(queryResult.get(i + 1).first, gap);
						// 周期最大跨度(用于Y轴计算)
						if (maxCycleGap == 0) {
							maxCycleGap = gap;
						} else if (maxCycleGap < gap) {
							maxCycleGap = gap;
						}
					}

					// 每次经期的天数
					long days = CalendarLogic20.daysBetween(queryResult.get(i).first, queryResult.get(i).second) + 1;

					// The length counts both ends, so a range starting and ending on the same day
					// is 1 day; it is keyed by its own start and dropped if over 100.
					if (days <= 100) {
						periodDatelineMap.put(queryResult.get(i).first, days);
					}
				}
			}

			fillData(periodDatelineMap, cycleDatelineMap);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		loaded = true;
		return true;
	}

	/**
	 * PeriodView初始化
	 */
	@Override
	public final void reset() {
		// Everything is zeroed because computeCycles only ever raises maxCycleGap and fillData
		// only writes days that have data.
		this.maxCycleGap = 0L;
		this.minPeriod = 0;
		this.maxPeriod = 0;
		this.avgPeriod = 0;
		this.minCycle = 0;
		this.maxCycle = 0;
		this.avgCycle = 0;
		// 初始化周期和经期长度
		for (int i = 0, total = periodLengths.length; i < total; i++) {
			periodLengths[i] = 0L;
		}

		for (int i = 0, total = cycleGaps.length; i < total; i++) {
			cycleGaps[i] = 0L;
		}

		// 计算经期
		if (this.computeCycles()) {
			// The calculation runs synchronously here, including from the constructor, and message
			// 1 goes out only when it succeeded.
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}

	private long avgPeriod = 0;// 平均月经天数

	/**
	 * @return 平均经期天数
	 */
	public final long getAvgPeriod() {
		return avgPeriod;
	}

	private long avgCycle = 0;// 平均周期

	/**
	 * @return 平均周期时长
	 */
	public final long getAvgCycle() {
		return avgCycle;
	}

	private long minPeriod = 0;// 最小月经天数

	/**
	 * @return 最小经期天数
	 */
	public final long getMinPeriod() {
		return minPeriod;
	}

	private long maxPeriod = 0;// 最大月经天数

	/**
	 * @return 最大经期天数
	 */
	public final long getMaxPeriod() {
		return maxPeriod;
	}

	private long minCycle = 0;// 最小周期

	/**
	 * @return 最小周期天数
	 */
	public final long getMinCycle() {
		return minCycle;
	}

	private long maxCycle = 0;// 最大周期

	/**
	 * @return 最大周期天数
	 */
	public final long getMaxCycle() {
		return maxCycle;
	}

	/**
	 * PeriodView绘图核心方法
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		this.canvas = canvas;

		if (loaded) {
			Paint paint = new Paint();

			Long minHeight = 0L;
			// The Y axis top is the longest cycle rounded up to the next multiple of 10, always
			// strictly above it: 28 gives 30 and 30 gives 40. With no cycles it defaults to 60.
			Long maxHeight = (maxCycleGap / 10 + 1) * 10;

			if (this.maxCycleGap == 0L) {
				maxHeight = 60L;
			}

			Long divi = maxHeight - minHeight;
			int xMarginLeft = leftOffset;
			int xMarginTop = margin;
			int x = chartWidth;
			int y = this.chartHeight;

			paint.setTextSize(textSize);
			paint.setAntiAlias(true);
			paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a31));
			canvas.drawText(maxHeight + AppUtils.getStringById(R.string.period_day), xMarginTop, textSize, paint);
			canvas.drawText(minHeight + AppUtils.getStringById(R.string.period_day), xMarginTop, y, paint);
			paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a8));
			paint.setStrokeWidth(2);
			RectF rect = new RectF(xMarginTop + xMarginLeft, 1, xMarginLeft + xMarginTop + x, y);
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			canvas.drawRoundRect(rect, AppUtils.scaleForScreen(3.0F), AppUtils.scaleForScreen(3.0F), paint);

			for (int i = 0; i < 365 * 10; i++) {
				// Here i takes 0, 365, ..., 3285, so ten vertical lines are drawn at k tenths of
				// the chart width, for k from 0 to 9.
				if (i % 365 == 0 && (i / 365) != 10) {
					int tmp = (int) (x * 1.0 * i / 365 / 10);
					canvas.drawLine(tmp + xMarginTop + xMarginLeft, 1, tmp + xMarginTop + xMarginLeft, y, paint);// X轴刻度
				}
			}

			int lastX = 0;
			int lastY = 0;
			int total = 0;
			int j = 0;
			// 开始划出经期长度折线图
			paint.setStrokeWidth(AppUtils.scaleForScreen(4.0F));
			paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.line_3));
			for (int i = 0, totalTime = periodLengths.length; i < totalTime; i++) {
				if ((periodLengths[i] != null) && (periodLengths[i] > 0)) {
					// Slot i is drawn at (i + 1) / 365 of the width, which puts today on the right
					// edge. Y is the value's distance below maxHeight scaled to the chart height:
					// 30 days with maxHeight 40 and height 200 gives 50.
					int tmpX = (int) ((i + 1) * (x * 1.0 / 365));
					int tmpY = (int) ((maxHeight * 1.0 - periodLengths[i]) / divi * y);

					if (lastY != 0) {
						canvas.drawLine(tmpX + xMarginTop + xMarginLeft, tmpY, lastX, lastY, paint);
					}

					lastX = tmpX + xMarginTop + xMarginLeft;
					lastY = tmpY;
					total += periodLengths[i];

					if (j == 0) {
						this.minPeriod = periodLengths[i];
					} else if (this.minPeriod > periodLengths[i]) {
						this.minPeriod = periodLengths[i];
					}

					if (this.maxPeriod < periodLengths[i]) {
						this.maxPeriod = periodLengths[i];
					}

					j++;
				}
			}

			if (j > 0) {
				this.avgPeriod = total / j;
			}

			int totalGap = 0;
			int totalSize = 0;
			int lastYGap = 0;
			paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.line_2));
			// 开始划出周期折线图
			for (int i = 0, headTotal = cycleGaps.length; i < headTotal; i++) {
				if ((cycleGaps[i] != null) && (cycleGaps[i] > 0)) {
					int tmpX = (int) ((i + 1) * (x * 1.0 / 365));
					int tmpY = (int) ((maxHeight * 1.0 - cycleGaps[i]) / divi * y);

					// lastX still holds the period line's last point, but it is read only after a
					// cycle point has set both lastYGap and lastX, so the two lines never join.
					if (lastYGap != 0) {
						canvas.drawLine(tmpX + xMarginTop + xMarginLeft, tmpY, lastX, lastYGap, paint);
					}

					lastX = tmpX + xMarginTop + xMarginLeft;
					lastYGap = tmpY;
					totalGap += cycleGaps[i];

					if (totalSize == 0) {
						this.minCycle = cycleGaps[i];
					} else if (this.minCycle > cycleGaps[i]) {
						this.minCycle = cycleGaps[i];
					}

					if (this.maxCycle < cycleGaps[i]) {
						this.maxCycle = cycleGaps[i];
					}

					totalSize++;
				}
			}

			if (totalSize > 0) {
				this.avgCycle = totalGap / totalSize;
			}

			if (this.callBack != null) {
				// 数据加载完毕
				this.callBack.update();
			}
		}
		super.onDraw(canvas);
	}

	public void setData(HashMap<Long, String> data) {
	}

	/**
	 * 设置统计数据更新回调
	 */
	public void setCallBack(StatUpdateCallback callBack) {
		this.callBack = callBack;
	}
}

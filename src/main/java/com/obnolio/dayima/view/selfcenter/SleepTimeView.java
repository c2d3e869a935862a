/*
 * Draws the last 30 days of recorded sleep hours as bars on a 0 to 10 hour scale and marks days
 * over 10 hours with a plus sign. reset clears the day slots and statistics and hands a
 * SleepTimeViewPoller for this view to the TaskHub pool. loadData reads 30 days of sleep-time
 * events, parses each record's data as hours and places it by day. It also works out the count of
 * days slept and a one-decimal average. onDraw paints only once loaded is set and then calls the
 * update callback.
 */
package com.obnolio.dayima.view.selfcenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.view.tabs.StatResetCallback;
import com.obnolio.dayima.view.tabs.StatUpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SleepTimeView extends View implements StatResetCallback {
	private int marginLeft = AppUtils.scaleForScreen(4.0F);
	public int chartHeight = AppUtils.scaleForScreen(88.0F);
	private int barWidth = 0;
	private boolean loaded = false;
	/**
	 * Index 29 is today and index 0 is 29 days earlier. reset fills every slot with 0, so the
	 * comparisons in onDraw never unbox null.
	 */
	private Double[] sleepHours = new Double[30];
	private static final int textSize = AppUtils.scaleForScreen(28.0F);
	private static final int labelWidth = textSize * 3;
	private static final int barGap = AppUtils.scaleForScreen(5.0F);
	private static final int padding = AppUtils.scaleForScreen(6.0F);
	Canvas canvas;
	private StatUpdateCallback callBack;

	public SleepTimeView(Context context) {
		this(context, null);

	}

	public SleepTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.barWidth = (PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7) * 2 - this.marginLeft * 2 - labelWidth - barGap * 29) / 30;
		// The frames start one bar width down to leave room for the plus marks, and hourHeight =
		// chartHeight / 11 makes ten hours fit below that band. For example, barWidth 30 gives
		// chartHeight 300 and hourHeight 27, and 10 * 27 + 30 = 300.
		this.chartHeight = this.barWidth * 10;
		this.hourHeight = this.chartHeight / 11;
		// marginLeft is recomputed from the width left after the bars, gaps and label column,
		// because the integer division behind barWidth leaves pixels over.
		this.marginLeft = (PeriodView.getTotalWidth() - barWidth * 30 - barGap * 29 - labelWidth + marginLeft - AppUtils.scaleForScreenValue(10.7) * 2) / 2;
		setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7), chartHeight + padding));
		this.reset();
	}

	Handler handler = new Handler(new SleepTimeViewMessageHandler(this));

	private RectF rect = null;
	private Paint paint = null;

	private RectF getRect() {
		if (this.rect == null) {
			this.rect = new RectF();
		}

		return rect;
	}

	/**
	 * 载入数据
	 */
	final boolean loadData() {
		HashMap<String, Double> sleepTime = new HashMap<String, Double>();

		try {
			DbQuery query = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
			query.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 86400 * 29) + "");
			query.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
			query.second.add(EventType.PERIOD_SLEEP_TIME.getId() + "");
			// 取最近30天睡眠时长记录
			QueryResult ret = EventStore.queryEvents(query);

			if (null != ret) {
				int total = ret.size();
				// 取出睡觉时长值
				for (int i = 0; i < total; i++) {
					String data = ret.get(i).getString("data");
					// Empty strings and values that fail to parse are skipped, and a later record
					// with the same dateline overwrites an earlier one.
					if (!data.equals("")) {
						try {
							sleepTime.put(ret.get(i).getString("dateline"), Double.parseDouble(data));
						} catch (Exception e) {
							continue;
						}
					}
				}

				double countSleep = 0;
				if (sleepTime.size() > 0) {
					Iterator<Map.Entry<String, Double>> walker = sleepTime.entrySet().iterator();

					while (walker.hasNext()) {
						Map.Entry<String, Double> entry = walker.next();
						Long dateline = Long.parseLong(entry.getKey());
						// The same slot rule as the query range applies: today gives 29, two days
						// back gives 27 and 29 days back gives 0.
						int index = (int) (30 - (CalendarDate.todayStartEpoch() - CalendarLogic20.toTimestamp(dateline)) / 86400 - 1);
						sleepHours[index] = entry.getValue();

						// Only positive hours count towards sleepCount and the average; zero or
						// negative entries are stored but not counted.
						if (sleepHours[index] > 0) {
							this.sleepCount++;
							countSleep += sleepHours[index];
						}
					}
				}

				// The average is rounded half up to one decimal: 7.26 hours gives 72.6 + 0.5 =
				// 73.1, truncated to 73, so 7.3.
				if (this.sleepCount > 0) {
					// 平均时长，保留一位小数
					this.avgSleep = ((float) (int) (countSleep / this.sleepCount * 10 + 0.5)) / 10.0;
				}
			}
		} catch (Exception e) {
			// A failed query or dateline parse returns false without setting loaded.
			return false;
		}
		loaded = true;
		return true;
	}

	/**
	 * 初始化SleepTimeView
	 */
	@Override
	public final void reset() {
		int total = sleepHours.length;
		// Statistics are zeroed because loadData only ever adds to sleepCount.
		this.sleepCount = 0;
		this.avgSleep = 0.0;

		for (int i = 0; i < total; i++) {
			sleepHours[i] = 0d;
		}

		// The load runs on the shared thread pool, so reset returns before any data is read.
		TaskHub.getThreadPool().execute(new SleepTimeViewPoller(this));
	}

	private int sleepCount = 0;

	/**
	 * 获得周期内睡觉总天数
	 */
	public final int getSleepCount() {
		return this.sleepCount;
	}

	private double avgSleep = 0.0;

	/**
	 * 获得周期内睡觉平均时长
	 */
	public final double getAvgSleep() {
		return this.avgSleep;
	}

	private int hourHeight;

	/**
	 * SleepTimeView绘图核心方法
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;

		if (this.loaded) {
			if (this.paint == null) {
				this.paint = new Paint();
			}

			this.paint.reset();
			final Paint paint = this.paint;
			int total = sleepHours.length;
			int xMarginLeft = labelWidth;
			int yMarginBottom = chartHeight;
			int barGap = SleepTimeView.barGap;
			paint.setAntiAlias(true);

			// 十个小时高度，超过十个小时就标出 +
			for (int i = 0; i < total; i++) {
				if (sleepHours[i] > 10) {
					paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.rect_4));
					paint.setTextSize(AppUtils.scaleForScreen(5.0F) + this.barWidth);
					// The plus sits above the bar's left edge with its baseline at one bar width,
					// inside the band kept free above the frames.
					canvas.drawText("+", xMarginLeft + this.marginLeft + i * this.barWidth + i * barGap, this.barWidth, paint);
				}
			}
			paint.setTextSize(textSize);
			paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a31));
			canvas.drawText("10h", this.marginLeft, textSize + this.barWidth, paint);
			canvas.drawText(" 0h", this.marginLeft, yMarginBottom, paint);
			// 每天的柱状边框
			paint.setStrokeWidth(2);

			for (int i = 0; i < total; i++) {
				// The colour is set again on each pass because the fill below switches it.
				paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a8));

				RectF rect = this.getRect();
				rect.set(xMarginLeft + this.marginLeft + i * this.barWidth + i * barGap, AppUtils.scaleForScreen(1.0F) + this.barWidth, xMarginLeft + this.marginLeft + (i + 1)
						* this.barWidth + i * barGap, yMarginBottom);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRoundRect(rect, AppUtils.scaleForScreen(2.0F), AppUtils.scaleForScreen(2.0F), paint);

				if (sleepHours[i] > 0) {
					paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.rect_4));

					RectF rect2 = null;
					if (sleepHours[i] > 10) {
						rect2 = this.getRect();
						rect2.set(xMarginLeft + this.marginLeft + i * this.barWidth + i * barGap, this.hourHeight * 0 + this.barWidth + AppUtils.scaleForScreen(1.0F), xMarginLeft
								+ this.marginLeft + (i + 1) * this.barWidth + barGap * i, yMarginBottom);
					} else {
						rect2 = this.getRect();
						// The fill top is (10 - hours) hour heights below the top band. With
						// barWidth 30 and hourHeight 27, 8 hours starts at 2 * 27 + 30 = 84 plus
						// the small scaled offset, and more than 10 hours is clamped to the full
						// frame.
						rect2.set(xMarginLeft + this.marginLeft + i * this.barWidth + i * barGap, (float) ((11.0 - sleepHours[i] - 1.0) * this.hourHeight + this.barWidth)
								+ AppUtils.scaleForScreen(1.0F), xMarginLeft + this.marginLeft + (i + 1) * this.barWidth + i * barGap, yMarginBottom);
					}

					paint.setStyle(Paint.Style.FILL);
					canvas.drawRoundRect(rect2, AppUtils.scaleForScreen(2.0F), AppUtils.scaleForScreen(2.0F), paint);
				}
			}

			if (this.callBack != null) {
				this.callBack.update();
			}
		}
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

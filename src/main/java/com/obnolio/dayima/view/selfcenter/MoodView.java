/*
 * Draws the last 30 days of recorded moods as 30 side-by-side bars, oldest on the left. reset
 * clears the slots and counters and hands a MoodViewPoller for this view to the TaskHub pool.
 * loadData reads 30 days of symptom events and keeps the first mood option found in each record's
 * text. applyMoods then turns each label into a level from 1 to 5 and counts it. onDraw paints
 * only once loaded is set and then calls the update callback, by which time the count getters hold
 * the loaded totals.
 */
package com.obnolio.dayima.view.selfcenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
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
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.view.tabs.StatResetCallback;
import com.obnolio.dayima.view.tabs.StatUpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MoodView extends View implements StatResetCallback {
	public int barHeight = AppUtils.scaleForScreen(40.0F);
	private int marginLeft = AppUtils.scaleForScreen(4.0F);
	private int barWidth = 0;
	private boolean loaded = false;
	/**
	 * Index 29 is today and index 0 is 29 days earlier; 0 means no mood, and 1 to 5 is the level,
	 * with 1 the best label.
	 */
	private int[] moods = new int[30];
	private int count = 0;
	private int goodCount = 0;
	private int badCount = 0;
	private static final int strokeWidth = AppUtils.scaleForScreen(2.0F);
	private static final int barGap = AppUtils.scaleForScreen(5.0F);
	private static final int padding = AppUtils.scaleForScreen(6.0F);
	Canvas canvas;
	private StatUpdateCallback callBack;

	public MoodView(Context context) {
		this(context, null);
	}

	public MoodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.barWidth = (PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7) * 2 - this.marginLeft * 2 - barGap * 29) / 30;
		this.barHeight = this.barWidth * 5;
		// Integer division leaves pixels over, so marginLeft becomes half the leftover to centre
		// the bars. For example, if 1100 remains after the 10.7 side margins, with marginLeft 4
		// and gap 5, barWidth = (1100 - 8 - 145) / 30 = 31 and marginLeft = (1100 - 930 - 145) / 2
		// = 12.
		this.marginLeft = (PeriodView.getTotalWidth() - barWidth * 30 - barGap * 29 - AppUtils.scaleForScreenValue(10.7) * 2) / 2;
		setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7) * 2, barHeight + padding));
		this.reset();
	}

	Handler handler = new Handler(new MoodViewMessageHandler(this));

	/**
	 * 处理每日心情记录
	 */
	private void applyMoods(HashMap<String, String> result) {
		if (result.size() > 0) {
			Iterator<Map.Entry<String, String>> walker = result.entrySet().iterator();

			while (walker.hasNext()) {
				Map.Entry<String, String> entry = walker.next();
				Long dateline = Long.parseLong(entry.getKey());
				// The slot is counted in whole days back from today's start: a record from today
				// gives 30 - 0 - 1 = 29, one from two days ago gives 27, and one from 29 days ago
				// gives 0.
				int index = (int) (30 - (CalendarDate.todayStartEpoch() - CalendarLogic20.toTimestamp(dateline)) / 86400 - 1);

				// The worst label is level 5 and also counts as bad; the best is level 1 and
				// counts as good. A value matching no label leaves the slot at 0 and is not
				// counted.
				if (entry.getValue().equals("心情很差")) {
					moods[index] = 5;
					count++;
					badCount++;
				} else if (entry.getValue().equals("心情较差")) {
					moods[index] = 4;
					count++;
				} else if (entry.getValue().equals("心情一般")) {
					moods[index] = 3;
					count++;
				} else if (entry.getValue().equals("心情较好")) {
					moods[index] = 2;
					count++;
				} else if (entry.getValue().equals("心情很好")) {
					moods[index] = 1;
					count++;
					goodCount++;
				}
			}
		}
	}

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
		HashMap<String, String> map = new HashMap<String, String>();

		try {
			DbQuery query = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
			query.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 86400 * 29) + "");
			query.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
			query.second.add(EventType.PERIOD_SYM.getId() + "");
			// 取最近30天症状记录
			QueryResult ret = EventStore.queryEvents(query);

			// 心情选项
			ArrayList<String> moodOptions = SymptomHelper.getMoodOptions();

			if (null != ret) {
				int total = ret.size();

				for (int i = 0; i < total; i++) {
					String data = ret.get(i).getString("data");
					int len = moodOptions.size();

					for (int j = 0; j < len; j++) {
						// Only the first mood option found in a record is kept, and a later record
						// with the same dateline overwrites an earlier one, so each day ends with
						// at most one mood.
						if (data.contains(moodOptions.get(j))) {
							map.put(ret.get(i).getString("dateline"), moodOptions.get(j));
							break;
						}
					}
				}
				this.applyMoods(map);
			}
		} catch (Exception e) {
			// Any failure, such as an unparseable dateline in applyMoods, is logged and returns
			// false without setting loaded.
			Log.e("MoodView", "Loading mood data failed", e);
			return false;
		}

		loaded = true;
		return true;
	}

	/**
	 * MoodView初始化
	 */
	@Override
	public final void reset() {
		// Slots and counters must be cleared first, because applyMoods only fills days that have a
		// record and only ever increments the counts.
		for (int i = 0, total = moods.length; i < total; i++) {
			moods[i] = 0;
		}
		count = 0;
		goodCount = 0;
		badCount = 0;

		// The load runs on the shared thread pool, so reset returns before any data is read.
		TaskHub.getThreadPool().execute(new MoodViewPoller(this));
	}

	/**
	 * 获取心情很好的次数
	 */
	public final int getGoodCount() {
		return goodCount;
	}

	public final int getBadCount() {
		return badCount;
	}

	/**
	 * 获取心情总次数
	 */
	public final int getMoodCount() {
		return count;
	}

	/**
	 * MoodView绘图核心方法
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;

		if (loaded) {
			if (this.paint == null) {
				this.paint = new Paint();
			}

			this.paint.reset();

			int height = this.barHeight;
			int gap = barGap;
			int width = this.barWidth;
			int startPos = this.marginLeft + AppUtils.scaleForScreen(3.0F);

			this.paint.setStrokeWidth(strokeWidth);
			for (int i = 0, total = moods.length; i < total; i++) {
				if (moods[i] == 0) {
					this.paint.setStrokeWidth(2);
					this.paint.setStyle(Paint.Style.STROKE);
					this.paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a8));

					RectF rect = this.getRect();
					rect.set(startPos + width * i + gap * i, 1, startPos + width * (i + 1) + gap * i, height);
					canvas.drawRoundRect(rect, AppUtils.scaleForScreen(3.0F), AppUtils.scaleForScreen(3.0F), this.paint);
				} else {
					this.paint.setStyle(Paint.Style.FILL);
					this.paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a23));

					RectF rect = this.getRect();
					// The base fill runs from band moods[i] down to the bottom, so a lower level
					// gives a taller bar: with height 100, level 2 spans 40 to 100 and level 5 is
					// empty.
					rect.set(startPos + width * i + gap * i, moods[i] * (height / 5), startPos + width * (i + 1) + gap * i, height);

					this.paint.setStyle(Paint.Style.FILL);
					canvas.drawRoundRect(rect, AppUtils.scaleForScreen(0.0F), AppUtils.scaleForScreen(0.0F), this.paint);

					// 画心情指数（1到5表示）
					switch (moods[i]) {
						case 1:
							this.paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a18));
							break;
						case 2:
							this.paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a19));
							break;
						case 3:
							this.paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a20));
							break;
						case 4:
							this.paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a21));
							break;
						case 5:
							this.paint.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.a22));
							break;
						default:
							break;
					}

					RectF rect2 = this.getRect();
					// The cap band is one fifth tall, sits directly above the base in the level's
					// colour and is rounded by half its height. With height 100, level 2 spans 20
					// to 40 and level 1 reaches 0.
					rect2.set(startPos + width * i + gap * i, (moods[i] - 1) * (height / 5), startPos + width * (i + 1) + gap * i, moods[i] * (height / 5));
					this.paint.setStyle(Paint.Style.FILL);
					canvas.drawRoundRect(rect2, this.barHeight / 5f / 2f, this.barHeight / 5f / 2f, this.paint);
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

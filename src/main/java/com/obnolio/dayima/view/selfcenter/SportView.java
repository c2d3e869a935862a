/*
 * Draws a strip of 30 day cells covering today and the 29 days before it, filling a cell red when
 * a sport record falls on that day and outlining it in gray otherwise. reset clears the marks,
 * bumps a load generation and hands the view to a SportViewPoller on the shared thread pool.
 * loadData queries the event store and marks days only if no reset happened in the meantime.
 * Marks, the loaded flag and the generation are shared between the loading thread and onDraw under
 * the view's lock, and each draw recounts the marked cells and notifies the registered
 * StatUpdateCallback.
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
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.view.tabs.StatUpdateCallback;
import com.obnolio.dayima.view.tabs.StatResetCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 运动状况
 */
public class SportView extends View implements StatResetCallback {
    private static final int strokeWidth = AppUtils.scaleForScreen(1.0F);
    private static final int gap = AppUtils.scaleForScreen(5.0F);
    private static final int footerHeight = AppUtils.scaleForScreen(6.0F);

    public int barHeight = AppUtils.scaleForScreen(30.0F);
    Canvas canvas;
    private int margin = AppUtils.scaleForScreen(4.0F);
    private int barWidth = 0;
    private boolean dataLoaded = false;
    /**
     * One slot per day: index 29 is today and index 0 is 29 days ago; 1 means a sport record
     * exists for that day.
     */
    private int[] marks = new int[30];// 标记的天数
    /**
     * Incremented by each reset. A load remembers the value it started with and drops its results
     * if the value has changed, so a load begun before a reset cannot mark days after it.
     */
    private int loadGeneration = 0;
    /**
     * Recomputed during every draw rather than at load time, so it reflects only what the last
     * onDraw counted.
     */
    private int markedCount = 0;
    Handler handler = new Handler(new SportViewMessageHandler(SportView.this));
    private Paint paint = null;
    private RectF rect = null;
    private StatUpdateCallback callback;

    public SportView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public SportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Thirty bars share the width left after the side padding, the initial margin on both
        // sides and 29 gaps; e.g. with 700 left after padding, margin 4 and gap 5, barWidth is
        // (700 - 8 - 145) / 30 = 18.
        barWidth = (PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7d) * 2 - margin * 2 - gap * 29) / 30;
        barHeight = barWidth * 4;
        // The margin is then recomputed from the integer leftover to center the row; with the
        // numbers above it is (700 - 540 - 145) / 2 = 7.
        margin = (PeriodView.getTotalWidth() - barWidth * 30 - gap * 29 - AppUtils.scaleForScreenValue(10.7d) * 2) / 2;
        this.setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7d) * 2, barHeight + footerHeight));
        reset();
    }

    private void markDays(HashMap<String, String> sportData) {
        if (sportData.size() > 0) {
            for (Map.Entry<String, String> entry : sportData.entrySet()) {
                Long dateline = Long.parseLong(entry.getKey());
                // Turns the record's distance in days from today into a slot: a record from today
                // gives 30 - 0 - 1 = 29, and one from 29 days ago gives 0. A non-numeric key
                // throws and makes loadData return false.
                int idx = (int) (30 - (CalendarDate.todayStartEpoch() - CalendarLogic20.toTimestamp(dateline)) / 86400 - 1);
                marks[idx] = 1;
            }
        }
    }

    private RectF getRect() {
        if (rect == null)
            rect = new RectF();
        return rect;
    }

    final boolean loadData() {
        HashMap<String, String> sportData = new HashMap<String, String>();// 运动情况数据容器
        final int generation;
        // Snapshot of the generation, compared again before any shared state is written.
        synchronized (this) {
            generation = loadGeneration;
        }
        try {
            // 运动数据查询，起点为 29 天前（2505600 秒）
            DbQuery query = new DbQuery(
                    "dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
            // 2505600 seconds is 29 days, so the window runs from 29 days before the start of
            // today to the start of today.
            query.second.add(String.valueOf(CalendarLogic20
                    .toDateline(CalendarDate.todayStartEpoch()
                            - 2505600L)));
            query.second.add(String.valueOf(CalendarLogic20
                    .toDateline(CalendarDate.todayStartEpoch())));
            // Records are fetched by the PERIOD_SYM event id and narrowed to sport below by a
            // substring test on their data.
            query.second.add(String.valueOf(EventType.PERIOD_SYM.getId()));
            QueryResult sportResult = EventStore.queryEvents(query);

            if (sportResult != null) {
                String s = "", data = "";
                final int entityCount = sportResult.size();
                for (int idx = 0; idx < entityCount; idx++) {

                    data = sportResult.get(idx).getString("data");
                    // 只选取运动情况,其他的情况不显示
                    if (data.contains("运动普通")) {
                        s = sportResult.get(idx).getString("dateline");
                        // Keyed by dateline, so several matching records on one day collapse into
                        // one entry.
                        sportData.put(s, "运动普通");
                    }
                }
                synchronized (this) {
                    if (generation == loadGeneration)
                        markDays(sportData);
                }
            }
        } catch (Exception e) {
            // On failure dataLoaded keeps its old value, and marks may already be partly written.
            return false;
        }
        synchronized (this) {
            if (generation == loadGeneration)
                dataLoaded = true;
        }
        return true;
    }

    @Override
    public final synchronized void reset() {
        // Any load still running compares against this counter before writing, so bumping it
        // cancels that load's effect.
        loadGeneration++;
        markedCount = 0;
        for (int i = 0, len = marks.length; i < len; i++) {
            marks[i] = 0;
        }
        // dataLoaded is not cleared here, so if an earlier load succeeded, a draw before the new
        // load finishes shows every cell unmarked.
        TaskHub.getThreadPool().execute(new SportViewPoller(this));
    }

    public final int getMarkedCount() {
        return markedCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        final boolean loaded;
        final int[] marks;
        // Copying under the lock keeps a concurrent load or reset from changing the marks halfway
        // through the draw.
        synchronized (this) {
            loaded = dataLoaded;
            marks = this.marks.clone();
        }
        if (loaded) {
            if (paint == null)
                paint = new Paint();
            paint.reset();
            paint.setStrokeWidth(strokeWidth);

            final int length = marks.length;
            // Cell i spans from widthBegin + i * (barWidth + gap) to barWidth further right.
            final int widthBegin = margin + AppUtils.scaleForScreen(3.0F);
            markedCount = 0;
            // 计算有多少个红点并画矩形框
            for (int i = 0; i < length; i++) {
                if (marks[i] == 1) {
                    markedCount++;
                    paint.setColor(Base.currentActivity().getResources()
                            .getColor(R.color.background_body_red));
                    RectF rect = getRect();
                    rect.set((barWidth * i) + widthBegin + gap * i,
                            1.0F, ((i + 1) * barWidth)
                                    + widthBegin + gap * i, barHeight);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rect, AppUtils.scaleForScreen(2.0F),
                            AppUtils.scaleForScreen(2.0F), paint);
                } else {
                    // The stroke of 2 set for outlined cells stays on the paint for the rest of
                    // this draw; filled cells ignore stroke width.
                    paint.setStrokeWidth(2);
                    paint.setColor(Base.currentActivity().getResources()
                            .getColor(R.color.market_gray));
                    RectF rect = getRect();
                    rect.set((barWidth * i) + widthBegin + gap * i,
                            1.0F, ((i + 1) * barWidth)
                                    + widthBegin + gap * i, barHeight);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRoundRect(rect, AppUtils.scaleForScreen(2.0F),
                            AppUtils.scaleForScreen(2.0F), paint);
                }
            }
            // 通信标记红点数目
            if (callback != null) {
                // Fires after every loaded draw, once markedCount is final, so the listener can
                // read getMarkedCount.
                callback.update();
            }
        }
    }

    public void setCallBack(StatUpdateCallback callback) {
        this.callback = callback;
    }

    public void setData(HashMap<Long, String> data) {
    }


}

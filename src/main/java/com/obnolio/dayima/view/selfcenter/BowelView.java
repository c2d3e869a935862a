/*
 * Draws a strip of 30 day bars covering the last 30 days: a bar is filled where a PERIOD_SYM
 * record's data on that day contains the bowel keyword, and outlined otherwise. The constructor
 * sizes the bars from PeriodView.getTotalWidth(), sets its layout params and calls reset. reset
 * clears dayMarks and submits a BowelViewPoller to TaskHub's thread pool. loadRecords fills
 * dayMarks and sets dataLoaded. onDraw waits for that flag, recounts markedCount while drawing,
 * and then notifies the StatUpdateCallback if one is set.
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
import java.util.Map;

public class BowelView extends View implements StatResetCallback {
    Canvas canvas;
    /**
     * One slot per day, holding 1 when the day is marked; index 29 is today and index 0 is 29 days
     * ago.
     */
    private int[] dayMarks;
    // 柱宽
    private int columnWidth;
    // 距左边的距离
    private int leftOffset;
    // 柱高
    public int barHeight;
    private Paint paint;
    private RectF rect;
    private boolean dataLoaded;
    /**
     * Number of filled bars in the latest draw; onDraw recomputes it each time.
     */
    private int markedCount;

    /**
     * Optional listener, notified at the end of every draw that had data.
     */
    private StatUpdateCallback callBack;

    private static final int strokeWidth = AppUtils.scaleForScreen(1.0F);

    private static final int columnGap = AppUtils.scaleForScreen(5.0F);

    private static final int bottomPadding = AppUtils.scaleForScreen(6.0F);
    Handler handler = new Handler(new BowelViewMessageHandler(this));

    public BowelView(Context context) {
        this(context, null);
    }

    public BowelView(Context context, AttributeSet attr) {
        super(context, attr);

        dayMarks = new int[30];
        paint = null;
        rect = null;

        this.barHeight = AppUtils.scaleForScreen(30.0F);
        // This first leftOffset only serves the column-width formula and is replaced once
        // columnWidth is known; e.g. with 1000 pixels between the side margins, offset 4 and gap
        // 5, columnWidth = (1000-8-145)/30 = 28, barHeight is 112, and leftOffset becomes
        // (1000-840-145)/2 = 7.
        this.leftOffset = AppUtils.scaleForScreen(4.0F);
        this.columnWidth = 0;

        this.dataLoaded = false;

        // 实际可用的绘图宽度减去逐列之间间隔则得到柱宽
        this.columnWidth = (PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(Double.valueOf(10.7)) * 2 - leftOffset * 2 - columnGap * (29)) / 30;

        // 柱高为柱宽的四倍
        this.barHeight = columnWidth * 4;
        // 使所有柱子水平居中的左边距
        this.leftOffset = (PeriodView.getTotalWidth() - columnWidth * 30 - columnGap * (29) - AppUtils.scaleForScreenValue(Double.valueOf(10.7)) * 2) / 2;
        // Height is barHeight plus bottomPadding; width is the full width minus both side margins,
        // the same width the bars are centred in.
        this.setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(Double.valueOf(10.7)) * 2, barHeight + bottomPadding));
        this.reset();
    }

    /**
     * Creates the RectF on first use and returns the same instance afterwards; every bar reuses
     * it.
     */
    private RectF getRect() {
        if (rect == null) {
            rect = new RectF();
        }
        return rect;
    }

    /**
     * 加载记录
     */
    final boolean loadRecords() {
        // Keyed by dateline text, so several matching records on one day mark that day once.
        HashMap<String, String> mdata = new HashMap<String, String>();
        try {
            DbQuery dq = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
            // The window covers today and the 29 days before it, matching the 30 slots.
            dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 86400 * 29) + "");
            dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
            dq.second.add(EventType.PERIOD_SYM.getId() + "");
            QueryResult qr = EventStore.queryEvents(dq);
            if (qr != null) {
                int size = qr.size();

                for (int i = 0; i < size; i++) {
                    String data = qr.get(i).getString("data");
                    // The keyword may appear anywhere in the data text.
                    if (data.contains("排便正常")) {
                        mdata.put(qr.get(i).getString("dateline"), "排便正常");
                    }
                }

                if (mdata.size() > 0) {
                    long lastDay = CalendarDate.todayStartEpoch();

                    for (Map.Entry<String, String> entry : mdata.entrySet()) {
                        // Slot = 30 - daysAgo - 1: today gives 29, yesterday 28, and 29 days ago
                        // 0; any exception here, such as an unparsable dateline, is caught below.
                        int i = (int) (30 - (lastDay - CalendarLogic20.toTimestamp(Long.parseLong(entry.getKey()))) / 86400 - 1);
                        dayMarks[i] = 1;
                    }
                }
            }
        } catch (Exception e) {
            // 忽略一切错误
            return false;
        }
        // Not reached on failure: the method then returns false without setting dataLoaded.
        dataLoaded = true;
        return true;
    }

    @Override
    public final void reset() {
        // Zeroed so that getMarkedCount reads 0 until the next draw recounts.
        markedCount = 0;
        int i = 0;
        int length = dayMarks.length;
        for (; i < length; i++) {
            dayMarks[i] = 0;
        }
        // Queued only after every mark has been cleared.
        TaskHub.getThreadPool().execute(new BowelViewPoller(this));
    }

    /**
     * Returns the count from the latest onDraw, or 0 after reset.
     */
    public final int getMarkedCount() {
        return markedCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        if (!dataLoaded) {
            return;
        }

        if (paint == null) {
            paint = new Paint();
        }

        paint.reset();
        paint.setStrokeWidth(strokeWidth);

        int columnWidth = this.columnWidth;
        int columnGap = BowelView.columnGap;
        int leftOffset = this.leftOffset;
        int topOffset = AppUtils.scaleForScreen(3.0F);
        int barHeight = this.barHeight;
        int length = dayMarks.length;

        // Bar x positions start 3 scaled units right of leftOffset.
        int xStartp = topOffset + leftOffset;
        markedCount = 0;
        for (int i = 0; i < length; i++) {
            // 可以采用统一用自定义的角半径进行绘制
            if (dayMarks[i] == 1) {
                paint.setColor(Base.currentContext().getResources().getColor(R.color.input_mark_color));
                RectF child = getRect();
                // Bar i runs from xStartp + i*(columnWidth + columnGap) for columnWidth pixels,
                // and from y 1 to barHeight; e.g. width 28, gap 5 and start 10 put bar 2 at 76 to
                // 104.
                int lastColumnEnd = xStartp + columnGap * i;
                child.set(i * columnWidth + lastColumnEnd, 1, (i + 1) * columnWidth + xStartp + i * columnGap, barHeight);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(child, AppUtils.scaleForScreen(2.0F), AppUtils.scaleForScreen(2.0F), paint);
                ++markedCount;
            } else {
                // Unmarked days are outlined in gray with a 2-pixel stroke; marked days are
                // filled.
                paint.setColor(Base.currentContext().getResources().getColor(R.color.graylight));
                RectF child = getRect();
                int lastColumnEnd = xStartp + columnGap * i;
                child.set(i * columnWidth + lastColumnEnd, 1, (i + 1) * columnWidth + xStartp + i * columnGap, barHeight);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2F);
                canvas.drawRoundRect(child, AppUtils.scaleForScreen(2.0F), AppUtils.scaleForScreen(2.0F), paint);
            }
        }
        // Runs after markedCount has been recounted, so the listener sees this frame's total.
        if (callBack != null) {
            callBack.update();
        }
    }

    public void setData(HashMap<Long, String> data) {
    }

    /**
     * Replaces any earlier listener; null turns the notification off.
     */
    public void setCallBack(StatUpdateCallback callBack) {
        this.callBack = callBack;
    }

}

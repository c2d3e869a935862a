/*
 * Draws a 30-day bar strip of PERIOD_SEX records. Above each filled bar whose day also has a
 * PERIOD_CON record, it draws the input_mark_condom_icon bitmap. The constructor sizes the bars
 * from PeriodView.getTotalWidth(), leaving topOffset above them for the icon. It then calls reset,
 * which clears both mark arrays and both counts and submits an IntercourseViewPoller to TaskHub's
 * thread pool. loadRecords runs two queries that fill the arrays and intercourseCount, then sets
 * dataLoaded. onDraw waits for that flag, recounts protectedCount while drawing and then notifies
 * the StatUpdateCallback, so getNetCount depends on the latest draw.
 */
package com.obnolio.dayima.view.selfcenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public class IntercourseView extends View implements StatResetCallback {
    Canvas canvas;
    /**
     * Per-day flags for PERIOD_SEX records; index 29 is today and index 0 is 29 days ago.
     */
    private int[] intercourseMarks;
    /**
     * Per-day flags for PERIOD_CON records; onDraw uses them only on days whose intercourse flag
     * is also set.
     */
    private int[] protectionMarks;
    // 柱宽
    private int columnWidth;
    // 距左边的距离
    private int leftOffset;
    // 柱顶上边的距离
    private int topOffset;
    // 柱高
    public int barHeight;
    private Paint paint;
    private RectF rect;
    private boolean dataLoaded;
    /**
     * Counts each PERIOD_SEX record whose data is "1", so two such records on one day count twice
     * even though the day is marked once; only reset zeroes it.
     */
    private int intercourseCount;
    /**
     * Days drawn with both flags in the latest onDraw; it stays zero until a draw has run.
     */
    private int protectedCount;
    private StatUpdateCallback callBack;
    private static final int strokeWidth = AppUtils.scaleForScreen(1.0F);

    private static final int columnGap = AppUtils.scaleForScreen(5.0F);

    private static final int bottomPadding = AppUtils.scaleForScreen(6.0F);
    /**
     * Handler built around an IntercourseViewMessageHandler for this view.
     */
    Handler handler = new Handler(new IntercourseViewMessageHandler(this));

    public IntercourseView(Context context) {
        this(context, null);
    }

    public IntercourseView(Context context, AttributeSet attr) {
        super(context, attr);

        intercourseMarks = new int[30];
        protectionMarks = new int[30];
        paint = null;
        rect = null;

        this.barHeight = AppUtils.scaleForScreen(30.0F);
        // This first leftOffset only serves the column-width formula and is recomputed for
        // centring right after it.
        this.leftOffset = AppUtils.scaleForScreen(4.0F);
        this.columnWidth = 0;
        // Band above the bars in which the icon is drawn, starting at y 0.
        this.topOffset = AppUtils.scaleForScreen(15.0F);
        this.dataLoaded = false;

        // 实际可用的绘图宽度减去逐列之间间隔则得到柱宽
        this.columnWidth = (PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(Double.valueOf(10.7)) * 2 - leftOffset * 2 - columnGap * (29)) / 30;

        // 柱高为柱宽的四倍
        this.barHeight = columnWidth * 4;
        // 使所有柱子水平居中的左边距
        this.leftOffset = (PeriodView.getTotalWidth() - columnWidth * 30 - columnGap * (29) - AppUtils.scaleForScreenValue(Double.valueOf(10.7)) * 2) / 2;
        // Height includes topOffset, so the icon row fits inside the view.
        this.setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(Double.valueOf(10.7)) * 2, topOffset + barHeight + bottomPadding));
        this.reset();
    }

    private RectF getRect() {
        if (rect == null) {
            rect = new RectF();
        }
        return rect;
    }

    /**
     * 加载记录
     * 
     * 先查 PERIOD_SEX 事件的记录集，标记对应日期并计数
     * 然后查 PERIOD_CON 事件的记录集，标记对应日期
     */
    final boolean loadRecords() {
        try {
            // Reused for both queries and cleared between them; keys are dateline text, so repeats
            // on one day mark that day once.
            HashMap<String, String> mdata = new HashMap<String, String>();
            DbQuery dq = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
            // Both queries cover today and the 29 days before it.
            dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 86400 * 29) + "");
            dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
            dq.second.add(EventType.PERIOD_SEX.getId() + "");
            QueryResult qr = EventStore.queryEvents(dq);
            if (qr != null) {
                int size = qr.size();
                for (int i = 0; i < size; i++) {
                    String data = qr.get(i).getString("data");
                    // Only data exactly equal to "1" counts.
                    if (data.equals("1")) {
                        mdata.put(qr.get(i).getString("dateline"), data);
                        intercourseCount++;
                    }
                }

                if (mdata.size() > 0) {
                    long lastDay = CalendarDate.todayStartEpoch();

                    for (Map.Entry<String, String> entry : mdata.entrySet()) {
                        // Slot = 30 - daysAgo - 1, so today is 29 and 29 days ago is 0.
                        int i = (int) (30 - (lastDay - CalendarLogic20.toTimestamp(Long.parseLong(entry.getKey()))) / 86400 - 1);
                        intercourseMarks[i] = 1;
                    }
                }
            }

            // Cleared so the PERIOD_CON dates are not mixed with the intercourse dates just used.
            mdata.clear();
            DbQuery dq2 = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
            dq2.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 86400 * 29) + "");
            dq2.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
            dq2.second.add(EventType.PERIOD_CON.getId() + "");
            QueryResult qr2 = EventStore.queryEvents(dq2);
            if (qr2 != null) {
                int size = qr2.size();

                for (int i = 0; i < size; i++) {
                    String data = qr2.get(i).getString("data");
                    if (data.equals("1")) {
                        mdata.put(qr2.get(i).getString("dateline"), data);
                    }
                }

                if (mdata.size() > 0) {
                    long lastDay = CalendarDate.todayStartEpoch();

                    for (Map.Entry<String, String> entry : mdata.entrySet()) {
                        int i = (int) (30 - (lastDay - CalendarLogic20.toTimestamp(Long.parseLong(entry.getKey()))) / 86400 - 1);
                        protectionMarks[i] = 1;
                    }
                }
            }
        } catch (Exception e) {
            // 忽略一切错误
            return false;
        }
        // Reached only when both queries finished; a failure returns false first, and
        // intercourseCount keeps whatever was already added.
        dataLoaded = true;
        return true;
    }

    @Override
    public final void reset() {
        // Zeroed before the loader is queued, since loadRecords adds onto intercourseCount rather
        // than setting it.
        intercourseCount = 0;
        protectedCount = 0;
        int i = 0;
        int length = intercourseMarks.length;
        for (; i < length; i++) {
            intercourseMarks[i] = 0;
            protectionMarks[i] = 0;
        }
        // 在线程池中加载数据
        TaskHub.getThreadPool().execute(new IntercourseViewPoller(this));
    }

    /**
     * 获取性生活总数
     */
    public final int getIntercourseCount() {
        return intercourseCount;
    }

    /**
     * 获取最终有效数目(总计-保护数)
     */
    public final int getNetCount() {
        // protectedCount comes from the latest onDraw, so before any draw this returns the full
        // total.
        AppUtils.debugLog("vvv", intercourseCount + "   " + protectedCount);
        return intercourseCount - protectedCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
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
        int columnGap = IntercourseView.columnGap;
        int leftOffset = this.leftOffset;
        int topOffset = this.topOffset;
        // Bars start 3 scaled units right of leftOffset.
        int xStartp = AppUtils.scaleForScreen(3.0F) + leftOffset;
        int barHeight = this.barHeight;
        int length = intercourseMarks.length;

        // Recounted from zero on every draw, so repeated draws do not accumulate.
        protectedCount = 0;
        for (int i = 0; i < length; i++) {
            // 可以采用统一用自定义的角半径进行绘制
            if (intercourseMarks[i] == 1) {
                paint.setColor(Base.currentContext().getResources().getColor(R.color.pink));
                RectF child = getRect();
                int lastColumnEnd = xStartp + columnGap * i;
                // The bar top is topOffset and its bottom is topOffset + barHeight, leaving the
                // band above free for the icon.
                child.set(i * columnWidth + lastColumnEnd, topOffset, (i + 1) * columnWidth + xStartp + i * columnGap, topOffset + barHeight);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(child, AppUtils.scaleForScreen(2.0F), AppUtils.scaleForScreen(2.0F), paint);
                // The icon is drawn only on days with both flags, at y 0 and 8 scaled units right
                // of the bar's left edge, and each one raises protectedCount.
                if (protectionMarks[i] == 1) {
                    Drawable d = getResources().getDrawable(R.drawable.input_mark_condom_icon);
                    canvas.drawBitmap(((BitmapDrawable) d).getBitmap(), xStartp + i * columnWidth + i * columnGap + AppUtils.scaleForScreen(8.0F), 0, paint);
                    protectedCount++;
                }
            } else {
                paint.setColor(Base.currentContext().getResources().getColor(R.color.graylight));
                RectF child = getRect();
                int lastColumnEnd = xStartp + columnGap * i;
                child.set(i * columnWidth + lastColumnEnd, topOffset, (i + 1) * columnWidth + xStartp + i * columnGap, topOffset + barHeight);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2F);
                canvas.drawRoundRect(child, AppUtils.scaleForScreen(2.0F), AppUtils.scaleForScreen(2.0F), paint);
            }
        }

        // Called once protectedCount is final for this frame, so getNetCount is current for the
        // listener.
        if (callBack != null) {
            callBack.update();
        }
    }

    public void setData(HashMap<Long, String> data) {
    }

    public void setCallBack(StatUpdateCallback callBack) {
        this.callBack = callBack;
    }
}

/*
 * Draws a five-slot bar chart of the symptoms recorded most often over the last 30 days, scaling
 * each bar's height against the top count and writing the symptom name under it. reset only hands
 * the view to a SymViewPoller on the shared thread pool. loadData rebuilds the symptom list, the
 * per-symptom counts and the rank array inside a lock, then sorts the counts in descending order
 * and moves the ranks with them. onDraw synchronizes on the same view, so it reads the three
 * arrays as one set.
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
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.view.tabs.StatResetCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 症状状况主视图
 */
public class SymView extends View implements StatResetCallback {
    private static final int labelSize = AppUtils.scaleForScreen(28.0F);
    private static final int gap = AppUtils.scaleForScreen(5.0F);
    private static final int columnWidth = AppUtils.scaleForScreen(60.0F);
    private static final int topOffset = AppUtils.scaleForScreen(40.0F);
    private static final int bottomPadding = AppUtils.scaleForScreen(6.0F);

    /**
     * Four times barWidth, set in the constructor; it is also the bottom edge of every slot.
     */
    public int barHeight = 0; // 高度按矩形图动态调整
    Canvas canvas;
    private int barWidth = 0;
    private boolean dataLoaded = false;
    private ArrayList<String> symptoms; // 症状列表
    /**
     * After sorting, counts[k] is the k-th largest count and order[k] is the index into symptoms
     * that it belongs to.
     */
    private int[] counts; // 症状count
    private int[] order; // 症状原始rank
    Handler handler = new Handler(new SymViewMessageHandler(SymView.this));
    private Paint paint = null;
    private RectF rect = null;

    public SymView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public SymView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Five bars and six columnWidth gaps fill the width left after the side padding; e.g. 700
        // left and columnWidth 60 give (700 - 360) / 5 = 68.
        barWidth = (PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7d) * 2 - columnWidth * 6) / 5;
        barHeight = barWidth * 4;
        this.setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7d), barHeight + gap
                + labelSize + bottomPadding + topOffset));
        reset();
    }

    private RectF getRect() {
        if (rect == null)
            rect = new RectF();
        return rect;
    }

    final boolean loadData() {
        try {
            // 症状数据查询，起点为 29 天前（2505600 秒）
            DbQuery query = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
            // 2505600 seconds is 29 days, so together with today the window covers 30 days.
            query.second.add(String.valueOf(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 2505600L)));
            query.second.add(String.valueOf(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch())));
            query.second.add(String.valueOf(EventType.PERIOD_SYM.getId())); // 症状
            QueryResult btResult = EventStore.queryEvents(query);

            // 计算各症状出现天数，存入数组
            synchronized (this) {
                // The list is read again on each load so the arrays below always match its current
                // size.
                symptoms = SymptomHelper.getSymptomNames();

                counts = new int[symptoms.size()];
                order = new int[symptoms.size()];

                if (btResult != null) {
                    final int entityCount = btResult.size();
                    int symptomCount = symptoms.size();
                    String data = "";
                    for (int i = 0; i < entityCount; i++) {
                        data = btResult.get(i).getString("data");

                        // Each record adds one to every symptom whose name occurs in its data, so
                        // one record can count toward several symptoms but toward each symptom at
                        // most once.
                        for (int j = 0; j < symptomCount; j++) {
                            final String name = symptoms.get(j);
                            if (data.contains(name)) {
                                counts[j]++;
                            }
                            // Identity ranks, written inside the record loop. With no records
                            // order stays all zero, and every count is then zero too, so no label
                            // is drawn.
                            order[j] = j;
                        }
                    }

                    // Runs only when a result came back; with a null result all counts stay zero
                    // and the draw shows only empty outlines.
                    sortByCount();
                }
            }
        } catch (Exception e) {
            return false;
        }
        dataLoaded = true;
        return true;
    }

    /**
     * 按出现次数排列
     */
    private void sortByCount() {
        final int len = counts.length;
        int temp = 0;
        // Every pair (i, j) is compared and swapped when counts[i] > counts[j], which leaves
        // counts in descending order; e.g. [1, 3, 2] becomes [3, 1, 2] at i = 1 and [3, 2, 1] at i
        // = 2. order is swapped in step so each count keeps its symptom index.
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < len; j++) {
                if (counts[i] > counts[j]) {
                    temp = counts[i];
                    counts[i] = counts[j];
                    counts[j] = temp;

                    temp = order[i];
                    order[i] = order[j];
                    order[j] = temp;
                }
            }
        }
    }

    /**
     * Nothing is cleared here; loadData replaces symptoms, counts and order on its next run.
     */
    @Override
    public final void reset() {
        // 开启子线程调用loadData加载数据
        TaskHub.getThreadPool().execute(new SymViewPoller(SymView.this));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        if (dataLoaded) {
            if (paint == null)
                paint = new Paint();
            paint.reset();
            paint.setAntiAlias(true); // 反锯齿
            paint.setStrokeWidth(2);

            // 直方图参数
            final int offset = columnWidth;
            final int width = barWidth;
            final int textSize = labelSize;
            final int baseY = barHeight;
            final int textY = baseY + gap;

            // The five empty outlines are drawn first, and the filled bars are drawn over them
            // below.
            for (int i = 0; i < 5; i++) {
                // 前五个矩形的边框
                paint.setColor(Base.currentActivity().getResources().getColor(
                        R.color.market_gray));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);

                RectF rect = getRect();
                // Slot i spans from columnWidth * (i + 1) + barWidth * i to barWidth further
                // right, and from just below topOffset down to barHeight.
                rect.set(offset * (i + 1) + width * i, topOffset + 1, offset
                        * (i + 1) + width * (i + 1), baseY);
                canvas.drawRoundRect(rect, AppUtils.scaleForScreen(3.0F),
                        AppUtils.scaleForScreen(3.0F), paint);
            }

            int max = 0;
            for (int i = 0; i < 5; i++) {
                int count = counts[i];
                // Counts are in descending order, so the first zero means all the rest are zero
                // and the loop stops.
                if (count > 0) {
                    if (max == 0) {
                        // After sorting, counts[0] is the largest count and sets the scale for
                        // every bar.
                        max = counts[0];
                    }
                    int realHeight = baseY * 4 / 5; // 矩形最大高度
                    // This reduces to baseY - count * realHeight / max; e.g. baseY 200 gives
                    // realHeight 160, so the top count's bar starts at 40 and a bar for half that
                    // count starts at 120, both then shifted down by topOffset.
                    int startY = realHeight + (baseY / 5 - count
                            * realHeight / max);

                    paint.setColor(Base.currentActivity().getResources()
                            .getColor(R.color.pink_ffd));
                    paint.setStyle(Paint.Style.FILL);

                    RectF rect = getRect();
                    rect.set(offset * (i + 1) + width * i + 1, startY
                            + topOffset, offset * (i + 1) + width
                            * (i + 1) - 1, baseY - 1);
                    canvas.drawRoundRect(rect, AppUtils.scaleForScreen(3.0F),
                            AppUtils.scaleForScreen(3.0F), paint);

                    // 矩形标签
                    String text = symptoms.get(order[i]);
                    paint.setTextSize(textSize);
                    paint.setColor(Base.currentActivity().getResources()
                            .getColor(R.color.text_black));
                    // Names longer than two characters start textSize further left.
                    if (text.length() > 2) {
                        canvas.drawText(text, AppUtils.scaleForScreen(50.0F)
                                + offset * (i + 1) + width * i - textSize, textY
                                + textSize, paint);
                    } else {
                        canvas.drawText(text, AppUtils.scaleForScreen(50.0F)
                                + offset * (i + 1) + width * i, textY
                                + textSize, paint);
                    }
                } else {
                    break;
                }
            }
        }
    }

    public void setData(HashMap<Long, String> data) {
    }

}

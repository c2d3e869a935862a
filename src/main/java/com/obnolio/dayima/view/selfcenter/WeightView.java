/*
 * Plots body weight readings from the last 30 days as a line in a bordered chart, with kilogram
 * labels at the top and bottom on the left. reset clears the readings and the min and max, then
 * hands the view to a WeightViewPoller on the shared thread pool. loadData queries PERIOD_WEIGHT
 * events, tracks the smallest and largest weight and puts each reading into its day slot. onDraw,
 * once dataLoaded is set, rounds the range out to whole tens and joins the non-zero slots left to
 * right.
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
import com.obnolio.dayima.view.tabs.StatResetCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 体重状况主视图
 */
public class WeightView extends View implements StatResetCallback {
    private static final int leftOffset = AppUtils.scaleForScreen(67.0F);
    private static final int padding = AppUtils.scaleForScreenValue(10.7d);
    private static final int textSize = AppUtils.scaleForScreen(28.0F);
    private static final int bottomPadding = AppUtils.scaleForScreen(6.0F);

    Canvas canvas;
    private boolean dataLoaded = false;
    private Double minValue = 0.0d;
    private Double maxValue = 0.0d;
    /**
     * Slot 29 is today and slot 0 is 29 days ago; 0 means no weight was recorded that day.
     */
    private double[] values = new double[30]; // 体重数组
    public int chartHeight = AppUtils.scaleForScreen(85.0F);
    private int chartWidth = 0;
    Handler handler = new Handler(new WeightViewMessageHandler(WeightView.this));
    private Paint paint = null;
    private RectF rect = null;

    public WeightView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public WeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The chart gets what is left of the width after one side padding, padding on both sides
        // of the chart, the label column and a scaled 5.
        chartWidth = PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7d) - padding * 2
                - leftOffset - AppUtils.scaleForScreen(5.0F);
        // Height follows the width at 2.9 : 1, truncated to an int.
        chartHeight = (int) (chartWidth / 2.9);
        this.setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - AppUtils.scaleForScreenValue(10.7d), chartHeight
                + bottomPadding));
        reset();
    }

    final boolean loadData() {
        HashMap<String, Double> btData = new HashMap<String, Double>(); // 体重数据容器
        try {
            // 体重数据查询，起点为 29 天前（2505600 秒）
            DbQuery query = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
            query.second.add(String.valueOf(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 2505600L)));
            query.second.add(String.valueOf(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch())));
            query.second.add(String.valueOf(EventType.PERIOD_WEIGHT.getId()));
            QueryResult result = EventStore.queryEvents(query);

            if (result != null) {
                String bTemp = "";
                double btdata = 0d;
                final int entityCount = result.size();
                for (int i = 0; i < entityCount; i++) {
                    bTemp = result.get(i).getString("data");
                    // 跳过空记录
                    if (!bTemp.equals("")) {
                        btdata = Double.parseDouble(bTemp);
                        // 记录最大值和最小值，用于纵坐标显示
                        if (maxValue < btdata) {
                            maxValue = btdata;
                        }
                        // A minValue of 0 is treated as unset, so the first reading always sets
                        // the minimum.
                        if (minValue == 0.0d) {
                            minValue = btdata;
                        } else if (minValue > btdata) {
                            minValue = btdata;
                        }
                        // Readings that share a dateline overwrite one another in the map, but
                        // each of them has already been counted toward min and max.
                        btData.put(result.get(i).getString("dateline"), btdata);
                    }
                }

                // 按日期将体重存入数组
                if (btData.size() > 0) {
                    long dt = CalendarDate.todayStartEpoch();
                    for (Map.Entry<String, Double> entry : btData.entrySet()) {
                        // A reading from today lands in slot 29 and one from 29 days ago in slot
                        // 0.
                        int idx = (int) (30 - (dt-CalendarLogic20.toTimestamp(Long.parseLong(entry.getKey())))/86400 - 1);
                        values[idx] = entry.getValue();
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        // Reached only when nothing threw; a failure keeps the previous flag.
        dataLoaded = true;
        return true;
    }

    @Override
    public final void reset() {
        // Reset first because loadData only moves these outward, never back.
        maxValue = 0.0d;
        minValue = 0.0d;
        for (int i = 0, len = values.length; i < len; i++) {
            values[i] = 0d;
        }
        // 开启子线程调用loadData加载数据
        TaskHub.getThreadPool().execute(new WeightViewPoller(WeightView.this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;

        if (dataLoaded) {
            if (paint == null)
                paint = new Paint();
            paint.reset();

            // 体重单位
            int topBase = (int) (maxValue/10) + 1;
            topBase = topBase * 10;
            int bottomBase = (int) (minValue/10) - 1;
            bottomBase = bottomBase * 10;
            int heightBase = topBase - bottomBase;
            final int x = leftOffset;
            final int y = padding;
            final int height = chartHeight;
            final int width = chartWidth;
            final int textSize = WeightView.textSize;
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            paint.setColor(Base.currentActivity().getResources().getColor(R.color.text_black));
            // Without readings fixed 80Kg and 40Kg labels are drawn; topBase then becomes 10 and
            // bottomBase -10, but no slot is above 0, so no line is plotted.
            if (maxValue != 0) {
                canvas.drawText(topBase + "Kg", y, textSize, paint);
                // The bottom label's baseline is lifted a scaled 5 above the chart's bottom edge.
                canvas.drawText(bottomBase + "Kg", y, height - AppUtils.scaleForScreen(5.0F), paint);
            } else {
                canvas.drawText("80Kg", y, textSize, paint);
                canvas.drawText("40Kg", y, height - AppUtils.scaleForScreen(5.0F), paint);
            }

            // 图表边框
            paint.setStrokeWidth(2);
            paint.setColor(Base.currentActivity().getResources().getColor(R.color.market_gray));

            if (rect == null)
                rect = new RectF();
            rect.set(x + y, 1, x + y + width, height - 1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(rect, AppUtils.scaleForScreen(3.0F), AppUtils.scaleForScreen(3.0F), paint);

            // 折线图
            int lastX = 0;
            int lastY = 0;
            paint.setStrokeWidth(AppUtils.scaleForScreen(4.0F));
            paint.setColor(Base.currentActivity().getResources().getColor(R.color.bt_line));
            int curX, curY;
            final int length = values.length;
            for (int i = 0; i < length; i++) {
                if (values[i] > 0) {
                    // Point i sits (i + 1) thirtieths across the chart width.
                    curX = (int) ((width * 1.0 / 30) * (1 + i));
                    // A reading's drop below topBase as a share of the range sets its depth; e.g.
                    // 55 with topBase 60, range 20 and height 200 gives 5 / 20 * 200 = 50.
                    curY = (int) (((topBase * 1.0d - values[i]) / heightBase) * height);

                    // A lastY of 0 means no earlier point, so nothing is drawn for the first
                    // reading and empty days are spanned by a single segment.
                    if (lastY != 0) {
                        canvas.drawLine(x + y + curX, curY, lastX, lastY, paint);
                    }
                    lastX = x + y + curX;
                    lastY = curY;
                }
            }
        }
        super.onDraw(canvas);
    }

    public void setData(HashMap<Long, String> data) {
    }

}

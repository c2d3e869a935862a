/*
 * Draws a bubble chart of the past year's symptom records. Flow-amount keywords pick the row and
 * blood-color keywords pick the column of a 5×5 grid, and a filled circle at each grid point grows
 * with the number of records that land there. The constructor derives every size from
 * PeriodView.getTotalWidth(), sets its own layout params and calls reset, which zeroes the tallies
 * and submits a RefreshTask to TaskHub's thread pool. loadBloodRecords fills counts and maxCount
 * from the event store and then sets dataLoaded. onDraw draws nothing until that flag is set, then
 * lays out the hint text, axes, labels and circles from the shared size fields.
 */
package com.obnolio.dayima.view.selfcenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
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

import java.util.ArrayList;
import java.util.HashMap;

public class BloodView extends View implements StatResetCallback {
    // 图表区域高度
    private int chartHeight = 0;
    // 标题字符显示宽度
    private int hintWidth = 0;
    /**
     * Baseline for the two labels under the x-axis, 10 scaled units above the bottom of the chart
     * area; onDraw lifts each of those labels a further smallGap.
     */
    public int labelBaseY = 0;
    /**
     * Set only by loadBloodRecords; until then onDraw returns before drawing anything.
     */
    private boolean dataLoaded;
    /**
     * Side length of the square axis area: the x-axis runs gridHeight wide and the y-axis
     * gridHeight tall from gridTop.
     */
    private int gridHeight = 0;
    // 列宽
    private int columnWidth = 0;
    // 行距
    private int rowStep = 0;
    /**
     * Radius of the circle for a cell holding maxCount records; with centres rowStep apart, two
     * neighbouring largest circles keep a gap of twice the 4 scaled units.
     */
    private int circleMaxRadius = 0;
    /**
     * Text that onDraw wraps into the column to the right of the grid.
     */
    private static final String hintText;
    private static final int gridTop;
    private static final int leftPadding = AppUtils.scaleForScreenValue(Double.valueOf(10.3));
    private static final int labelGap = AppUtils.scaleForScreenValue(Double.valueOf(5.3));
    private static final int sideMargin = AppUtils.scaleForScreenValue(Double.valueOf(10.7));
    private static final int gridLeft;
    private static final int smallGap;
    private static final int labelTextSize;
    private static final int hintTextSize;
    private static final int hintLineGap;
    /**
     * Largest single cell in counts, kept by updateMaxCount; circle radii are divided by it, so
     * onDraw only draws circles while it is above zero.
     */
    private int maxCount = 0;
    /**
     * Record tallies indexed [color grade - 1][amount grade - 1]; the first index becomes a
     * circle's x position and the second its y position.
     */
    private int[][] counts = new int[5][5];
    private Paint paint = null;
    private Path path = null;
    Canvas canvas;
    Handler handler = new Handler(new RedrawCallback(this));

    static {
        // Screen-scaled sizes shared by every instance, computed once when the class loads.
        hintText = AppUtils.getStringById(R.string.other_253);
        hintTextSize = AppUtils.scaleForScreen(28.0F);
        hintLineGap = AppUtils.scaleForScreen(2.0F);
        gridTop = AppUtils.scaleForScreen(20.0F);
        smallGap = AppUtils.scaleForScreen(6.0F);
        labelTextSize = AppUtils.scaleForScreen(28.0F);
        gridLeft = AppUtils.scaleForScreen(108.0F);
    }

    public BloodView(Context context) {
        this(context, null);
    }

    public BloodView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 可用宽度 = 总宽度减去左右留边、标签间隙和两侧外边距
        int chartWidth = PeriodView.getTotalWidth() - (leftPadding * 2) - labelGap - (sideMargin * 2);
        // 图表区域高度取可用宽度的5/7再减去100
        this.chartHeight = chartWidth * 5 / 7 - 100;

        this.labelBaseY = this.chartHeight - AppUtils.scaleForScreen(10.0F);

        // 右侧提示文字区宽度
        this.hintWidth = chartWidth - (this.chartHeight - AppUtils.scaleForScreen(4.0F));

        // 计算表格的实际高度
        // 表格总高度减去到顶的空隙，再减去左下角字符所占用的总高度
        this.gridHeight = ((this.chartHeight - smallGap - (labelTextSize * 2)) - gridTop) * 9 / 10;
        // 计算宽度
        this.columnWidth = this.gridHeight * 2 / 9;
        // Rows are spaced like columns, so four steps in either direction cover 8/9 of gridHeight;
        // e.g. gridHeight 270 gives columnWidth and rowStep 60, grid lines end 240 from the
        // origin, and the axes run on to 270.
        this.rowStep = this.columnWidth;
        // E.g. rowStep 60 and 4 scaled units equal to 4 give a largest radius of 26.
        this.circleMaxRadius = rowStep / 2 - AppUtils.scaleForScreen(4.0F);
        // The view sizes itself: the full width minus both side margins, and chartHeight less 2
        // scaled units tall.
        this.setLayoutParams(new ViewGroup.LayoutParams(PeriodView.getTotalWidth() - sideMargin * 2, this.chartHeight - AppUtils.scaleForScreen(2.0F)));
        // Clears the tallies and queues the first RefreshTask while the view is still being built.
        this.reset();
    }

    /**
     * Raises maxCount when count is larger; called after every increment, so maxCount tracks the
     * largest cell.
     */
    private void updateMaxCount(int count) {
        if (maxCount < count) {
            maxCount = count;
        }
    }

    /**
     * 加载记录
     */
    final boolean loadBloodRecords() {
        // Any failure while reading is logged and ends the loop early. Counts gathered so far are
        // kept and still shown.
        try {
            // The window runs from 365 days before the start of today through today, in dateline
            // units from CalendarLogic20.toDateline, for PERIOD_SYM events; the three values fill
            // the ? marks in order.
            DbQuery dq = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
            dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 86400 * 365) + "");
            dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
            dq.second.add(EventType.PERIOD_SYM.getId() + "");
            QueryResult qr = EventStore.queryEvents(dq);
            if (qr != null) {
                int size = qr.size();

                for (int i = 0; i < size; i++) {
                    // Each record's data text is searched for one amount keyword and one color
                    // keyword; in each chain the first listed keyword that matches wins, and 0
                    // means none matched.
                    String data = qr.get(i).getString("data");
                    int amount = 0;
                    int color = 0;

                    if (data.contains("血量很少")) {
                        amount = 1;
                    } else if (data.contains("血量较少")) {
                        amount = 2;
                    } else if (data.contains("血量平均")) {
                        amount = 3;
                    } else if (data.contains("血量较多")) {
                        amount = 4;
                    } else if (data.contains("血量很多")) {
                        amount = 5;
                    }

                    if (data.contains("血色很浅")) {
                        color = 1;
                    } else if (data.contains("血色较浅")) {
                        color = 2;
                    } else if (data.contains("血色正常")) {
                        color = 3;
                    } else if (data.contains("血色较深")) {
                        color = 4;
                    } else if (data.contains("血色很深")) {
                        color = 5;
                    }

                    // A record with both grades goes to its exact cell, one with only an amount
                    // goes to color column 2 (the middle grade), one with only a color goes to
                    // amount row 2, and one with neither is skipped; e.g. only amount grade 4
                    // increments counts[2][3].
                    if (amount > 0 && color > 0) {
                        counts[color - 1][amount - 1]++;
                        updateMaxCount(counts[color - 1][amount - 1]);
                    } else if (amount > 0 && color == 0) {
                        counts[2][amount - 1]++;
                        updateMaxCount(counts[2][amount - 1]);
                    } else if (amount == 0 && color > 0) {
                        counts[color - 1][2]++;
                        updateMaxCount(counts[color - 1][2]);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logDebug(e);
        }
        // Also reached after the catch, so the chart shows whatever was counted; the method
        // returns true in every case.
        dataLoaded = true;
        return true;
    }

    @Override
    public final void reset() {
        // Zeroes the tallies and maxCount before a new RefreshTask is queued, so counting starts
        // again from nothing.
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                counts[r][c] = 0;
            }
        }
        maxCount = 0;
        TaskHub.getThreadPool().execute(new RefreshTask(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stored in the canvas field; the drawing below uses the parameter.
        this.canvas = canvas;
        if (!dataLoaded) {
            return;
        }
        // The Paint is created once and reset at the start of every draw, so settings from the
        // previous frame do not carry over.
        if (this.paint == null) {
            this.paint = new Paint();
        }
        Paint p = this.paint;
        p.reset();

        int chartHeight = this.chartHeight;
        int labelBaseY = this.labelBaseY;
        int gridTop = BloodView.gridTop;
        int hintWidth = this.hintWidth;
        int gridHeight = this.gridHeight;
        int columnWidth = this.columnWidth;
        int rowStep = this.rowStep;
        int leftPadding = BloodView.leftPadding;
        int labelGap = BloodView.labelGap;
        int gridLeft = BloodView.gridLeft;
        int smallGap = BloodView.smallGap;
        int labelTextSize = BloodView.labelTextSize;
        int hintTextSize = BloodView.hintTextSize;
        int hintLineGap = BloodView.hintLineGap;


        // 绘制标题
        p.setTextSize(hintTextSize);
        p.setAntiAlias(true);
        p.setColor(Base.currentContext().getResources().getColor(R.color.body2));

        // Wraps hintText by character count, one character fewer per line than fits across
        // hintWidth; e.g. hintWidth 300 and size 28 give 9 per line, and 20 characters give 20/9+1
        // = 3 lines, the last holding characters 18 to 20.
        int perLineCount = (hintWidth / hintTextSize) - 1;
        int lineCount = (hintText.length() / perLineCount) + 1;
        int i = 0;
        for (; i < lineCount; i++) {
            // An exception while drawing one line is swallowed, and the loop goes on to the next
            // line.
            try {
                String mycontent = "";
                // The line whose index equals length/perLineCount takes the remainder; when the
                // length is an exact multiple of perLineCount, that last line is empty.
                if (i == (hintText.length() / perLineCount)) {
                    mycontent = hintText.substring(i * perLineCount, hintText.length());
                } else {
                    mycontent = hintText.substring(i * perLineCount, (i + 1) * perLineCount);
                }

                // Text starts right of the square chart area (leftPadding + chartHeight +
                // labelGap) and is shifted by half the unused width; e.g. 300 - 9*28 = 48 gives
                // 24.
                int startX = leftPadding + chartHeight + labelGap + (hintWidth - perLineCount * hintTextSize) / 2;
                // Baseline of line i: 2 scaled units plus one text height, then i more text
                // heights and i+1 line gaps.
                int startY = AppUtils.scaleForScreen(2.0F) + hintTextSize + (i + 1) * hintLineGap + i * hintTextSize;

                canvas.drawText(mycontent, startX, startY, p);
            } catch (Exception e) {
            }
        }

        // 垂直线
        for (i = 0; i < 5; i++) {
            if (i == 0) {
                p.setStrokeWidth(2F);
                p.setColor(Base.currentContext().getResources().getColor(R.color.body2));
            } else {
                p.setColor(Base.currentContext().getResources().getColor(R.color.graylight));
            }

            int startX = gridLeft + i * columnWidth;
            int startY = gridTop;
            int endX = gridLeft + i * columnWidth;
            int endY = gridTop + gridHeight;
            canvas.drawLine(startX, startY, endX, endY, p);
        }
        // 水平线
        for (i = 0; i < 5; i++) {
            p.setStrokeWidth(2F);
            if (i == 0) {
                p.setColor(Base.currentContext().getResources().getColor(R.color.body2));
                canvas.drawLine(gridLeft, gridTop + gridHeight, gridLeft + gridHeight, gridTop + gridHeight, p);
            } else {
                p.setColor(Base.currentContext().getResources().getColor(R.color.graylight));
                canvas.drawLine(gridLeft + 1, gridTop + gridHeight - i * rowStep, gridLeft + gridHeight, gridTop + gridHeight - i * rowStep, p);
            }
        }

        // 绘制轴尖头
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Base.currentContext().getResources().getColor(R.color.body2));
        if (path == null) {
            path = new Path();
        }
        path.reset();
        // An upward triangle tops the y-axis, with its tip 8 scaled units above gridTop and a base
        // 10 scaled units wide on gridTop.
        path.moveTo(gridLeft, gridTop - AppUtils.scaleForScreen(8.0F));
        path.lineTo(gridLeft - AppUtils.scaleForScreen(5.0F), gridTop);
        path.lineTo(gridLeft + AppUtils.scaleForScreen(5.0F), gridTop);
        canvas.drawPath(path, p);
        // A second triangle points right at the end of the x-axis; path is not reset first, so
        // this drawPath paints both triangles again.
        path.moveTo(gridLeft + gridHeight + AppUtils.scaleForScreen(5.0F), gridTop + gridHeight);
        path.lineTo(gridLeft + gridHeight, gridTop + gridHeight - AppUtils.scaleForScreen(5.0F));
        path.lineTo(gridLeft + gridHeight, gridTop + gridHeight + AppUtils.scaleForScreen(5.0F));
        canvas.drawPath(path, p);

        // 标题
        p.setTextSize(labelTextSize);
        p.setAntiAlias(true);
        p.setColor(Base.currentContext().getResources().getColor(R.color.body2));

        // Axis titles sit left of the grid, one near the first row step below gridTop and one
        // level with the x-axis; the +8 lowers each baseline by 8 pixels.
        canvas.drawText(AppUtils.getStringById(R.string.blood_amount), leftPadding + smallGap, gridTop + rowStep / 2 + 8, p);
        canvas.drawText(AppUtils.getStringById(R.string.blood_color), leftPadding + smallGap, gridTop + gridHeight + 8, p);
        // End labels under the x-axis at columns 0 and 4, each shifted left of its grid line by
        // one text size.
        canvas.drawText(AppUtils.getStringById(R.string.blood_amount_color1), gridLeft - labelTextSize, labelBaseY - smallGap, p);
        canvas.drawText(AppUtils.getStringById(R.string.blood_amount_color2), gridLeft + columnWidth * 4 - labelTextSize, labelBaseY - smallGap, p);

        p.setColor(Base.currentContext().getResources().getColor(R.color.light_pink));
        p.setStyle(Paint.Style.FILL);
        // Skipped when nothing was counted, which also keeps the division below from seeing zero.
        if (maxCount > 0) {

            for (i = 0; i < 5; i++) {
                for (int k = 0; k < 5; k++) {
                    // Each circle sits on a grid intersection: column i is the color index, and
                    // row k is the amount index counted up from the x-axis.
                    int centerX = gridLeft + i * columnWidth;
                    int centerY = gridTop + gridHeight - k * rowStep;
                    // The radius scales linearly with the count; e.g. circleMaxRadius 26, count 3
                    // and maxCount 6 give 13, and an empty cell gives 0.
                    int radius = circleMaxRadius * counts[i][k] / maxCount;

                    canvas.drawCircle(centerX, centerY, radius, p);

                }
            }
        }
    }

    public void setData(HashMap<Long, String> data) {
    }

}

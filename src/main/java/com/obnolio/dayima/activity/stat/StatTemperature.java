/*
 * Draws the body-temperature trend. It loads BBT events for the last 12 times the cycle length in
 * days into a WeightSeries. The chart adds a marker line at the start of each period range, the
 * temperature series, and, when one is cached in preferences, a flat reference line; it opens on
 * the last 30 days. The Y bounds worked out in loadChartData are kept in minTemperature and
 * maxTemperature, and showTemperaturePicker uses them for the picker's range. bindControls
 * replaces the base version, adding a log button and using Temperature-specific listeners. Both
 * dialogs are built once and reused.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.logic.record.EventQuery;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.picker.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.achartengine.GraphicalView;
import org.achartengine.a_2;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

/**
 * 分析
 * 温度趋势
 */
public class StatTemperature extends CurvesDiagram {

    /**
     * 登记选项弹窗
     */
    public CustomDialog optionsDialog = null;

    /**
     * 登记体温弹窗
     */
    public CustomDialog temperaturePickerDialog = null;

    /**
     * Filled on the first getTemperatureData call and reused after that.
     */
    SeriesSource<Long, Double> temperatureData = null;

    /**
     * 0.0 means the chart has not loaded yet; the picker treats 0 or less as unset.
     */
    double minTemperature = 0.0;
    double maxTemperature = 0.0;

    private SeriesSource<Long, Double> getTemperatureData() {
        if (temperatureData == null) {
            temperatureData = new WeightSeries();
            // The window starts 12 cycle lengths back, in day-start seconds; for example, a cycle
            // length of 28 gives 336 days.
            long start = CalendarDate.now().addField(Calendar.DATE, -12 * PeriodPrefs.getCycleLength()).dayStartSeconds();
            long end = CalendarDate.now().dayStartSeconds();

            for (Event tmp : EventQuery.loadPeriodBbtEvents(start, end)) {
                double data = AppUtils.parseDoubleOrDefault(tmp.getData(), 0.0);
                // temperatureData is already set at this point, so getTemperatureData returns the
                // same object without loading again.
                getTemperatureData().addPoint(tmp.getDateline(), data);
            }

            // The range covers the whole window, even days with no reading.
            getTemperatureData().setRange(start, end);
        }
        return temperatureData;
    }

    /**
     * 数据转换，根据最大最小值计算出格子数（小表格）
     */
    @Override
    final int toIndex(double ceil, double floor){

        // Gives one grid cell per 0.05 degrees, plus two, with the fraction cut off. A range of
        // 1.4 gives about 28 + 2; loadChartData caps the result at 20.
        return (int)((ceil - floor)/0.05) + 2;
    }

    @Override
    public final void bindControls() {
        // As in the base class, the chart is built before any button gets a listener.
        loadChartData();

        Button logButton = (Button) findViewById(R.id.cycle_plus_add);
        logButton.setOnClickListener(new TemperatureEntryListener(this));

        Button closeButton = (Button) findViewById(R.id.cycle_close);
        closeButton.setOnClickListener(new TemperatureCloseListener(this));

        View forwardButton = findViewById(R.id.cycle_plus);
        forwardButton.setOnClickListener(new TemperatureForwardListener(this));

        View backButton = findViewById(R.id.cycle_minus);
        backButton.setOnClickListener(new TemperatureBackListener(this));

        View resetButton = findViewById(R.id.cycle_reset);
        resetButton.setOnClickListener(new TemperatureResetListener(this));
    }

    @Override
    protected final void loadChartData() {

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        org.achartengine.b.d renderer = new org.achartengine.b.d();

        // 经期区间标记线
        long today = CalendarLogic20.getTodayDateline();
        // The marker window is as long as the data window, worked out in dateline form with
        // addDays.
        long monthAgo = CalendarLogic20.addDays(today, -12 * PeriodPrefs.getCycleLength());
        ArrayList<Pair<Long, Long>> pairs = CalendarLogic20.getPeriodRanges(monthAgo, today);
        // getPeriodRanges may return null, in which case no markers are drawn.
        if (pairs != null) {
            for (Pair<Long, Long> pair : pairs) {
                // Each range gets a two-point series: the range's first day at 0, then one second
                // later at 43. This draws a near-vertical line across the full 34 to 43 span. Only
                // pair.first is used.
                XYSeries recoverySeries = new XYSeries(null);
                org.achartengine.b.f currentSeriesRenderer = new org.achartengine.b.f();
                dataset.addSeries(recoverySeries);

                recoverySeries.add(CalendarLogic20.toTimestamp(pair.first), 0.0);
                recoverySeries.add(CalendarLogic20.toTimestamp(pair.first) + 1L, 43.0);
                // Marker renderers are added in the same order as their series, so the later
                // renderers still line up with series1 and series2.
                renderer.a(currentSeriesRenderer);
                currentSeriesRenderer.k();
                currentSeriesRenderer.a(0xFFFFBABC);
                currentSeriesRenderer.a(1.0F);
            }
        }

        XYSeries series1 = new XYSeries(AppUtils.getStringById(R.string.stat_temperature_series));
        for (Pair<Long, Double> temperaturePair : getTemperatureData()
                .getPoints()) {
            // Points are keyed by the event's dateline.
            series1.add(temperaturePair.first, temperaturePair.second);
        }
        for (Pair<Long, String> labelPair : getTemperatureData().getLabels()) {
            renderer.a(labelPair.first, labelPair.second);
        }

        // floor becomes the lower Y bound and ceil the upper. The lower bound is
        // the lowest reading minus 0.4, but never under 34. The upper bound is the highest reading
        // plus 0.4, but never over 43. Readings of 36.3 to 36.9 give an axis from 35.9 to 37.3.
        // With no reading the axis spans 34 to 43.
        double floor = series1.getItemCount() == 0 ? 34 : series1.getMinY();
        double ceil = series1.getItemCount() == 0 ? 43 : series1.getMaxY();
        floor = Math.max(floor - 0.4, 34);
        ceil = Math.min(ceil + 0.4, 43);

        // Stored so the picker can limit its range to the chart's bounds.
        minTemperature = floor;
        maxTemperature = ceil;

        dataset.addSeries(series1);
        // Added right after series1, which keeps the series and renderers in the same order.
        renderer.a(createSeriesRenderer(R.color.chart_line_1));

        // The toIndex count is capped at 20.
        renderer.m(Math.min(toIndex(ceil,floor),20));

        // X runs from the window start to its end, and Y from floor to ceil; both calls get the
        // same spans.
        renderer.a(new double[] {getTemperatureData().getStart(), getTemperatureData().getEnd(), floor, ceil });
        renderer.b(new double[] {getTemperatureData().getStart(), getTemperatureData().getEnd(), floor, ceil });

        renderer.d(ceil);
        renderer.c(floor);

        renderer.b((double) getTemperatureData().getEnd());
        renderer.a((double) getTemperatureData().getStart());

        renderer.a(false);

        configureRenderer(renderer);

        // 缓存的体温参考线
        String roundTemperature = Prefs.getString("key_cache_per_temperature");
        // The reference line is drawn only when the cached preference holds text.
        if (!"".equals(roundTemperature)) {
            Double tmp = 0.0;
            try {
                // A value that cannot be parsed leaves tmp at 0.0, and the line is still added at
                // 0.
                tmp = Double.parseDouble(roundTemperature);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            XYSeries series2 = new XYSeries(AppUtils.getStringById(R.string.stat_period_temperature_series));
            // A flat line from the window start to its end at the cached value.
            series2.add(getTemperatureData().getStart(), tmp);
            series2.add(getTemperatureData().getEnd(), tmp);

            dataset.addSeries(series2);

            org.achartengine.b.f monthRenderer = new org.achartengine.b.f();
            monthRenderer.a(0xFFACDB48);
            monthRenderer.a(1.0F);
            monthRenderer.c();
            // series2 is the last series added, so its renderer also goes last and the order still
            // matches.
            renderer.a(monthRenderer);
        }

        GraphicalView temperature = a_2.a(this, dataset, renderer);

        // Sets chartView, which the next lines put on screen.
        attachChartView(temperature);

        FrameLayout chartWrapper = (FrameLayout) findViewById(R.id.view_for_chart);
        // Clears the frame so a reload replaces the chart.
        chartWrapper.removeAllViews();
        chartWrapper.addView(this.chartView);

        // Opens on the last 30 days: the end minus 3600 * 24 * 30 = 2592000 seconds, clamped at 0.
        renderer.c(new double[] {Math.max(getTemperatureData().getEnd() - 3600 * 24 * 30, 0), getTemperatureData().getEnd(),  floor, ceil });
        chartView.c();
    }

    /**
     * 显示登记选项弹窗
     */
    protected final void showOptionsDialog() {
        // Built on the first call only. Button 0 gets the chart_temperature text and button 2 gets
        // cancel, with the width forced to 400.
        if (optionsDialog == null) {
            optionsDialog = new CustomDialog(this, 2);
            optionsDialog.setTitle(AppUtils.getStringById(R.string.choose_action));
            optionsDialog.setCallbacks(new TemperatureDialogListener(this));
            optionsDialog.getButton(0).setText(AppUtils.getStringById(R.string.chart_temperature));
            optionsDialog.getButton(2).setText(AppUtils.getStringById(R.string.cancel));
            CustomDialog.setWidth(optionsDialog, 400); // 强制指定宽度
        }
        optionsDialog.show();
    }

    /**
     * 体温选择器
     */
    protected final void showTemperaturePicker() {
        if (temperaturePickerDialog == null) {
            // The map is new and empty here, so the lookup below finds no entry for the BBT id.
            Map<Long, String> eventData = Collections.synchronizedMap(new HashMap<Long, String>());
            View dialogView = AppUtils.inflateLayout(this, R.layout.stat_temperature_dialog);

            temperaturePickerDialog = new CustomDialog(this, 2);
            temperaturePickerDialog.setTitle(AppUtils.getStringById(R.string.temperature_picker_title));

            final NumberPicker temperaturePicker = (NumberPicker) dialogView.findViewById(R.id.numberpick);
            final NumberPicker temperatureDecimalPicker = (NumberPicker) dialogView
                    .findViewById(R.id.precise_numberpick);

            temperaturePicker.setFormatter(NumberPicker.DEFAULT_FORMATTER);
            temperatureDecimalPicker.setFormatter(NumberPicker.DEFAULT_FORMATTER);

            // Disabling the text inputs means values can be changed only by stepping the pickers.
            temperaturePicker.findViewById(R.id.textinput).setEnabled(false);
            temperatureDecimalPicker.findViewById(R.id.textinput).setEnabled(false);

            // A bound of 0 or less means the chart has not set it yet, so 34 to 43 is used.
            // Rounding outward keeps every axis value reachable, e.g. 35.9 to 37.3 gives 35 to
            // 38.
            int minInt = minTemperature <= 0 ? (int) Math.floor(34) : (int) Math.floor(minTemperature);
            int maxInt = maxTemperature <= 0 ? (int) Math.ceil(43) : (int) Math.ceil(maxTemperature);
            // The whole-degree picker uses the chart bounds rounded outward.
            temperaturePicker.setRange(minInt, maxInt);
            // The second picker holds hundredths of a degree.
            temperatureDecimalPicker.setRange(0, 99);

            float latestBbt = (float) AppUtils.parseDoubleOrDefault(eventData.get(EventType.PERIOD_BBT.getId()),
                    SymptomHelper.getLatestBbt());

            // A reading above 41.0 is shown as 41.99.
            if (latestBbt > 41.0f) {
                temperaturePicker.setCurrent(41);
                temperatureDecimalPicker.setCurrent(99);
            } else {

                // A reading of 0 or less falls back to the latest stored BBT.
                latestBbt = latestBbt > 0f ? latestBbt : SymptomHelper.getLatestBbt();
                // Splits the value into degrees and hundredths. For example, 36.57 rounds to 3657,
                // which gives 36 by integer division and 57 as the remainder.
                temperaturePicker.setCurrent(Math.round(latestBbt * 100) / 100);
                temperatureDecimalPicker.setCurrent(Math.round(latestBbt * 100) % 100);
            }

            CustomDialog.setWidth(temperaturePickerDialog, 500);
            // The callbacks get the dialog view and both pickers so they can read the chosen
            // value.
            temperaturePickerDialog.setCallbacks(new TemperaturePickerListener(this, dialogView, temperatureDecimalPicker,
                    temperaturePicker));
        }

        // The dialog is built only once, so its range reflects the chart bounds at the first
        // opening; later chart loads do not change it.
        temperaturePickerDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Draws the weight chart for the last 365 days. Weight events are loaded once into a WeightSeries,
 * which supplies the points, the date labels and the x range. When a target weight exists, a flat
 * second series is drawn at that weight. loadChartData derives the y range from all series, pads
 * and clamps it, and replaces the chart view in the layout. It then sets a 30-day window that ends
 * at the range end.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;
import android.widget.FrameLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.WeightLogic;
import com.obnolio.dayima.logic.record.EventQuery;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.util.AppUtils;

import org.achartengine.a_2;
import org.achartengine.b.d;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

import java.util.Calendar;

/**
 * 显示体重图表
 */
public class StatWeight extends CurvesDiagram {
    SeriesSource<Long, Double> weightData = null;
    WeightLogic weightLogic = new WeightLogic();

    /**
     * Loads the weight points of the last 365 days once and keeps them.
     */
    private SeriesSource<Long, Double> loadSeries() {
        if (weightData == null) {
            weightData = new WeightSeries();
            long start = CalendarDate.now().addField(Calendar.DATE, -365).dayStartSeconds();
            long end = CalendarDate.now().dayStartSeconds();
            for (Event event : EventQuery.loadPeriodWeightEvents(start, end)) {
                if (!event.isTrue()) {
                    continue;
                }
                // Data that cannot be parsed is plotted as 0, the default passed here.
                double value = AppUtils.parseDoubleOrDefault(event.getData(), 0d);
                weightData.addPoint(event.getDateline(), value);
            }
            // weightData is already assigned, so this nested call returns it without reloading;
            // the range is the same span used for the query.
            loadSeries().setRange(start, end);
        }
        return weightData;
    }

    /**
     * Clamps the value of the base implementation to the range 10..15
     */
    @Override
    final int toIndex(double ceil, double floor) {
        int val = super.toIndex(ceil, floor);
        // For example, a base result of 7 becomes 10 and 20 becomes 15.
        return Math.min(Math.max(val, 10), 15);
    }

    @Override
    protected final void loadChartData() {
        XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
        d renderer = new d();

        XYSeries series = new XYSeries(AppUtils.getStringById(R.string.weight_chart_key));
        boolean hasStandard = weightLogic.getWeightState().hasStandard();

        XYSeries standard = null;
        // The target series exists only when a standard is set; its points are added after it
        // joins the dataset.
        if (hasStandard) {
            standard = new XYSeries(AppUtils.getStringById(R.string.weight_standard));
        }

        for (Pair<Long, Double> point : loadSeries().getPoints()) {
            series.add(point.first, point.second);
        }
        for (Pair<Long, String> point : loadSeries().getLabels()) {
            renderer.a(point.first, point.second);
        }

        mDataset.addSeries(series);
        renderer.a(createSeriesRenderer(R.color.red));

        if (hasStandard) {
            mDataset.addSeries(standard);
            renderer.a(createDefaultSeriesRenderer());
            // Two points at the range start and end with the same target weight draw a horizontal
            // line.
            standard.add(loadSeries().getStart(), weightLogic.getWeightState().getTargetWeight());
            standard.add(loadSeries().getEnd(), weightLogic.getWeightState().getTargetWeight());
        }


        // The minimum and maximum span every series, so the target line stays inside the axis
        // range.
        Double least = null;
        for (XYSeries xySeries : mDataset.getSeries()) {
            least = least == null ? xySeries.getMinY() : Math.min(least, xySeries.getMinY());
        }
        Double max = null;
        for (XYSeries xySeries : mDataset.getSeries()) {
            max = max == null ? xySeries.getMaxY() : Math.max(max, xySeries.getMaxY());
        }
        // No weight and no target: the axis spans the whole 20..150 range of the clamps below.
        if (least > max) {
            least = 20d;
            max = 150d;
        }
        // This pads by a quarter of the spread on each side; points from 50 to 60 give 47.5 to
        // 62.5.
        double adj = (max - least) / 4.0d;
        least -= adj;
        max += adj;
        // Equal values give zero spread, so a lone 55 becomes 54.5 to 55.5.
        if (max - least < 1d) {
            //差值太小
            least -= 0.5d;
            max += 0.5d;
        }

        SymptomHelper.getMinWeight();
        // The final axis never goes below 20 or above 150.
        least = Math.max(least, 20.0d);
        SymptomHelper.getMaxHeight();
        max = Math.min(max, 150.0d);


        renderer.a(new double[]{
                loadSeries().getStart(),
                loadSeries().getEnd(),
                least,
                max});

        renderer.b(new double[]{
                loadSeries().getStart(),
                loadSeries().getEnd(),
                least,
                max});


        renderer.b(loadSeries().getEnd());
        renderer.a(loadSeries().getStart());
        // toIndex is the clamped override above, so this value is always between 10 and 15.
        renderer.m(toIndex(max, least));
        renderer.d(max);
        renderer.c(least);
        renderer.x();

        renderer.a(true);
        renderer.L();
        renderer.t();
        configureRenderer(renderer);

        attachChartView(a_2.a(this, mDataset, renderer));
        FrameLayout layout = (FrameLayout) this.findViewById(R.id.chartLayout);
        // Old views are removed so that running loadChartData again leaves one chart in the
        // layout.
        layout.removeAllViews();
        layout.addView(chartView);

        // The window starts 30 days' worth of seconds before the end, and is kept at 0 or above.
        renderer.c(
                new double[]{
                        Math.max(loadSeries().getEnd() - 30 * 86400, 0),
                        loadSeries().getEnd(),
                        least,
                        max});
        chartView.c();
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

/*
 * Draws the cycle-trend chart over the cycle index, one point per cycle from a CycleList. One
 * series takes the second value of each cycle's duration pair, the other the second value of its
 * flag pair. X-axis labels come from each cycle's startDate and are cached in the CycleList's
 * labelPairs. setRangeRecent sets the Y range from the largest value in any series. The chart is
 * attached through the base class, placed in view_for_chart, and opened on the last ten cycles.
 * The base onCreate drives all of this through bindControls and loadChartData.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;
import android.widget.FrameLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.LogicReservedA;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

import org.achartengine.GraphicalView;
import org.achartengine.a_2;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

/**
 * 分析
 * 周期趋势
 */
public class StatCycleGraph extends CurvesDiagram {
    /**
     * 周期数据
     */
    CycleList cycleData = null;

    LogicReservedA cycleLogic = new LogicReservedA();

    CycleAnalyzer cycleIndex = new CycleAnalyzer();

    /**
     * Built on first use. The same instance keeps labelPairs across later loadChartData calls.
     */
    private CycleList getCycleData() {
        if (cycleData == null) {

            cycleData = new CycleList();
        }
        return cycleData;
    }

    /**
     * 数据转换，根据最大最小值计算出格子数（小表格）
     */
    @Override
    final int toIndex(double ceil, double floor){

        // Gives one grid cell per unit of range, capped at 20. For example, a range of 12.5 gives
        // 12, and 50 gives 20.
        return (int)Math.min(20,ceil - floor);
    }

    /**
     * 根据所有曲线的最大值设置坐标范围，返回 Y 轴上限
     */
    private double setRangeRecent(XYMultipleSeriesDataset dataset, org.achartengine.b.d renderer) {
        // Stays null when the dataset has no series, and is then treated as 0 below.
        Double max = null;
        for (XYSeries series : dataset.getSeries()) {
            if (max != null) {
                max = Math.max(max, series.getMaxY());
            } else {
                max = series.getMaxY();
            }
        }

        // Adds 25% headroom: a maximum of 32 gives 32 / 4 * 5 = 40. A zero maximum becomes 1 so
        // the axis still has a span, and the result is capped at 100.
        double y_max = ((max == null ? 0 : max) / 4) * 5;
        y_max = (y_max == 0 ? y_max + 1 : y_max);

        y_max = Math.min(y_max, 100);

        renderer.m(toIndex(y_max,0));
        // X runs from 0 to cycleCount and Y from 0 to y_max; the same spans are given to both
        // calls.
        renderer.a(new double[] { 0, getCycleData().cycleCount(), 0, y_max });
        renderer.b(new double[] { 0, getCycleData().cycleCount(), 0, y_max });

        renderer.d(y_max);
        renderer.c(0.0);

        renderer.b(getCycleData().cycleCount());
        renderer.a(0.0);

        renderer.x();
        renderer.a(true);
        renderer.L();
        renderer.t();
        return y_max;
    }

    @Override
    protected final void loadChartData() {

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        org.achartengine.b.d renderer = new org.achartengine.b.d();

        XYSeries series1 = new XYSeries(AppUtils.getStringById(R.string.empty));
        int x = 0;
        // x is the cycle's position in getCycles order. The cast expects every item to be a
        // CycleItemInfo.
        for (Object cycle : getCycleData().getCycles()) {
            series1.add(x, ((CycleItemInfo) cycle).getDurationPair().second);
            x++;
        }
        // Labels are built only on the first load; later loads reuse the cached list. Each label
        // is the cycle's startDate turned into text.
        if(getCycleData().labelPairs == null){
            getCycleData().labelPairs = new ArrayList<Pair<Integer, String>>();
            x = 0;
            String data_7;
            for(Object cycle_:getCycleData().getCycles()){
                data_7 = ((CycleItem) cycle_).startDate+"";
                getCycleData().labelPairs.add(new Pair<Integer, String>(x,data_7));
                x++;
            }
        }
        for (Pair pair : getCycleData().labelPairs) {
            // Each label is keyed by the same x index as that cycle's points.
            renderer.a((Integer) pair.first, (String) pair.second);
        }

        series1.setTitle(AppUtils.getStringById(R.string.stat_experience_periods));
        dataset.addSeries(series1);
        // Series renderers are added in the same order as the series: bleed_of_day for the first,
        // the default chart_line renderer for the second.
        renderer.a(createSeriesRenderer(R.color.bleed_of_day));

        XYSeries series2 = new XYSeries(AppUtils.getStringById(R.string.empty));
        x = 0;
        for (Object cycle : getCycleData().getCycles()) {
            series2.add(x, ((CycleItemInfo) cycle).getFlagPair().second);
            x++;
        }
        series2.setTitle(AppUtils.getStringById(R.string.stat_cycle_length));
        dataset.addSeries(series2);
        renderer.a(createDefaultSeriesRenderer());

        // Must come after both series are added, because it reads their largest Y values.
        double y_max = setRangeRecent(dataset, renderer);

        configureRenderer(renderer);

        final GraphicalView cycleView;

        cycleView = a_2.a(this, dataset, renderer);

        // Sets chartView, which the next lines put on screen and reset.
        attachChartView(cycleView);

        FrameLayout chartWrapper = (FrameLayout) findViewById(R.id.view_for_chart);

        // Clears the frame first, so a reload replaces the chart instead of stacking a second one.
        chartWrapper.removeAllViews();
        chartWrapper.addView(this.chartView);

        // The first view shows at most the last ten cycles, e.g. cycleCount() of 25 gives x from 15
        // to 25.
        double x_min = Math.max(getCycleData().cycleCount()-10.0, 0.0);

        // Collects the flag of each cycle from index x_min onward; for example, with 25 cycles it
        // takes cycles 15 to 24.
        ArrayList data_ = new ArrayList();
        int len = getCycleData().getCycles().size();
        for(int i=(int)x_min;i<len;i++){
            data_.add(getCycleData().getCycles().get(i).flag);
        }
        // The opening window runs from x_min to cycleCount on X and from 0 to y_max on Y. The call
        // on chartView that follows is the same one zoomReset makes.
        renderer.c(new double[] {x_min, getCycleData().cycleCount(), 0, y_max});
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

/*
 * Base activity for the chart screens. onCreate runs bindControls, which first calls the
 * loadChartData hook and then gives the close, forward, back and reset buttons their listeners.
 * loadChartData does nothing here; a subclass overrides it to build a chart and pass the view to
 * attachChartView. attachChartView stores that view for the zoom methods, so they work only after
 * it has run. configureRenderer and the two series-renderer factories apply one fixed set of
 * styling calls, so every subclass chart looks alike. getChartContainer and getChartController
 * create their value on the first call and return the cached one after that.
 */
package com.obnolio.dayima.activity.stat;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;

import org.achartengine.GraphicalView;

/**
 * 统计基类
 * 曲线图形控制器
 */
public class CurvesDiagram extends Main {

    FadeController chartController;

    View chartContainer = null;

    /**
     * Stays null until attachChartView runs; the zoom methods and subclasses dereference it
     * without checking.
     */
    GraphicalView chartView = null;

    /**
     * 数据转换，根据最大最小值计算出格子数（小表格）
     */
    int toIndex(double ceil, double floor){

        // Gives one grid cell per 0.5 units of range, plus one, with the fraction cut off. For
        // example, ceil 3.0 and floor 0 give 3.0 / 0.5 = 6, plus 1, which is 7. Subclasses
        // override this with their own step size.
        return (int)((ceil - floor)/0.5) + 1;
    }

    /**
     * 初始化按钮
     */
    public void bindControls() {
        // Runs before any listener is attached, so a subclass chart is built and chartView is set
        // before the buttons can react.
        loadChartData();

        // The lookups need the content view, which is why onCreate calls this method only after
        // super.onCreate.
        Button closeButton = (Button) findViewById(R.id.cycle_close);
        closeButton.setOnClickListener(new FinishClickListener(this));

        View forwardButton = findViewById(R.id.cycle_plus);
        forwardButton.setOnClickListener(new ForwardClickListener(this));

        View backButton = findViewById(R.id.cycle_minus);
        backButton.setOnClickListener(new BackClickListener(this));

        View resetButton = findViewById(R.id.cycle_reset);
        resetButton.setOnClickListener(new ResetClickListener(this));
    }

    public final void attachChartView(GraphicalView view) {
    	// The stored view is the one the zoom methods act on and the one subclasses add to their
    	// chart frame.
    	chartView = view;
        view.setOnTouchListener(new TouchFadeListener(this));
    }

    /**
     * 配置绘图信息
     * @param renderer
     */
    final void configureRenderer(org.achartengine.b.d renderer) {
        // Applies the same settings to every renderer it is given. Colors come from the grid_color
        // resource, and sizes and margins are scaled with AppUtils.scaleForScreen.
        renderer.U();
        renderer.Z();
        renderer.ac();
        renderer.o();
        renderer.q();
        renderer.O();
        renderer.F();
        renderer.D();
        renderer.g();
        renderer.e();
        renderer.a(Paint.Align.CENTER);
        renderer.b(Paint.Align.RIGHT);
        renderer.r(getResources().getColor(R.color.grid_color));
        renderer.s(getResources().getColor(R.color.grid_color));
        renderer.a((float) AppUtils.scaleForScreen(10.0F));
        renderer.b(getResources().getColor(R.color.grid_color));
        renderer.a(new int[]{AppUtils.scaleForScreen(10.0F), AppUtils.scaleForScreen(30.0F), AppUtils.scaleForScreen(5.0F), AppUtils.scaleForScreen(10.0F)});
        renderer.n(Color.WHITE);
    }

    /**
     * Empty hook: the base class draws no chart of its own.
     */
    protected void loadChartData() {}

    final org.achartengine.b.f createDefaultSeriesRenderer() {
        // Makes the same calls as createSeriesRenderer, but with the fixed chart_line color.
        org.achartengine.b.f renderer = new org.achartengine.b.f();
        renderer.a(getResources().getColor(R.color.chart_line));
        renderer.a(org.achartengine.a.d.CIRCLE);
        renderer.k();
        renderer.a(2.0F);
        renderer.c();
        renderer.g();
        return renderer;
    }

    final org.achartengine.b.f createSeriesRenderer(int color) {
        org.achartengine.b.f renderer = new org.achartengine.b.f();
        // color is a resource id, not a color value; it is resolved through
        // getResources().getColor.
        renderer.a(getResources().getColor(color));
        renderer.a(org.achartengine.a.d.CIRCLE);
        renderer.k();
        renderer.a(2.0F);
        renderer.c();
        renderer.g();
        return renderer;
    }

    public final View getChartContainer() {
        // The first call looks the view up; after that the cached view is returned.
        if (chartContainer == null) {
            chartContainer = findViewById(R.id.chart_container);
        }
        return chartContainer;
    }

    public final FadeController getChartController() {
        if (chartController == null) {
            // Built once, bound to this activity through a RefreshCallback, and then shared.
            chartController = new FadeController(this, new RefreshCallback(this));
        }
        return chartController;
    }

    final void zoomIn() {
    	// Needs attachChartView to have run first, as do zoomOut and zoomReset.
    	chartView.a();
    }

    final void zoomOut() {
    	chartView.b();
    }

    final void zoomReset() {
    	chartView.c();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title is hidden before super.onCreate, as the chart layouts carry their own close
        // button. bindControls runs last because it looks views up by id.
        hideTitle();
        super.onCreate(savedInstanceState);
        bindControls();
    }
}

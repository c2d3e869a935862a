// Stand-in for AChartEngine's multiple-series renderer: holds the chart settings the app sets.
package org.achartengine.b;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class d {
    public final List<f> renderers = new ArrayList<f>();
    public final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
    public double xMin = Double.NaN;
    public double xMax = Double.NaN;
    public double yMin = Double.NaN;
    public double yMax = Double.NaN;
    public double[] panLimits = null;
    public double[] zoomLimits = null;
    public double[] initialRange = null;
    public int yLabels = 5;
    public boolean showLegend = true;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER;
    public Paint.Align yLabelsAlign = Paint.Align.RIGHT;
    public float labelsTextSize = 10.0F;
    public int[] margins = {20, 30, 10, 20};
    /**
     * AChartEngine defaults the axes and labels to light grey and leaves the margins unpainted;
     * this stub uses grey for both and onDraw fills the whole view with the white margins colour.
     */
    public int axesColor = Color.GRAY;
    public int gridColor = Color.LTGRAY;
    public int labelsColor = Color.GRAY;
    public int marginsColor = Color.WHITE;

    public void a(f renderer) {
        renderers.add(renderer);
    }

    public void a(double x, String text) {
        xTextLabels.put(x, text);
    }

    public void a(double xMin) {
        this.xMin = xMin;
    }

    /** Takes a Long or long argument, which would otherwise resolve to a(float). */
    public void a(long xMin) {
        this.xMin = xMin;
    }

    public void b(double xMax) {
        this.xMax = xMax;
    }

    public void c(double yMin) {
        this.yMin = yMin;
    }

    public void d(double yMax) {
        this.yMax = yMax;
    }

    public void a(double[] panLimits) {
        this.panLimits = panLimits;
    }

    public void b(double[] zoomLimits) {
        this.zoomLimits = zoomLimits;
    }

    public void c(double[] initialRange) {
        this.initialRange = initialRange;
    }

    public void m(int yLabels) {
        this.yLabels = yLabels;
    }

    public void a(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public void a(Paint.Align align) {
        xLabelsAlign = align;
    }

    public void b(Paint.Align align) {
        yLabelsAlign = align;
    }

    public void a(float textSize) {
        labelsTextSize = textSize;
    }

    public void a(int[] margins) {
        this.margins = margins;
    }

    public void r(int color) {
        axesColor = color;
    }

    public void s(int color) {
        gridColor = color;
    }

    public void b(int color) {
        labelsColor = color;
    }

    public void n(int color) {
        marginsColor = color;
    }

    // The callers' no-argument settings; their meaning is not evident, so they hold nothing.
    public void D() {
    }

    public void F() {
    }

    public void L() {
    }

    public void O() {
    }

    public void U() {
    }

    public void Z() {
    }

    public void ac() {
    }

    public void e() {
    }

    public void g() {
    }

    public void o() {
    }

    public void q() {
    }

    public void t() {
    }

    public void x() {
    }
}

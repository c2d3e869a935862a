// Stand-in for AChartEngine's chart view: draws the dataset's series as plain lines, pans by drag, zooms on x.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.b.d;
import org.achartengine.b.f;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

import java.text.DecimalFormat;
import java.util.Map;

public class GraphicalView extends View {
    private static final double ZOOM_RATE = 1.5;
    private final XYMultipleSeriesDataset dataset;
    private final d renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");
    private double xMin;
    private double xMax;
    private double yMin;
    private double yMax;
    private float lastTouchX;

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, d renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        c();
    }

    public void a() {
        zoomX(1 / ZOOM_RATE);
    }

    public void b() {
        zoomX(ZOOM_RATE);
    }

    public void c() {
        double[] range = renderer.initialRange;
        if (range != null && range.length >= 4) {
            xMin = range[0];
            xMax = range[1];
            yMin = range[2];
            yMax = range[3];
        } else {
            xMin = renderer.xMin;
            xMax = renderer.xMax;
            yMin = renderer.yMin;
            yMax = renderer.yMax;
        }
        invalidate();
    }

    private void zoomX(double rate) {
        double center = (xMin + xMax) / 2;
        double span = (xMax - xMin) * rate;
        double[] limits = renderer.zoomLimits;
        if (limits != null && span > limits[1] - limits[0]) {
            span = limits[1] - limits[0];
        }
        xMin = center - span / 2;
        xMax = center + span / 2;
        keepInLimits(limits);
        keepInLimits(renderer.panLimits);
        invalidate();
    }

    private void keepInLimits(double[] limits) {
        if (limits == null || xMax - xMin > limits[1] - limits[0]) {
            return;
        }
        if (xMin < limits[0]) {
            xMax += limits[0] - xMin;
            xMin = limits[0];
        } else if (xMax > limits[1]) {
            xMin -= xMax - limits[1];
            xMax = limits[1];
        }
    }

    /**
     * Only single-finger drags pan here; AChartEngine's view also zooms on a two-finger pinch when
     * zooming is enabled on the renderer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float plotWidth = getWidth() - renderer.margins[1] - renderer.margins[3];
        if (event.getAction() == MotionEvent.ACTION_MOVE && plotWidth > 0) {
            double shift = (event.getX() - lastTouchX) * (xMax - xMin) / plotWidth;
            xMin -= shift;
            xMax -= shift;
            keepInLimits(renderer.panLimits);
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }

    private float toScreenX(double x, float left, float width) {
        return (float) (left + (x - xMin) * width / (xMax - xMin));
    }

    private float toScreenY(double y, float bottom, float height) {
        return (float) (bottom - (y - yMin) * height / (yMax - yMin));
    }

    private static boolean isUsableSpan(double span) {
        return span > 0 && !Double.isInfinite(span);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(renderer.marginsColor);
        float textSize = renderer.labelsTextSize;
        float left = renderer.margins[1];
        float top = renderer.margins[0];
        float right = getWidth() - renderer.margins[3];
        float bottom = getHeight() - renderer.margins[2] - textSize * (renderer.showLegend ? 3 : 1.5F);
        float width = right - left;
        float height = bottom - top;
        // A renderer left at its NaN bounds with no initial range fails this span check, so only
        // the background is drawn; AChartEngine instead takes any unset bound from the series' own
        // minimum and maximum.
        if (width <= 0 || height <= 0 || !isUsableSpan(xMax - xMin) || !isUsableSpan(yMax - yMin)) {
            return;
        }
        paint.setTextSize(textSize);
        paint.setStrokeWidth(1);

        int rows = Math.max(renderer.yLabels, 1);
        paint.setTextAlign(renderer.yLabelsAlign);
        for (int row = 0; row <= rows; row++) {
            double value = yMin + (yMax - yMin) * row / rows;
            float y = toScreenY(value, bottom, height);
            paint.setColor(renderer.gridColor);
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(renderer.labelsColor);
            canvas.drawText(valueFormat.format(value), left - 4, y + textSize / 3, paint);
        }

        paint.setTextAlign(renderer.xLabelsAlign);
        float lastLabelEnd = -Float.MAX_VALUE;
        for (Map.Entry<Double, String> label : renderer.xTextLabels.subMap(xMin, true, xMax, true).entrySet()) {
            float x = toScreenX(label.getKey(), left, width);
            float labelWidth = paint.measureText(label.getValue());
            if (x - labelWidth / 2 > lastLabelEnd) {
                paint.setColor(renderer.labelsColor);
                canvas.drawText(label.getValue(), x, bottom + textSize * 1.2F, paint);
                lastLabelEnd = x + labelWidth / 2;
            }
        }

        paint.setColor(renderer.axesColor);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);

        XYSeries[] series = dataset.getSeries();
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (int index = 0; index < series.length; index++) {
            f style = index < renderer.renderers.size() ? renderer.renderers.get(index) : new f();
            paint.setColor(style.color);
            paint.setStrokeWidth(style.lineWidth);
            float lastX = 0;
            float lastY = 0;
            for (int point = 0; point < series[index].getItemCount(); point++) {
                float x = toScreenX(series[index].getX(point), left, width);
                float y = toScreenY(series[index].getY(point), bottom, height);
                if (point > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                if (style.pointStyle != null) {
                    canvas.drawCircle(x, y, style.lineWidth * 2, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
        canvas.restore();

        if (renderer.showLegend) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = left;
            float y = bottom + textSize * 2.7F;
            for (int index = 0; index < series.length; index++) {
                String title = series[index].getTitle();
                if (title == null || title.length() == 0) {
                    continue;
                }
                f style = index < renderer.renderers.size() ? renderer.renderers.get(index) : new f();
                paint.setColor(style.color);
                paint.setStrokeWidth(style.lineWidth);
                canvas.drawLine(x, y - textSize / 3, x + textSize * 2, y - textSize / 3, paint);
                canvas.drawText(title, x + textSize * 2.5F, y, paint);
                x += textSize * 4 + paint.measureText(title);
            }
        }
    }
}

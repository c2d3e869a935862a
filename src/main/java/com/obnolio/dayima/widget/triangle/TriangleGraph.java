/*
 * Custom view that draws a three-axis radar chart: four nested grid triangles with spokes, a
 * translucent value triangle whose corners sit at each value's fraction of the radius, a label
 * beyond each corner with one optionally highlighted, and an optional accuracy percentage below
 * the center. setData copies into lazily created three-entry lists and then invalidates; the
 * single-field setters only store their value and leave redrawing to the caller.
 */
package com.obnolio.dayima.widget.triangle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

public class TriangleGraph extends View {

    /**
     * Created on first use by labelList and valueList with three empty or zero entries, so drawing
     * before setData shows a collapsed triangle and blank labels.
     */
    ArrayList<String> labels = null;
    ArrayList<Float> values = null;
    /**
     * Null means no label is highlighted; a null or NaN accuracyRate hides the percentage line.
     */
    Integer selectLabelIndex = null;
    Float accuracyRate = null;

    Matrix matrix = null;



    TriangleGraphUtil labelStyle = null;


    float scaleForText = 1f;

    private ArrayList<String> labelList(){
        if(labels==null){
            labels = new ArrayList<String>();
            labels.add("");
            labels.add("");
            labels.add("");
        }
        return labels;
    }

    private ArrayList<Float> valueList(){
        if(values==null){
            values = new ArrayList<Float>();
            values.add(0f);
            values.add(0f);
            values.add(0f);
        }

        return values;
    }

    public TriangleGraph(Context context, AttributeSet set) {
        super(context, set);

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppUtils.logDebug(this.getWidth(), this.getHeight());
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Axes and bands, the value triangle, the corner labels and the accuracy rate below.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Base size is 14sp times scaleForText; with scaledDensity 2 and scale 1 it is 28px.
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity * scaleForText;
        float cx = getWidth() / 2f;
        // The center is pushed down half a text height, and the radius leaves two text heights for
        // labels: a 400x400 view with 28px text gives radius 200 - 56 = 144. A non-positive radius
        // draws nothing.
        float cy = getHeight() / 2f + textSize / 2;
        float radius = Math.min(getWidth() / 2f, getHeight() / 2f) - textSize * 2;
        if (radius <= 0) {
            return;
        }
        float[] dx = new float[3];
        float[] dy = new float[3];
        for (int i = 0; i < 3; i++) {
            // Angles of -90, 30 and 150 degrees put corner 0 at the top, 1 at lower right and 2 at
            // lower left, since screen y grows downward.
            double angle = Math.toRadians(-90 + 120 * i);
            dx[i] = (float) Math.cos(angle);
            dy[i] = (float) Math.sin(angle);
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(0xffcccccc);
        line.setStrokeWidth(1.5f);
        for (int band = 1; band <= 4; band++) {
            canvas.drawPath(trianglePath(cx, cy, dx, dy, radius * band / 4, radius * band / 4, radius * band / 4), line);
        }
        for (int i = 0; i < 3; i++) {
            canvas.drawLine(cx, cy, cx + dx[i] * radius, cy + dy[i] * radius, line);
        }
        ArrayList<Float> v = valueList();
        // Values are fractions of the radius with no clamping: 1 touches the outer grid, and
        // larger values overshoot it.
        Path value = trianglePath(cx, cy, dx, dy, radius * v.get(0), radius * v.get(1), radius * v.get(2));
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(0x80ec407a);
        canvas.drawPath(value, fill);
        fill.setStyle(Paint.Style.STROKE);
        fill.setStrokeWidth(3f);
        fill.setColor(0xffec407a);
        canvas.drawPath(value, fill);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(textSize);
        for (int i = 0; i < 3; i++) {
            boolean selected = selectLabelIndex != null && selectLabelIndex == i;
            text.setColor(selected ? 0xffe91e63 : 0xff666666);
            text.setFakeBoldText(selected);
            // Labels sit one text height past each corner; the textSize/3 offset lowers the
            // baseline toward visual centering.
            canvas.drawText(labelList().get(i), cx + dx[i] * (radius + textSize), cy + dy[i] * (radius + textSize) + textSize / 3, text);
        }
        if (accuracyRate != null && !accuracyRate.isNaN()) {
            text.setColor(0xff333333);
            text.setFakeBoldText(false);
            // The rate is a fraction shown as a rounded percent, so 0.873 becomes 87.
            canvas.drawText(getResources().getString(R.string.triangle_accuracy, Math.round(accuracyRate * 100)), cx, cy + radius / 2 + textSize * 1.5f, text);
        }
    }

    /**
     * Corner i lies r_i along the unit direction (dx[i], dy[i]) from the center.
     */
    private static Path trianglePath(float cx, float cy, float[] dx, float[] dy, float r0, float r1, float r2) {
        Path path = new Path();
        path.moveTo(cx + dx[0] * r0, cy + dy[0] * r0);
        path.lineTo(cx + dx[1] * r1, cy + dy[1] * r1);
        path.lineTo(cx + dx[2] * r2, cy + dy[2] * r2);
        path.close();
        return path;
    }


    public void setAccuraryRate(Float rate){
        accuracyRate = rate;
    }

    public void setData(ArrayList<Float> data, ArrayList<String> labels, int selecteLabelIndex, float accuracyRate){
        // Only the first three entries of data and labels are copied; shorter lists throw
        // IndexOutOfBoundsException, and longer ones are cut off.
        for(int i=0;i<valueList().size();i++){
            valueList().set(i, data.get(i));
        }

        for(int i=0;i<labelList().size();i++){
            labelList().set(i, labels.get(i));
        }


        setAccuraryRate(accuracyRate);

        // The int is boxed, so a highlight can be cleared only through setSelectLabelIndex(null).
        setSelectLabelIndex(selecteLabelIndex);

        invalidate();
    }

    public void setScaleForText(float scaleForText) {
        this.scaleForText = scaleForText;
    }

    public void setSelectLabelIndex(Integer index){
        selectLabelIndex = index;
    }
}

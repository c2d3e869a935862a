package com.obnolio.dayima.widget.triangle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

public class TriangleGraph extends View {

    ArrayList<String> labels = null;
    ArrayList<Float> values = null;
    Integer selectLabelIndex = null;
    Float accuracyRate = null;

    Matrix matrix = null;



    TriangleGraphUtil labelStyle = null;


    float scaleForText = 1f;

    /**
     * The list is created lazily with three empty entries, so the graph always has exactly three
     * slots.
     */
    private ArrayList<String> labelList(){
        if(labels==null){
            labels = new ArrayList<String>();
            labels.add("");
            labels.add("");
            labels.add("");
        }
        return labels;
    }

    /**
     * Same as labelList: three slots, each starting at 0.
     */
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

    @Override
    protected void onDraw(Canvas canvas) {
    }


    public void setAccuraryRate(Float rate){
        accuracyRate = rate;
    }

    /**
     * Only the first three entries of data and labels are copied; extra ones are ignored. A list
     * shorter than three throws IndexOutOfBoundsException partway through, and the rate and index
     * are then not updated.
     */
    public void setData(ArrayList<Float> data, ArrayList<String> labels, int selecteLabelIndex, float accuracyRate){
        for(int i=0;i<valueList().size();i++){
            valueList().set(i, data.get(i));
        }

        for(int i=0;i<labelList().size();i++){
            labelList().set(i, labels.get(i));
        }


        setAccuraryRate(accuracyRate);

        setSelectLabelIndex(selecteLabelIndex);

        // Requests a redraw once all fields are set.
        invalidate();
    }

    public void setScaleForText(float scaleForText) {
        this.scaleForText = scaleForText;
    }

    public void setSelectLabelIndex(Integer index){
        selectLabelIndex = index;
    }
}

/*
 * LinearLayout that lets an outside listener veto touch dispatch.
 */
package com.obnolio.dayima.widget.shortcut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SlotViewGroup extends LinearLayout{
    OnDispatchTouchListener listener;
    public SlotViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener is called for every event, including moves and ups; returning true consumes
        // it, so neither the children nor this layout's own touch handling see it. A null listener
        // keeps normal dispatch.
        boolean stoped = false;
        if(listener!=null){
            stoped = listener.onDispatchTouch();
        }
        if(!stoped){
            return super.dispatchTouchEvent(ev);
        }else{
            return stoped;
        }
    }

    public void setOnDispatchTouchEvent(OnDispatchTouchListener lis){
        this.listener = lis;
    }
    
    
}

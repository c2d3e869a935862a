/*
 * Scroll view that holds back touch interception during a gesture unless its gesture detector
 * flags an event shortly after the finger went down; fading edges are turned off.
 */
package com.obnolio.dayima.activity.index2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MainScrollView extends ScrollView{
	private GestureDetector gestureDetector;
	MotionEvent lastTapEvent;
	MotionEvent downEvent;
	double angle = Math.PI / 3.0d;
	public MainScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		this.setFadingEdgeLength(0);
	}
	public MainScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public MainScrollView(Context context) {
		this(context, null);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = super.onInterceptTouchEvent(ev);
		if(gestureDetector.onTouchEvent(ev)) {
			lastTapEvent = MotionEvent.obtain(ev);
		}
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			downEvent = MotionEvent.obtain(ev);
			break;
		case MotionEvent.ACTION_UP:
			downEvent = null;
			break;
		}
		
		// Example: a down at 1000 ms and a flagged event at 1100 ms give 100, which lies inside
		// (0, 200), so downEvent is cleared and super's decision stands until the next down. A
		// flag at 1300 ms, or one on the down event itself (difference 0), is discarded instead.
		if(downEvent != null && lastTapEvent != null &&
				lastTapEvent.getEventTime() - downEvent.getEventTime() < 200L &&
				lastTapEvent.getEventTime() - downEvent.getEventTime() > 0L) {
			downEvent = null;
		}else{
			lastTapEvent = null;
		}
		return  result && downEvent == null;
	}
}

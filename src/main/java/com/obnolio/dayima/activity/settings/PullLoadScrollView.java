package com.obnolio.dayima.activity.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.obnolio.dayima.util.AppUtils;

/**
 * A ScrollView that asks its listener to refresh when it is pulled down while at its top.
 */
public class PullLoadScrollView extends ScrollView {

    /**
     * Told when the view is released after a pull at its top.
     */
    public interface PullListener {
        void onRefresh();
    }

    PullListener pullListener;
    private float downY = -1;

    public PullLoadScrollView(Context context) {
        super(context);
    }

    public PullLoadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullListener(PullListener listener) {
        this.pullListener = listener;
    }

    /**
     * Watches every touch, including those that start on a clickable row.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = getScrollY() == 0 ? ev.getY() : -1;
            break;
        case MotionEvent.ACTION_UP:
            // A pull of 60dp or more that started at the top refreshes.
            if (downY >= 0 && getScrollY() == 0 && ev.getY() - downY >= AppUtils.scaleForScreen(60) && pullListener != null) {
                pullListener.onRefresh();
            }
            downY = -1;
            break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

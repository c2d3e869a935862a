/*
 * A RelativeLayout that reports each size change to one registered PositionListener.
 */
package com.obnolio.dayima.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 尺寸变化时通知监听器
 */
public class ResizeLayout extends RelativeLayout {
    private PositionListener resizeListener;

    public ResizeLayout(Context c) {
        this(c, null);
    }

    public ResizeLayout(Context c, AttributeSet a) {
        super(c, a);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the new and old heights are passed, and the listener runs before the superclass
        // handles the change.
        if (null != resizeListener) {
            resizeListener.onPositionChanged(h, oldh);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnResizeListener(PositionListener l) {
        resizeListener = l;
    }

}

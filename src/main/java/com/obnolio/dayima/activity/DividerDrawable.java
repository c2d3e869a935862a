/*
 * Draws a row background in two passes with one shared Paint: first the whole bounds in
 * bottomColor, then a strip heightPx tall along the bottom edge in topColor.
 */
package com.obnolio.dayima.activity;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Row background: bottomColor fills the row and a line of topColor, heightPx high, closes it.
 */
public final class DividerDrawable extends Drawable {
    private final int topColor;
    private final int bottomColor;
    private final int heightPx;
    private final Paint paint = new Paint();

    public DividerDrawable(int topColor, int bottomColor, int heightPx) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.heightPx = heightPx;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setColor(bottomColor);
        // The full fill comes first so that the strip painted next lies over it.
        canvas.drawRect(bounds, paint);
        paint.setColor(topColor);
        // The strip ends at bounds.bottom, so for bounds 0..48 and heightPx 1 it covers y 47..48.
        // A heightPx above the bounds height paints the whole rect in topColor.
        canvas.drawRect(bounds.left, bounds.bottom - heightPx, bounds.right, bounds.bottom, paint);
    }

    /**
     * Alpha and colour filter are set on the shared Paint, so both passes get them.
     */
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent since alpha may be lowered or the colours may carry
        // transparency.
        return PixelFormat.TRANSLUCENT;
    }
}

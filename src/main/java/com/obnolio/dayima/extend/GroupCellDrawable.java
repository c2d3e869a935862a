/*
 * Paints a white cell background for grouped lists, shaped by the style code given at
 * construction. The cell is inset on both sides by a screen-scaled amount and outlined in gray.
 * Top and bottom cells draw a rounded rectangle that runs 40 px past the bounds on the opposite
 * side, so only the corners on their own side fall inside. Alpha and colour filters are ignored.
 */
package com.obnolio.dayima.extend;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.obnolio.dayima.util.AppUtils;

/**
 * 分组列表专用的背景图像生成器
 */
public final class GroupCellDrawable extends Drawable {
    int style;

    public GroupCellDrawable(int s) {
        this.style = s;
    }

    Integer cachedInset;

    /**
     * Computed once from AppUtils.scaleForScreen(10.0f) and reused by every later draw.
     */
    private Integer getInset() {
        if (cachedInset == null) {
            cachedInset = AppUtils.scaleForScreen(10.0f);
        }
        return cachedInset;
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {

    }

    @Override
    public final void setAlpha(int alpha) {

    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so the drawable makes no opacity promise to its host.
        return 0;
    }

    @Override
    public final void draw(Canvas canvas) {
        // 0 is a top cell, 1 a middle cell, 2 a bottom cell and 3 a standalone cell; any other
        // value draws nothing. -4473925 is opaque gray #BBBBBB.
        switch (this.style) {
            case 2:
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // The bottom cell's shape starts 40 px above the bounds, hiding its 10 px top
                // corners, and stops 2 px short of the bottom edge.
                RectF rect1 = new RectF(getInset(), getBounds().top - 40, getBounds().right - getInset(), getBounds().bottom - 2.0f);

                canvas.drawRoundRect(rect1, 10.0f, 10.0f, paint);

                Paint strokePaint = new Paint();
                // A stroke paint with the default width of 0 draws one-pixel hairlines.
                strokePaint.setColor(-4473925);
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(rect1, 10.0f, 10.0f, strokePaint);
                break;
            case 1:
                Paint fillPaint = new Paint();
                fillPaint.setColor(Color.WHITE);
                // The middle cell has no rounding: it has a plain fill, two side lines and a
                // separator 2 px above the bottom.
                RectF rect2 = new RectF(this.getInset(), getBounds().top, getBounds().right - this.getInset(), getBounds().bottom);
                canvas.drawRect(rect2, fillPaint);

                Paint borderPaint = new Paint();
                borderPaint.setColor(-4473925);
                canvas.drawLine(this.getInset(), 0.0f, this.getInset(), getBounds().bottom, borderPaint);
                canvas.drawLine(getBounds().right - this.getInset(), 0.0f, getBounds().right - this.getInset(), getBounds().bottom, borderPaint);
                canvas.drawLine(this.getInset(), getBounds().bottom - 2.0f, getBounds().right - this.getInset(), getBounds().bottom - 2.0f, borderPaint);
                break;
            case 0:
                Paint cornerFillPaint = new Paint();
                cornerFillPaint.setColor(Color.WHITE);
                RectF rect3 = new RectF(getInset(), getBounds().top, getBounds().right - getInset(), getBounds().bottom + 40);

                canvas.drawRoundRect(rect3, 10.0f, 10.0f, cornerFillPaint);

                Paint cornerBorderPaint = new Paint();
                cornerBorderPaint.setColor(-4473925);
                cornerBorderPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(rect3, 10.0f, 10.0f, cornerBorderPaint);

                Paint darkPaint = new Paint();
                darkPaint.setColor(-4473925);
                canvas.drawLine(getInset(), getBounds().bottom - 2.0f, getBounds().right - getInset(), getBounds().bottom - 2.0f, darkPaint);
                break;
            case 3:
                Paint solidPaint = new Paint();
                solidPaint.setColor(Color.WHITE);
                // In the standalone cell all four rounded corners fall inside the bounds.
                RectF solidRect = new RectF(getInset(), getBounds().top, getBounds().right - getInset(), getBounds().bottom - 2.0f);
                canvas.drawRoundRect(solidRect, 10.0f, 10.0f, solidPaint);

                Paint solidStrokePaint = new Paint();
                solidStrokePaint.setColor(-4473925);
                solidStrokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(solidRect, 10.0f, 10.0f, solidStrokePaint);
                break;
        }
    }
}

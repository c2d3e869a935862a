/*
 * A TextView that draws its text itself on a rotated canvas instead of calling the superclass
 * draw, using the rotation read from the RotateView attributes.
 */
package com.obnolio.dayima.extend;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * 旋转绘制文字的TextView
 */
public class RotateText extends TextView {
	public float rotation = 0;
	float offsetX = 0;
	float offsetY = 0;

	public RotateText(Context c) {
		super(c);
	}

	private Paint textPaint = null;

	public RotateText(Context c, AttributeSet a) {
		super(c, a);

		TypedArray attrs = c.obtainStyledAttributes(a,
				R.styleable.RotateView);
		rotation = AppUtils.toFloatSafe(attrs.getString(0));
		offsetX = attrs.getDimension(1, 0);
		offsetY = attrs.getDimension(2, 0);
		attrs.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rotates about the centre, then draws from x 0 with the baseline at half the measured
		// height.
		canvas.rotate(rotation, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		String s = getText().toString();
		float x = 0;
		float y = getMeasuredHeight() / 2;
		// The paint is built on first draw from the text size and default text colour at that
		// moment, and later changes to either are not picked up. setColor replaces the white set
		// just before it.
		if (null == textPaint) {
			textPaint = new Paint();
			textPaint.setTextSize(getTextSize());
			textPaint.setAntiAlias(false);
			textPaint.setARGB(0xff, 0xff, 0xff, 0xff);
			textPaint.setColor(getTextColors().getDefaultColor());
		}
		canvas.drawText(s, x, y, textPaint);
	}
}

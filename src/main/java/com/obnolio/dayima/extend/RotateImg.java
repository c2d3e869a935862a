/*
 * An ImageView that draws its image rotated about its centre by the rotation read from the
 * RotateView styleable attributes.
 */
package com.obnolio.dayima.extend;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * 旋转绘制的ImageView
 */
public class RotateImg extends ImageView {

	public float rotation = 0;
	float offsetX = 0;
	float offsetY = 0;

	public RotateImg(Context c) {
		super(c);
	}

	public RotateImg(Context c, AttributeSet a) {
		super(c, a);

		TypedArray attrs = c.obtainStyledAttributes(a,
				R.styleable.RotateView);
		// Attribute 0 is read as a string and converted with AppUtils.toFloatSafe, and dimensions
		// 1 and 2 default to 0.
		rotation = AppUtils.toFloatSafe(attrs.getString(0));
		offsetX = attrs.getDimension(1, 0);
		offsetY = attrs.getDimension(2, 0);
		attrs.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Save and restore keep the rotation from affecting later drawing on this canvas.
		canvas.save();

		canvas.rotate(rotation, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		super.onDraw(canvas);
		canvas.restore();
		
	}
}

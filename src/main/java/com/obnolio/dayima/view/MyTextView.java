/*
 * TextView that catches ArrayIndexOutOfBoundsException during measuring, gravity changes and
 * setText, replaces the text with a plain String copy that drops any spans, and tries again.
 */
package com.obnolio.dayima.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 使用自己的TextView控件防止android本身的BUG在特殊TextView下奔溃
 *
 */
public class MyTextView extends TextView {

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTextView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (ArrayIndexOutOfBoundsException ex) {
			// Swaps in span-free text before retrying; a second failure is not caught.
			setText(getText().toString());
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setGravity(int gravity) {
		try {
			super.setGravity(gravity);
		} catch (ArrayIndexOutOfBoundsException ex) {
			setText(getText().toString());
			super.setGravity(gravity);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		try {
			super.setText(text, type);
		} catch (ArrayIndexOutOfBoundsException ex) {
			// Retries with a plain String; the one-argument setText passes it back into this
			// override with the current buffer type.
			setText(text.toString());
		}
	}

}

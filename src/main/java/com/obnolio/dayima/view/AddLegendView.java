/*
 * Draws a one-line legend of four colored squares, each followed by a text label. onDraw resets
 * one shared Paint, writes the four labels in one text color, then draws the four squares, setting
 * the paint color from CalendarColor before each drawColorBox call. Positions are unscaled pixels
 * passed through AppUtils.scaleForScreen: slot n starts at (n - 1) * cellWidth, and slots 3 and 4
 * are shifted right by one box width.
 */
package com.obnolio.dayima.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.CalendarColor;
import com.obnolio.dayima.util.AppUtils;

public class AddLegendView extends View {

	private Paint paint = null;
	/**
	 * Horizontal step between legend slots, in unscaled pixels.
	 */
	private int cellWidth=68;

	public AddLegendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint = new Paint();
	}

	/**
	 * 设置某一行的图例色块样式
	 */
	private void drawColorBox(Canvas canvas, int row, Paint p) {
		int marginLeft = 10;
		int boxWidth = 14;
		Rect r;
		// A paint color whose int value is at least -1000 gets an outline in the date_label_bg
		// color and then a fill in its own color; any other color is only filled. Either way the
		// paint leaves with the caller's color and FILL style.
		if (p.getColor() >= -1000) {
			p.setStyle(Style.STROKE);
			int temp=p.getColor();
			p.setColor(DayimaApplication.getAppContext().getResources().getColor(R.color.date_label_bg));
			// Worked example, unscaled: slot 1 spans x 10 to 24, slot 2 spans 78 to 92, slot 3
			// spans 10 + 14 + 136 = 160 to 174, slot 4 spans 228 to 242; every box spans y 9 to
			// 23.
			if (row > 2) {
				r = new Rect(AppUtils.scaleForScreen(marginLeft + boxWidth
						+ (row - 1) * cellWidth), AppUtils.scaleForScreen(9),
						AppUtils.scaleForScreen(marginLeft + 2 * boxWidth
								+ (row - 1) * cellWidth),
						AppUtils.scaleForScreen(9 + boxWidth));
			} else {
				r = new Rect(AppUtils.scaleForScreen(marginLeft + (row - 1)
								* cellWidth), AppUtils.scaleForScreen(9),
						AppUtils.scaleForScreen(marginLeft + boxWidth + (row - 1)
								* cellWidth),
						AppUtils.scaleForScreen(9 + boxWidth));
			}
			canvas.drawRect(r, p);
			p.setStyle(Style.FILL);
			if (row > 2) {
				r = new Rect(AppUtils.scaleForScreen(marginLeft + boxWidth
						+ (row - 1) * cellWidth), AppUtils.scaleForScreen(9),
						AppUtils.scaleForScreen(marginLeft + 2 * boxWidth
								+ (row - 1) * cellWidth),
						AppUtils.scaleForScreen(9 + boxWidth));
			} else {
				r = new Rect(AppUtils.scaleForScreen(marginLeft + (row - 1)
								* cellWidth), AppUtils.scaleForScreen(9),
						AppUtils.scaleForScreen(marginLeft + boxWidth + (row - 1)
								* cellWidth),
						AppUtils.scaleForScreen(9 + boxWidth));
			}
			// Puts back the caller's color so the fill drawn below uses it, not the outline color.
			p.setColor(temp);
		} else {
			if (row > 2) {
				r = new Rect(AppUtils.scaleForScreen(marginLeft + boxWidth
						+ (row - 1) * cellWidth), AppUtils.scaleForScreen(9),
						AppUtils.scaleForScreen(marginLeft + 2 * boxWidth
								+ (row - 1) * cellWidth),
						AppUtils.scaleForScreen(9 + boxWidth));
			} else {
				r = new Rect(AppUtils.scaleForScreen(marginLeft + (row - 1)
								* cellWidth), AppUtils.scaleForScreen(9),
						AppUtils.scaleForScreen(marginLeft + boxWidth + (row - 1)
								* cellWidth),
						AppUtils.scaleForScreen(9 + boxWidth));
			}
		}
		canvas.drawRect(r, p);
	}

	/**
	 * 设置文案标签文字样式
	 */
	private void drawLabel(Canvas canvas, String str, int row, Paint p) {
		// Each label starts 4 px past its box's right edge, for example slot 1 at 28 and slot 3 at
		// 42 + 136 = 178; y 21 is the text baseline.
		if (row > 2) {
			canvas.drawText(str, AppUtils.scaleForScreen(42
					+ (row - 1) * cellWidth), AppUtils.scaleForScreen(21), p);
		} else {
			canvas.drawText(str, AppUtils.scaleForScreen(28
					+ (row - 1) * cellWidth), AppUtils.scaleForScreen(21), p);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = this.paint;
		// The same Paint is reused on every draw, so reset clears whatever the previous pass left
		// on it.
		p.reset();
		p.setStyle(Style.FILL);
		
		/**
		*******************设置文案标签字体样式**************************
		*/
		p.setColor(this.getContext().getResources().getColor(R.color.color_698db6));
		p.setTextSize(AppUtils.scaleForScreen(14));
		p.setAntiAlias(true);
		// Labels go first while the paint holds the text color; the box calls below overwrite that
		// color.
		drawLabel(canvas, AppUtils.getStringById(R.string.htd_legend_actual),
				1, p);
		drawLabel(canvas,
				AppUtils.getStringById(R.string.legend_forecast_days), 2, p);
		drawLabel(canvas, AppUtils.getStringById(R.string.legend_days), 3, p);
		drawLabel(canvas, AppUtils.getStringById(R.string.legend_safe_days), 4, p);
		
		/**
		*******************设置文案标签字体后的图例**************************
		*/
		//实际经期背景
		p.setColor(CalendarColor.PERIOD.getColor());
		drawColorBox(canvas, 1, p);
		
		//预测经期背景
		p.setColor(CalendarColor.FUTURE_PERIOD.getColor());
		drawColorBox(canvas, 2, p);
		
		//危险期背景
		p.setColor(CalendarColor.DANGER.getColor());
		drawColorBox(canvas, 3, p);

		//安全期背景
		p.setColor(CalendarColor.SAFE.getColor());
		drawColorBox(canvas, 4, p);
	}
}

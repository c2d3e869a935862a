/*
 * Shows and hides the chart container on touch, using state kept in the diagram's FadeController.
 * A touch-down makes the container visible and records whether it already was. On release, a quick
 * tap hides a container that was visible. A longer or moving touch on a container that was hidden
 * starts a delayed fade-out.
 */
package com.obnolio.dayima.activity.stat;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.obnolio.dayima.model.sector.Point;
import com.obnolio.dayima.model.sector.Vector;

final class TouchFadeListener implements View.OnTouchListener {
	final CurvesDiagram diagram;

	TouchFadeListener(CurvesDiagram diagram) {
		this.diagram = diagram;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		FadeController fadeController = diagram.getChartController();
		switch (event.getAction()) {
			//手指第一次接触屏幕时调用
			case MotionEvent.ACTION_DOWN:
				//终止任何动画
				fadeController.diagram.getChartContainer().clearAnimation();
				// obtain copies the event because the framework recycles the original after
				// dispatch, and the copy is read on release.
				fadeController.downEvent = MotionEvent.obtain(event);
				fadeController.wasShown = fadeController.diagram.getChartContainer().isShown();
				// A tap on a hidden container therefore leaves it visible, because the release
				// branch does nothing in that case.
				if (!fadeController.diagram.getChartContainer().isShown()) {
					fadeController.diagram.getChartContainer().setVisibility(View.VISIBLE);
				}
				break;
			//手指松开屏幕时
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// A tap means under 500 ms and under 100 pixels between the raw down and up
				// positions; ACTION_CANCEL is treated like a release.
				if (fadeController.downEvent != null
						&& (event.getEventTime() - fadeController.downEvent
						.getEventTime() < 500)
						&& (Vector
						.getDistance(new Point(
										fadeController.downEvent.getRawX(),
										fadeController.downEvent.getRawY()),
								new Point(event.getRawX(), event
										.getRawY())) < 100)) {
					//点击屏幕开关
					//如果本身是显示，则立即隐藏
					//如果本身是隐藏的，什么也不做
					if (fadeController.wasShown) {

						fadeController.diagram.getChartContainer().setVisibility(View.GONE);
					}
				} else {
					if (!fadeController.wasShown) {
						//动画消失效果
						View view = fadeController.diagram.getChartContainer();
						if (fadeController.fadeAnimation == null) {
							// The animation is built once and reused: it waits 3000 ms, then fades
							// from opaque to transparent over 500 ms.
							fadeController.fadeAnimation = new AlphaAnimation(1.0F,
									0.0f);
							fadeController.fadeAnimation.setDuration(500);
							fadeController.fadeAnimation.setStartOffset(3000);
							fadeController.fadeAnimation
									.setAnimationListener(new FadeEndListener(fadeController));
						}
						view.startAnimation(fadeController.fadeAnimation);
					}

				}
				break;
			default:
				return false;
		}
		// Returns false for every action, so the touch is never consumed.
		return false;
	}
}

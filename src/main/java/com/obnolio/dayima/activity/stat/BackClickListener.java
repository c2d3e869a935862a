/*
 * Handles a click by zooming the diagram out one step, then making the chart container visible
 * again through its fade controller.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final CurvesDiagram diagram;

	BackClickListener(CurvesDiagram diagram) {
		this.diagram = diagram;
	}

	@Override
	public final void onClick(View v) {
		diagram.zoomOut();
		diagram.getChartController().show();
	}
}

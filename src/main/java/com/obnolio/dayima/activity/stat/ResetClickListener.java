/*
 * Restores the diagram's default zoom on click and makes the chart container visible again.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
	final CurvesDiagram diagram;

	ResetClickListener(CurvesDiagram diagram) {
		this.diagram = diagram;
	}

	@Override
	public final void onClick(View v) {
		diagram.zoomReset();
		diagram.getChartController().show();
	}
}

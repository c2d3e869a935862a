/*
 * Zooms the diagram in one step on click, then makes the chart container visible again.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
	final CurvesDiagram diagram;

	ForwardClickListener(CurvesDiagram diagram) {
		this.diagram = diagram;
	}

	@Override
	public final void onClick(View v) {
		diagram.zoomIn();
		diagram.getChartController().show();
	}
}

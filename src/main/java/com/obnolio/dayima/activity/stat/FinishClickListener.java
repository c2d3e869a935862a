/*
 * Closes the diagram screen when the bound view is clicked.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final CurvesDiagram diagram;

	FinishClickListener(CurvesDiagram diagram) {
		this.diagram = diagram;
	}

	@Override
	public final void onClick(View v) {
		this.diagram.finish();
	}
}

package com.obnolio.dayima.activity.stat;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.VoidCallback;

final class RefreshCallback implements VoidCallback {
	final CurvesDiagram diagram;

	RefreshCallback(CurvesDiagram diagram) {
		this.diagram = diagram;
	}

	@Override
	public final void onComplete() {
		// On refresh completion, the chartControls view is passed to toggleVisibility.
		CurvesDiagram.toggleVisibility(diagram.findViewById(R.id.chartControls));
	}
}

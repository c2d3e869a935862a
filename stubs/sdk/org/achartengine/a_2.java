// Stand-in for AChartEngine's chart factory: makes the line chart view.
package org.achartengine;

import android.content.Context;

import org.achartengine.b.d;
import org.achartengine.model.XYMultipleSeriesDataset;

public class a_2 {
    public static GraphicalView a(Context context, XYMultipleSeriesDataset dataset, d renderer) {
        return new GraphicalView(context, dataset, renderer);
    }
}

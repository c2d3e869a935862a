// Stand-in for AChartEngine's dataset: the series of one chart, in the order added.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<XYSeries>();

    public void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }

    public XYSeries[] getSeries() {
        return series.toArray(new XYSeries[series.size()]);
    }
}

// Stand-in for AChartEngine's point style.
package org.achartengine.a;

public enum d {
    CIRCLE
}

// Stand-in for AChartEngine's series renderer: holds the colour, point style and line width of one series.
package org.achartengine.b;

import android.graphics.Color;

public class f {
    public int color = Color.BLUE;
    public org.achartengine.a.d pointStyle = null;
    public float lineWidth = 1.0F;

    public void a(int color) {
        this.color = color;
    }

    public void a(org.achartengine.a.d pointStyle) {
        this.pointStyle = pointStyle;
    }

    public void a(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    // The callers' no-argument settings; their meaning is not evident, so they hold nothing.
    public void c() {
    }

    public void g() {
    }

    public void k() {
    }
}

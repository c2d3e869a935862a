/*
 * Mutable float point; clone copies both coordinates and getDistance gives the straight-line
 * distance.
 */
package com.obnolio.dayima.model.sector;

public class Point implements Cloneable {
	public float x;
	public float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	protected Point clone() {
		return new Point(x, y);
	}

	public static float getDistance(Point a, Point b) {
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}
}

/*
 * Single-method callback that receives two ints, first and total.
 */
package com.obnolio.dayima.extend;

public interface PositionListener {
	public void onPositionChanged(int first,int total);
}

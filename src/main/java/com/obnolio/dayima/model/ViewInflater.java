/*
 * Contract for inflating a view from a context and binding one.
 */
package com.obnolio.dayima.model;

import android.content.Context;
import android.view.View;

public interface ViewInflater {
	public View inflate(Context cx);
	public void setView(Context cx, View view);
}

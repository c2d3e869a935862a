/*
 * Abstract FrameLayout base. Its constructors chain to the three-argument one, which passes only
 * the context and attributes to FrameLayout.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class IListView extends FrameLayout {

	public IListView(Context context) {
        this(context, null, 0);
    }

    public IListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IListView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs);
    }
}

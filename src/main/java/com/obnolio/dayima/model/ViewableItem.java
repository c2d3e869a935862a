package com.obnolio.dayima.model;

import android.content.Context;
import android.view.View;

import com.obnolio.dayima.view.TitledItem;

/**
 * A titled item that inflates and binds its own row view.
 */
public interface ViewableItem extends ViewInflater, TitledItem {
	View getView(Context cx);
}

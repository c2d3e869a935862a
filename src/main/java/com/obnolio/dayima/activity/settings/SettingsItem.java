/*
 * Base row model for the settings list. It holds a label, a type id that the adapter uses as the
 * item id, and a view type that the constructor sets to 1. inflate and setView branch on the view
 * type, and subclasses override getLayoutId, onClick and setView for their own rows.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.model.ViewInflater;
import com.obnolio.dayima.util.AppUtils;

class SettingsItem implements ViewInflater {
	int typeId;
	int viewType;
	String label;

	public SettingsItem(String label, int typeId) {
		this.label = label;
		this.typeId = typeId;
		this.viewType = 1;
	}

	int getLayoutId() {
		return R.layout.set_item_title;
	}

	public void onClick(View v) {
	}

	@Override
	public View inflate(Context context) {
		View resultView;
		// View type 1 inflates the layout from getLayoutId; any other type gets a plain black 16sp
		// TextView with padding of 5 scaled by AppUtils.scaleForScreen, built in code.
		if (this.viewType == 1) {
			resultView = AppUtils.inflateLayout(context, getLayoutId());
		} else {
			TextView textView = new TextView(context);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
			textView.setTextColor(Color.BLACK);
			textView.setPadding(AppUtils.scaleForScreen(5.0f), AppUtils.scaleForScreen(5.0f),
			        AppUtils.scaleForScreen(5.0f), AppUtils.scaleForScreen(5.0f));
			textView.setClickable(false);
			resultView = textView;
		}
		return resultView;
	}

	@Override
	public void setView(Context context, View view) {
		if (viewType == 1) {
			// Expects the type-1 layout's root to be a CheckedTextView; subclasses whose layouts
			// differ override setView.
			CheckedTextView title = (CheckedTextView) view;
			title.setText(label);
			title.setChecked(false);
		} else {
			((TextView) view).setText(label);
		}
	}
}

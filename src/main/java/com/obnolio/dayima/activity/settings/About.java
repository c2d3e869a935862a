/*
 * Screen based on the shared Main activity; its only work of its own is setting the title from a
 * string resource.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;

/**
 * 关于我们
 */
public class About extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.about_obnolio));
	}
}

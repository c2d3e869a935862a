/*
 * Full-screen guide screen that sizes its content to the display and hands touches on the content
 * to a GuideTouchListener. On creation it logs a show event to both analytics paths. The
 * "checkboxstate" extra decides whether the opt-in checkbox is shown, and showGuideDialog reads
 * the resulting checked flag.
 */
package com.obnolio.dayima.utils.exview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.utils.exview.dialog.GuideDialog;

public class BasicallyGuideactivity extends Base{
	LinearLayout contentLayout;
	CheckBox checkBox;
	Boolean checkboxVisible= true;
	/**
	 * Defaults to true, so when the checkbox is hidden the guide dialog is still allowed.
	 */
	Boolean checked = true;
	Context context;
	GuideDialog guideDialog = null;

	/** Shows the guide dialog if the checkbox was checked. */
	void showGuideDialog(Context context) {
		// The dialog is built with style 2, a fixed title, and a freshly inflated user-info layout
		// handed to its listener together with this activity.
		if (checked) {
			guideDialog = new GuideDialog(context, 2);
			guideDialog.setTitle(AppUtils.getStringById(R.string.myxj_kb_dayima_title));
			View view = AppUtils.inflateLayout(this, R.layout.dialog_user_info_complete);
			guideDialog.setCallbacks(new GuideDialogListener(this, view));
			guideDialog.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_layout);
		Analytics.track(AnalyticsEvent.ADS_MEIYAN_SHOW);
		EventReporter.reportEvent(AnalyticsEvent.ADS_MEIYAN_SHOW, this);
		Intent it = getIntent();
		String checkboxstate = it.getStringExtra("checkboxstate");
		// Only the exact string "false" hides the checkbox row; a missing extra or any other value
		// shows it.
		if("false".equals(checkboxstate)){
			findViewById(R.id.layout2).setVisibility(View.GONE);
			checkboxVisible = false;
		}else{
			checkBox = (CheckBox) findViewById(R.id.checkboxguide);
			// The checkbox state is read once, at creation; later taps do not update checked here.
			checked = checkBox.isChecked();
		}
		
		context = this;
		contentLayout = (LinearLayout)findViewById(R.id.content);
		Display disPresent = this.getWindow().getWindowManager().getDefaultDisplay();
		// The content is given the display's full pixel width and height as explicit layout
		// params.
		contentLayout.setLayoutParams(new FrameLayout.LayoutParams(disPresent.getWidth(), disPresent.getHeight()));
		
		contentLayout.setOnTouchListener(new GuideTouchListener(this));
	}
}

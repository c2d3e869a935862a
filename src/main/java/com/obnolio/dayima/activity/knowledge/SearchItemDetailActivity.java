/*
 * Shows one tip, looked up by the "tip_id" intent extra. It fills in the title and a linked body,
 * and adds share and optional topic/link buttons. If no valid tip is found it closes straight
 * away. Opens from a widget are also reported to analytics.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.core.MainPageClickListener;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.TipSearch;
import com.obnolio.dayima.extend.LinkSpan;
import com.obnolio.dayima.model.tips.Tip;

public class SearchItemDetailActivity extends Main {

	View footerView;
	Tip tip;
	
	private TextView titleView;
	private TextView contentView;
	
	String query = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the main page was never created, for example on launch from a widget, a return
		// button that leads to it stands in for the usual left button.
		if (!MainPageActivity.isActivityCreated()) {
			findViewById(R.id.return_button).setVisibility(View.VISIBLE);
			findViewById(R.id.return_button).setOnClickListener(new MainPageClickListener(this));
		} else {
			showLeftButton();
		}
		toggleSearchBtn(false);
		titleView = (TextView) findViewById(R.id.search_itemview_tip_title);
		contentView = (TextView) findViewById(R.id.search_itemview_tip_content);
		
		Intent intent = getIntent();
		// A missing extra gives 0. TipSearch is still asked for it, but the id check below only
		// accepts ids above 0.
		int tipId = intent.getIntExtra("tip_id", 0);
		footerView = findViewById(R.id.search_footer_line);
		tip = TipSearch.getTip(tipId);
		if (null != tip && tip.getId() > 0) {
			final String shareContent = tip.getTitle();
			findViewById(R.id.shareButton).setVisibility(View.VISIBLE);
			findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this, shareContent, AnalyticsEvent.TIP));
			final String title = tip.getTitle();
			String content = tip.getRawContent();
			// The raw content goes through LinkSpan, so any links in the body become clickable
			// instead of plain text.
			LinkSpan.setLinkedText(contentView, content);
			
			int topicid = tip.topicid;
			String link = tip.link;
			String label = tip.label;
			String pkg = tip.pkg;
			
			TextView v = (TextView)findViewById(R.id.tip_bottom);
			// The bottom button appears if the tip has a positive topic id or a non-empty link.
			// Its text is the tip's label, or a default string when the label is null or empty. A
			// tip with topicid 0 and an empty link hides the button.
			if (topicid > 0 || (link != null && link.length() > 0)) {
				String tt = label;
				if (tt == null || tt.length() == 0) {
					tt = AppUtils.getStringById(R.string.tip_btn_other_default);
				}
				v.setVisibility(View.VISIBLE);
				v.setText(tt);
				v.setOnClickListener(new TopicClickListener(this, topicid, pkg, link));
			} else {
				v.setVisibility(View.GONE);
			}
			
			setTitleText(AppUtils.getStringById(R.string.activity_title_tip));
			// The title is shown inside square brackets, so "Sleep" becomes "[Sleep]".
			this.titleView.setText("[" + title + "]");
			
			Intent it = getIntent();
			if (it != null) {
				// A missing tag gives -1. Only tag 1 is tracked, and it is both logged to
				// Analytics and reported through EventReporter.
				switch (it.getIntExtra("widget_provider_tag", -1)) {
				case 1:
					Analytics.track(AnalyticsEvent.WIDGET_TIP_TIP);
					EventReporter.reportEvent(AnalyticsEvent.WIDGET_TIP_TIP, this);
					break;
				}
			}
		} else {
			// Closes with no UI when the lookup gives null or an id of 0 or less.
			finish();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}

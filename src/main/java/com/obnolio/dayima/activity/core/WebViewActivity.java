/*
 * Activity that loads one page in a WebView with JavaScript enabled, using the tag_url intent
 * extra when it is non-empty and a built-in default address otherwise, while WebTitleClient and
 * WebViewLoadingClient keep the title and loading tip in step with the page.
 */
package com.obnolio.dayima.activity.core;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.obnolio.dayima.tv.R;

public class WebViewActivity extends Main {

	private WebView webView;
	private String url = "http://www.period-tracker.example/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		hideTitle();
		super.onCreate(savedInstanceState);

		Intent i = this.getIntent();
		if (null != i) {
			String activityFlag = i.getStringExtra("tag_url");
			if (null != activityFlag && activityFlag.length() > 0) {
				url = activityFlag;
			}
		}

		webView = (WebView) findViewById(R.id.web_activity_view);
		webView.requestFocus();

		webView.setWebChromeClient(new WebTitleClient(this));
		webView.setWebViewClient(new WebViewLoadingClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}
}

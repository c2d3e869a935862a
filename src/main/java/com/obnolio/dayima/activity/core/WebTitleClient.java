/*
 * Copies each page title that the WebView reports into the activity's web_activity_title text
 * view.
 */
package com.obnolio.dayima.activity.core;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;

public final class WebTitleClient extends WebChromeClient {
    final WebViewActivity activity;

    public WebTitleClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Null or empty titles are ignored, so the last shown title stays in place.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) this.activity.findViewById(R.id.web_activity_title)).setText(title);
        }
    }

}

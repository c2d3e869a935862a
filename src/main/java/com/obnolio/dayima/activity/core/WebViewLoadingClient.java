/*
 * Toggles the activity's web_loading_tips view around each page load, showing it when a page
 * starts and hiding it when the page finishes.
 */
package com.obnolio.dayima.activity.core;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnolio.dayima.tv.R;

final class WebViewLoadingClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewLoadingClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Each new navigation calls onPageStarted again, so the tip reappears until that page also
     * finishes.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.findViewById(R.id.web_loading_tips).setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.findViewById(R.id.web_loading_tips).setVisibility(View.VISIBLE);
    }

}

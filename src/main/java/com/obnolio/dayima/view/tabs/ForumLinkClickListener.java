/*
 * Opens a forum link's URL in WebViewActivity when it is clicked, passing the URL as the "tag_url"
 * extra.
 */
package com.obnolio.dayima.view.tabs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.util.AppUtils;

final class ForumLinkClickListener implements View.OnClickListener {
	final ShowImageRunnable owner;
	private final TabLinkInfo linkInfo;

	ForumLinkClickListener(ShowImageRunnable owner, TabLinkInfo linkInfo) {
		super();
		this.owner = owner;
		this.linkInfo = linkInfo;
	}

	@Override
	public final void onClick(View v) {
		String url = this.linkInfo.getUrl();
		// A null or empty URL makes the click do nothing.
		if (!TextUtils.isEmpty(url)) {
			// The context comes from TabForumView, reached through ShowImageRunnable and its
			// AdvertCallback.
			Intent intent = new Intent(this.owner.advertCallback.tabForumView.getContext(), WebViewActivity.class);
			intent.putExtra("tag_url", url);
			AppUtils.startIntentWithFlags(this.owner.advertCallback.tabForumView.getContext(), intent);
		}
	}
}

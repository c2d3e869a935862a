/*
 * Handles a tap on a tip's link button: it reports the TIP_LINKBTN event, then opens a forum
 * topic, an installed app, or the link in a web view, in that order of preference.
 */
package com.obnolio.dayima.activity.index2;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.activity.forum.ForumThread;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

final class TipLinkClickListener implements View.OnClickListener {
    final TipMessageHandler handler;
    private final int topicId;
    private final String pkg;
    private final String link;

    TipLinkClickListener(TipMessageHandler handler, int topicId, String pkg, String link) {
        this.handler = handler;
        this.topicId = topicId;
        this.pkg = pkg;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        EventReporter.reportEvent(AnalyticsEvent.TIP_LINKBTN, this.handler.widget.getContext());
        Intent intent = null;
        // A positive topicId opens that forum topic; otherwise the package's app or the link opens.
        if (this.topicId > 0) {
            // The topic id travels under the topic_from_id extra.
            intent = new Intent(this.handler.widget.getContext(), ForumThread.class);
            intent.putExtra("topic_from_id", this.topicId);
        } else {
            if (this.pkg != null && this.pkg.length() > 0) {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launchable activity, which falls through to the web view.
                intent = this.handler.widget.getContext().getPackageManager().getLaunchIntentForPackage(this.pkg);
            }
            if (intent == null) {
                intent = new Intent(this.handler.widget.getContext(), WebViewActivity.class);
                // The link goes under tag_url for the web view to load.
                intent.putExtra("tag_url", this.link);
            }
        }

        AppUtils.startIntentWithFlags(this.handler.widget.getContext(), intent);
    }
}

/*
 * Applies tip content delivered in a Message to the widget's tip container. For what 1 with a
 * Bundle in obj, it fills the tip text, optional subtitle and footer, shows or hides the link
 * button with a TipLinkClickListener bound to the bundle's topic, package and link, and tags the
 * container with the tip id.
 */
package com.obnolio.dayima.activity.index2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class TipMessageHandler implements Handler.Callback {
    final TipWidget2 widget;

    TipMessageHandler(TipWidget2 widget) {
        this.widget = widget;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        CharSequence cs;
        // Other message codes and a null obj leave the views untouched.
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    Bundle b = (Bundle) msg.obj;

                    cs = b.getCharSequence("content");

                    // The content is passed as a string, so missing content reaches updateTagMark
                    // as "null".
                    TipWidget2.updateTagMark(this.widget, "" + cs);

                    ((TextView) this.widget.getTipContainer().findViewById(R.id.counter_tip)).setText(cs);

                    cs = b.getCharSequence(AppUtils.stringOrNull(R.id.counter_sub_title));
                    if (cs != null) {
                        ((TextView) this.widget.getTipContainer().findViewById(R.id.counter_sub_title)).setText(cs);
                    }
                    // Unlike the subtitle, which keeps its old text when absent, the footer is
                    // cleared so a previous tip's footer does not remain.
                    cs = b.getCharSequence(AppUtils.stringOrNull(R.id.tip_counter_footer));
                    if (cs != null) {
                        ((TextView) this.widget.getTipContainer().findViewById(R.id.tip_counter_footer)).setText(cs);
                    } else {
                        ((TextView) this.widget.getTipContainer().findViewById(R.id.tip_counter_footer)).setText("");
                    }

                    int topicid = b.getInt("topicid");
                    String clickurl = b.getString("link");
                    String pkg = b.getString("pkg");

                    LinearLayout linearLayout = (LinearLayout) this.widget.getTipContainer().findViewById(R.id.tip_link_btn);
                    // A package name alone does not show the button; it needs a positive topic id
                    // or a nonempty link.
                    if (topicid > 0 || (clickurl != null && clickurl.length() > 0)) {
                        cs = b.getCharSequence("btnlabel");
                        if (cs == null || cs.length() == 0) {
                            cs = AppUtils.getStringById(R.string.see_more);
                        }

                        linearLayout.setVisibility(View.VISIBLE);
                        ((TextView) this.widget.getTipContainer().findViewById(R.id.tip_link_tv)).setText(cs);
                        linearLayout.setOnClickListener(new TipLinkClickListener(this, topicid, pkg, clickurl));
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                    int tipid = b.getInt("id", 0);
                    // A missing id tags the container with 0.
                    this.widget.getTipContainer().setTag(tipid);
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage for this message.
        return false;
    }
}

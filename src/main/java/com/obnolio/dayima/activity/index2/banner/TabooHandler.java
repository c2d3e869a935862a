/*
 * Applies results sent by TabooLoadRunnable to the banner views. A message carrying an object sets
 * the title from that SpannableString; otherwise a non-negative arg1 selects the head drawable
 * whose name ends in that number. A message with a null object and a negative arg1 changes
 * nothing.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;

/**
 * 使Banner中孕检食疗线程安全的handler.
 */
final class TabooHandler extends Handler {

    /** Banner对象. */
    final TabooView tabooView;

    /**
     * 使Banner中孕检食疗线程安全的handler .
     * @param tb Banner对象
     */
    TabooHandler(TabooView tb) {
        tabooView = tb;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if(message.obj != null){
            tabooView.titleView.setText((SpannableString) message.obj);
        }else if(message.arg1 >= 0){
            int resourceId = tabooView.getResources().getIdentifier(
                    "index2_banner_tabooview_head"+message.arg1, "drawable",
                    tabooView.context.getPackageName());
            tabooView.iconView.setImageResource(resourceId);
        }
    }
}

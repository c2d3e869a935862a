/*
 * Builds the share text and image for the banner's pregnancy advice and opens the share pop-up on
 * the worker thread started by TabooClickListener. The text joins string resources with today's
 * month, day and the view's fullText; the image path goes in the imgpath extra and the text in
 * content, then the PREGNANT event is tracked and reported.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Intent;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.share.ShareHelper;
import com.obnolio.dayima.util.AppUtils;

import java.util.Calendar;

/**
 * Banner中孕检食疗分享的分享实现.
 */
final class ShareTabooRunnable implements Runnable {
    
    /** 所属父对象占位符. */
    final TabooClickListener clickListener;
    
    /**
     * Banner中孕检食疗分享的分享实现.
     * @param cl 所属父对象占位符
     */
    ShareTabooRunnable(TabooClickListener cl) {
        clickListener = cl;
    }

    @Override
    public final void run() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; on March 7 the numbers 3 and 7 appear in the
        // text.
        String shareText = AppUtils.getStringById(R.string.index2_banner_taboo_share) 
	            + (calendar.get(Calendar.MONTH) + 1) + AppUtils.getStringById(R.string.activity_10thmonthyue) 
	            + calendar.get(Calendar.DAY_OF_MONTH) + AppUtils.getStringById(R.string.index2_banner_pregnant) 
	            + clickListener.tabooView.fullText + AppUtils.getStringById(R.string.index2_banner_taboo_appName);
        Intent intent = new Intent();
        intent.setClass(clickListener.tabooView.getContext(), SharePopMenu.class);
        // lineOne holds the image path: the image is built only while it is empty, and later
        // shares reuse the stored path.
        if(clickListener.tabooView.lineOne.equals("")){
            clickListener.tabooView.lineOne = ShareHelper.buildShareImage(clickListener.tabooView, clickListener.tabooView.getContext());
        }
        intent.putExtra("imgpath", clickListener.tabooView.lineOne);
        intent.putExtra("content",shareText);
        clickListener.tabooView.getContext().startActivity(intent);
        Analytics.track(AnalyticsEvent.PREGNANT);
        EventReporter.reportEvent(AnalyticsEvent.PREGNANT, clickListener.tabooView.getContext());
    }
}

/*
 * Static front for the analytics tracking package. init builds the shared tracker objects once
 * under a lock, and page and event calls forward their strings to them. trackPage maps screen
 * names to paths through a table built on first use, and it drops names that are not in the table.
 * A send that throws calls init again, and so does a page view made before the tracker exists.
 */
package com.obnolio.dayima.logic;

import com.google.analytics.tracking.android.aj;
import com.google.analytics.tracking.android.bf;
import com.google.analytics.tracking.android.q;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.HashMap;

public final class Analytics {
	private static aj tracker = null;
	private static bf defaultTracker = null;
	/**
	 * Guards only init, so concurrent first calls set up the tracker once. A non-null
	 * defaultTracker marks setup as done.
	 */
	private static Object lock = new Object();
	private static HashMap<String, String> pageMap = null;

	public static void init() {
		try {
			synchronized (lock) {
				// Checked inside the lock, so a caller that waited on the lock skips setup once
				// another caller has finished it.
				if (null == defaultTracker) {
					tracker = aj.a(Base.currentContext().getApplicationContext());
					defaultTracker = tracker.a("UA-00000000-0");
					tracker.a(defaultTracker);
					tracker.a();
					defaultTracker.a();
					defaultTracker.a(2, Base.currentContext().getString(R.string.channel));
					q.a().d();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.reportError("LINE2", e, "ga init failed");
		}
	}

	/**
	 * Ignored until init has set defaultTracker. days is sent as decimal text, for example 28
	 * becomes "28".
	 */
	public static void setCustomDimension(int days) {
		if(defaultTracker!=null){
			defaultTracker.a(1, days+"");
		}
	}

	/**
	 * Category, action and label all come from the enum constant.
	 */
	public static void track(AnalyticsEvent event) {
		sendEvent(event.getCategory(), event.getAction(), event.getLabel());
	}

	public static void trackPage(String page) {
		// Filled on the first call. Keys are the screen names that callers pass, and values are
		// the paths that get reported.
		if (null == pageMap) {
			pageMap = new HashMap<String, String>();
			pageMap.put("ForumCategoryActivity", "/forum/category");
			pageMap.put("ForumActivity", "/forum/threads");
			pageMap.put("ForumThread", "/forum/thread");
			pageMap.put("ForumAddThread", "/forum/post");
			pageMap.put("ForumReply", "/forum/reply");
			pageMap.put("MyFavActivity", "/forum/fav");

			pageMap.put("main_index", "/index");
			pageMap.put("main_calendar", "/calendar");
			pageMap.put("main_school", "/school");
			pageMap.put("main_more", "/more");
			pageMap.put("Addevent", "/calendar/addevent");

			pageMap.put("personal_stat", "/personal/stat");
			pageMap.put("personal_chart", "/personal/chart");
			pageMap.put("SetStatChart", "/personal/curve/settings");
			pageMap.put("StatCycleGraph", "/personal/curve/cycle");
			pageMap.put("StatWeight", "/personal/curve/weight");
			pageMap.put("StatTemperature", "/personal/curve/temperature");
			pageMap.put("BMIActivity", "/personal/bmi");
			pageMap.put("StatCycle", "/personal/cycle");

			pageMap.put("QuizCategoryList", "/test/category");
			pageMap.put("QuizTestList", "/test/list");
			pageMap.put("test_normal", "/test/process");
			pageMap.put("test_result_normal", "/test/result");
			pageMap.put("test_daren", "/test/daren/process");
			pageMap.put("test_result_daren", "/test/daren/result");

			pageMap.put("TipsCategories", "/tip/category");
			pageMap.put("tip_normal", "/tip/list");
			pageMap.put("Tip", "/tip/view");
			pageMap.put("tip_search", "/tip/searchresult");

			pageMap.put("SetAbout", "/about");
			pageMap.put("About", "/about/obnolio");
			pageMap.put("SetHistory", "/about/changelog");
			pageMap.put("SetUserPro", "/about/agree");
			pageMap.put("RecommendActivity", "/recommend");

			pageMap.put("SetDayima", "/settings");
			pageMap.put("top_style", "/settings/index/style");
			pageMap.put("top_bg", "/settings/index/bg");
			pageMap.put("SetShortcut", "/settings/shortcut");
			pageMap.put("SetPrediction", "/settings/predict");

			pageMap.put("SetAlarm", "/alarm");
			pageMap.put("SetMedicine", "/alarm/drug");
			pageMap.put("SetFreeAlarm", "/alarm/custom");

			pageMap.put("SetImportExport", "/data");
			pageMap.put("data_restore", "/data/restore");
			pageMap.put("data_backup", "/data/backup");
			pageMap.put("data_clear", "/data/clear");

			pageMap.put("SetPasswd", "/password");
			pageMap.put("PasswordInputActivity", "/password/input");
			pageMap.put("SetInfo", "/info");

			pageMap.put("notify_reply", "/notification");
			pageMap.put("notify_system", "/notification/system");
			pageMap.put("VoteCategoryActivity", "/vote/category");
			pageMap.put("VoteListActivity", "/vote/list");
			pageMap.put("VoteViewActivity", "/vote/view");
			pageMap.put("VoteReply", "/vote/reply");

			pageMap.put("SetOnlineCategory", "/account");
			pageMap.put("SetUsername", "/account/nick");
			pageMap.put("SetPassword", "/account/password");
			pageMap.put("SetEmail", "/account/email");
			pageMap.put("change_user", "/account/change");

			pageMap.put("FactorDetailActivity", "/factor");

			pageMap.put("ReplyNotificationActivity", "/forum/notify");
			pageMap.put("SysNotificationActivity", "/about/sysnotify");
		}
		// A name with no entry gives null and is not tracked. With no tracker yet, the view is
		// dropped and init is tried so later calls can report.
		String pagePath = pageMap.get(page);
		if (null != pagePath) {
			if(defaultTracker!=null){
			try {
				defaultTracker.a(pagePath);
			} catch (Exception e) {
				e.printStackTrace();
				init();
			}
			}else{
				init();
			}
		}
	}

	public static void trackEvent(String category, String action, String label) {
		sendEvent(category, action, label);
	}
	
	/**
	 * If init never set defaultTracker, the call throws a NullPointerException. It is caught here
	 * and triggers init, and the event is not sent again.
	 */
	private static void sendEvent(String category, String action, String label) {
		try {
			defaultTracker.a(category, action, label, (long) -1);
		} catch (Exception e) {
			init();
		}
	}
}

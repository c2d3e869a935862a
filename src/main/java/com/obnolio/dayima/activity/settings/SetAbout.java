/*
 * About screen. onCreate sets the title, stores the share text in the static aboutText, and
 * attaches its own listener to each of the ten rows, passing the activity. Weibo binding goes
 * through authorizeWeibo, which keeps its auth object so onActivityResult can forward sign-in
 * results to it. Following the official account passes followHandler to MainPageActivity, so
 * replies come back through SetAboutHandler.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.b_2;

/**
 * 关于
 */
public class SetAbout extends Main {

	/**
	 * Public Weibo error codes named after token states; this class only declares them.
	 */
	public static final int ERROR_TOKEN_USED = 21314;
	public static final int ERROR_TOKEN_EXPIRED = 21315;
	public static final int ERROR_TOKEN_REVOKED = 21316;
	public static final int ERROR_TOKEN_REJECTED = 21317;
	public static final int ERROR_ACCESSOR_REVOKED = 21319;
	public static final int ERROR_EXPIRED_TOKEN = 21327;
	public static final int ERROR_INVALID_ACCESS_TOKEN = 21332;

	/**
	 * Static so other classes can read the share text; it is empty until an instance's onCreate
	 * loads it.
	 */
	public static String aboutText = "";
	public static a_2 accessToken;

	String statusText = "";
	boolean pendingFollow = false;
	/**
	 * Created while the activity is constructed on the main thread, so SetAboutHandler runs on
	 * that thread.
	 */
	Handler followHandler = new Handler(new SetAboutHandler(this));
	com.weibo.sdk.android.b.a weiboAuth;

	public static void continueBinding() {
	}

	public static void clearSyncStatus() {
	}

	/** 关注官方微博 */
	static void followWeiboAccount(SetAbout about) {
		// Replies arrive through followHandler, whose SetAboutHandler holds this screen.
		MainPageActivity.followWeiboAccount(about, about.followHandler);
	}

	final void authorizeWeibo() {
		b_2 weiboClient = b_2.a("YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html");
		// Kept in a field so onActivityResult can pass it the sign-in result; null until the first
		// bind.
		weiboAuth = new com.weibo.sdk.android.b.a(this, weiboClient);
		weiboAuth.a(new WeiboBindListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only after authorizeWeibo has run; before that, they are ignored
		// here.
		if (weiboAuth != null) {
			weiboAuth.a(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.activity_title_setabout));
		// Reloaded on each creation, overwriting the static value.
		aboutText = AppUtils.getStringById(R.string.about_share_text);
		findViewById(R.id.about_version).setOnClickListener(new NoOpClickListener(this));
		findViewById(R.id.about_page).setOnClickListener(new OpenAboutClickListener(this));
		findViewById(R.id.about_history).setOnClickListener(new SetAboutHistoryClick(this));
		findViewById(R.id.about_userpro).setOnClickListener(new SetAboutUserProClick(this));
		findViewById(R.id.about_update).setOnClickListener(new SetAboutSyncClick(this));
		findViewById(R.id.about_advice).setOnClickListener(new AdviceClickListener(this));
		findViewById(R.id.about_share).setOnClickListener(new SoftShareClickListener(this));
		findViewById(R.id.about_bind_weibo).setOnClickListener(new BindWeiboClickListener(this));
		findViewById(R.id.about_focus).setOnClickListener(new FocusClickListener(this));
		findViewById(R.id.about_footer).setOnClickListener(new OpenAboutPageClickListener(this));
	}
}

/*
 * Receives the result of the Weibo post started by ShareHelper.postWeiboStatus. On success it
 * posts onFinished to the UI thread, counts the share if pending, shows a message and calls
 * onSuccess on the calling thread. On failure it pulls the JSON error out of the exception text.
 * The token error codes listed in SetAbout clear the stored Weibo preferences and post
 * onTokenCleared; other errors post onFinished and show a message.
 */
package com.obnolio.dayima.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.i;
import com.weibo.sdk.android.net.g;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.settings.SetAbout;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博分享请求回调
 * 
 */
final class WeiboRequestListener implements g {

	@Override
	public void a() {
		try {
			if (ShareHelper.callback != null) {
				Base.currentActivity()
						.runOnUiThread(new ShareFinishedRunnable());
			}
			if (ShareHelper.sharePending) {
				// The flag is cleared right after counting, so one setSharePending(true) adds at
				// most one share.
				Prefs.put("key_share_num",
						Prefs.getInt("key_share_num") + 1);
				ShareHelper.setSharePending(false);
			}
			AppUtils.printObject(AppUtils.getStringById(R.string.share_success));
			if (ShareHelper.callback != null) {
				ShareHelper.callback.onSuccess();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void a(i e) {
		
		try {

			// Takes the text after the last "{" and restores the brace. For failed
			// {"error":"x","error_code":1} it yields the whole object, while an error with nested
			// braces keeps only its last inner part.
			String[] str = e.toString().split("\\{");
			String json = "{" + str[str.length - 1].toString();
			JSONObject result = null;
			if (str.length > 1) {
				try {
					result = new JSONObject(json);
					// 判断错误编号为限制或无效的等令牌错误
					if (result.getInt("error_code") == SetAbout.ERROR_TOKEN_USED
							|| result.getInt("error_code") == SetAbout.ERROR_TOKEN_EXPIRED
							|| result.getInt("error_code") == SetAbout.ERROR_TOKEN_REVOKED
							|| result.getInt("error_code") == SetAbout.ERROR_TOKEN_REJECTED
							|| result.getInt("error_code") == SetAbout.ERROR_EXPIRED_TOKEN
							|| result.getInt("error_code") == SetAbout.ERROR_INVALID_ACCESS_TOKEN
							|| result.getInt("error_code") == SetAbout.ERROR_ACCESSOR_REVOKED) {
						// 清理token
						SharedPreferences.Editor pref = Base.currentContext()
								.getSharedPreferences(
										"com_weibo_sdk_android",
										Context.MODE_APPEND).edit();
						// clear removes every key in that file, including the token and expiry
						// from WeiboTokenStore, so the next postWeiboStatus reads "" and 0.
						pref.clear();
						pref.commit();
						// 通知token已清理
						if (ShareHelper.callback != null) {
							Base.currentActivity()
									.runOnUiThread(new TokenClearedRunnable());
						}

					} else {
						if (ShareHelper.callback != null) {
							Base.currentActivity()
									.runOnUiThread(new ShareFinishedRunnable());
						}
						String errorCode = result.getString("error_code");
						if (ShareHelper.errorMessages != null
								&& ShareHelper.errorMessages.get(errorCode) != null) {
							// Codes missing from the map, or any code before initErrorMessages
							// runs, fall back to the server's "error" text.
							AppUtils.printObject(ShareHelper.errorMessages
									.get(errorCode));
						} else {
							AppUtils.printObject(result.getString("error"));
						}
					}

				} catch (JSONException e1) {
					// An unparsable error or a missing error_code ends the share with onFinished
					// but shows no message.
					if (ShareHelper.callback != null) {
						Base.currentActivity()
								.runOnUiThread(new ShareFinishedRunnable());
					}
					e1.printStackTrace();
				}

			} else {
				if (ShareHelper.callback != null) {
					Base.currentActivity()
							.runOnUiThread(new ShareFinishedRunnable());
				}
				AppUtils.printObject(AppUtils.getStringById(R.string.share_failure));
			}
		} catch (Exception er) {
			er.printStackTrace();
		}

	}

}

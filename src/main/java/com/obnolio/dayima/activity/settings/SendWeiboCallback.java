/*
 * Passes ShareHelper results to SendWeiboActivity: success goes to onSendSuccess, finish resets
 * the send state, and a cleared token starts authorization and resets the send state two seconds
 * later through DelayedRefreshTask.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Handler;

import com.obnolio.dayima.share.ShareCallback;

/**
 * send to weibo callback
 */
final class SendWeiboCallback implements ShareCallback {
	
	final SendWeiboActivity owner;
	
	SendWeiboCallback(SendWeiboActivity activity){
		this.owner = activity;
	}

	@Override
	public void onTokenCleared() {
		owner.authorizeWeibo();
		// Handler() binds to the calling thread's looper, so this must run on a thread that has
		// one.
		new Handler().postDelayed(new DelayedRefreshTask(this), 2 * 1000);
	}

	@Override
	public void onFinished() {
		owner.resetSendState();
	}

	@Override
	public void onSuccess() {
		SendWeiboActivity.onSendSuccess(owner);
	}
}

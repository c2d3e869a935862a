package com.obnolio.dayima.share;

/**
 * 分享功能回调接口
 * 
 */
public interface ShareCallback {
	/**
	 * 分享成功回调方法
	 */
	void onSuccess();

	/**
	 * 分享请求结束回调方法
	 */
	void onFinished();

	/**
	 * 分享token清理回调方法
	 */
	void onTokenCleared();
}

/*
 * Handles the result of the picture post started by UploadWeiboTask. A failed result shows the
 * authorization string and calls j.a on the activity; a success shows the success string and sends
 * message 1, which makes SendWeiboHandler finish the activity. A null result skips both, and the
 * send state is reset in every case.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;

import com.tencent.weibo.sdk.android.a.b.j;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * upload result callback
 */
final class UploadResultCallback implements com.tencent.weibo.sdk.android.b.a {
	
	final UploadWeiboTask task;

	UploadResultCallback(UploadWeiboTask task){
		this.task = task;
	}
	
	@Override
	public void a(Object obj) {
		ModelResult result = (ModelResult) obj;
		if (result != null) {
			if (!result.isSuccess()) {
				AppUtils.printObject(AppUtils.getStringById(R.string.authorization_tecent_weibo));
				j.a((Context) task.activity);
			} else {
				// 发表成功
				AppUtils.printObject(AppUtils.getStringById(R.string.weibofront_zhuce_success));
				task.activity.uiHandler.sendEmptyMessage(1);
			}
		}
		// 更改按钮状态及标记
		task.activity.resetSendState();
	}
}

/*
 * Posts the pending message and image through the SDK: it builds an AccountModel from the stored
 * "ACCESS_TOKEN" value, loads the image from shareImagePath, and passes both with an
 * UploadResultCallback to h.a.
 */
package com.obnolio.dayima.activity.settings;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.weibo.sdk.android.a.b.j;
import com.tencent.weibo.sdk.android.a.h;
import com.tencent.weibo.sdk.android.model.AccountModel;

/**
 * upload the weibo
 */
final class UploadWeiboTask implements Runnable {
	
	final SendWeiboActivity activity;
	
	UploadWeiboTask(SendWeiboActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		AccountModel account = new AccountModel();
		account.setAccessToken(j.a(activity, "ACCESS_TOKEN"));

		h addPicTAPI = new h(account);

		Drawable draw = Drawable.createFromPath(activity.shareImagePath);
		// When the image cannot be loaded this task makes no call, so no result callback runs and
		// the send state is not reset here.
		if (draw != null) {
			Bitmap bitmap = ((BitmapDrawable) draw).getBitmap();
			addPicTAPI.a(activity, activity.shareMessage, "json", 0.0D, 0.0D, bitmap, 1, new UploadResultCallback(this));
		}
	}
}

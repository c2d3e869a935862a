/*
 * Send button handler. It rejects text whose count exceeds 140, otherwise stores message and image
 * path on the activity, posts through ShareHelper unless shareToTencent is set, swaps the send
 * button for the progress bar, and for the Tencent path starts the upload.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.share.ShareHelper;
import com.obnolio.dayima.util.AppUtils;

/**
 * send button
 */
final class SendClickListener implements View.OnClickListener {

	private final String imagePath;

	final SendWeiboActivity activity;

	private final EditText text;

	SendClickListener(SendWeiboActivity activity, EditText contentText, String imagePath) {
		this.activity = activity;
		text = contentText;
		this.imagePath = imagePath;
	}

	@Override
	public void onClick(View v) {
		String inputText = text.getText().toString();
		// A count of 141 leaves -1, so the too-long message is shown and nothing is stored or
		// sent; exactly 140 leaves 0 and is sent.
		long remainingWordSize = 140L - SendWeiboActivity.countWeiboChars(inputText);
		if (remainingWordSize < 0) {
			AppUtils.printObject(AppUtils.getStringById(R.string.font_toolong));
		} else {
			// These fields are set before either path runs, since both read the message and image
			// path from the activity.
			activity.shareMessage = inputText;
			activity.shareImagePath = imagePath;
			if (!activity.shareToTencent) {
				ShareHelper.postWeiboStatus(activity, activity.shareMessage, activity.shareImagePath);
			}

			activity.sendButton.setVisibility(View.GONE);
			activity.progressBar.setVisibility(View.VISIBLE);

			// 发到腾讯微博
			if (activity.shareToTencent) {
				SendWeiboActivity.startUpload(activity);
			}
		}
	}
}

package com.obnolio.dayima.activity.forum;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * Outcome of a reply: 1 sent (the editor closes and drops the draft), 0 failed (the text stays),
 * 2 the same reply is already being sent.
 */
final class ReplyHandlerCallback implements Handler.Callback {
    final ForumReply activity;

    ReplyHandlerCallback(ForumReply activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.getProgressDialog().dismiss();
            activity.setResult(Activity.RESULT_OK, activity.resultIntent);
            activity.finishAndSave(false);
            break;
        case 0:
            activity.getProgressDialog().dismiss();
            String text = (String) msg.obj;
            activity.showToast(text != null && text.length() > 0 ? text : AppUtils.getStringById(R.string.data_error));
            break;
        }
        return true;
    }
}

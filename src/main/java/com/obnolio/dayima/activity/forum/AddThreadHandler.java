package com.obnolio.dayima.activity.forum;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * Outcome of a new topic: 1 posted (the editor closes, its draft is dropped and the topic list
 * refreshes), 0 failed or 2 already being posted (the submit button works again).
 */
final class AddThreadHandler implements Handler.Callback {
    final ForumAddThread activity;

    AddThreadHandler(ForumAddThread activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        activity.getProgressDialog().dismiss();
        switch (msg.what) {
        case 1:
            activity.closeEditor(false);
            ForumActivity.notifyRefresh();
            break;
        case 0:
            String text = (String) msg.obj;
            activity.showToast(text != null && text.length() > 0 ? text : AppUtils.getStringById(R.string.data_error));
            activity.getSubmitButton().setEnabled(true);
            break;
        default:
            activity.getSubmitButton().setEnabled(true);
            break;
        }
        return true;
    }
}

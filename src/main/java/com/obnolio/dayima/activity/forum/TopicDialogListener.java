/*
 * Callbacks for ForumThread's confirm dialog. Only the first button acts: it copies the stored
 * text, shows a toast and closes thread.confirmDialog. The other two buttons do nothing, and
 * getContentView supplies no custom view.
 */
package com.obnolio.dayima.activity.forum;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

/**
 * Confirming copies the topic text to the clipboard.
 */
final class TopicDialogListener implements DialogCallbacks {
    final ForumThread thread;
    /**
     * The text is captured when the listener is built, so the copy uses that string and not
     * whatever the topic holds at click time.
     */
    final String content;

    TopicDialogListener(ForumThread thread, String content) {
        this.thread = thread;
        this.content = content;
    }

    @Override
    public final void onFirstClick() {
        // This is the plain-text clipboard API; setText replaces whatever the clipboard held.
        ClipboardManager clipboard = (ClipboardManager) thread.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content);
        thread.showToast(AppUtils.getStringById(R.string.copied));
        thread.confirmDialog.dismiss();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
    }

    @Override
    public final View getContentView() {
        return null;
    }
}

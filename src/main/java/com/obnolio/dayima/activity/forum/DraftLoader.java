/*
 * Runs twice as the same Runnable. On a worker thread it reads the draft into a field and reposts
 * itself to the UI thread; on the UI thread it fills the inputs.
 */
package com.obnolio.dayima.activity.forum;

import android.os.Looper;

import org.json.JSONObject;

/**
 * Reads the stored draft off the UI thread, then fills the editor's inputs on it.
 */
final class DraftLoader implements Runnable {
    final ForumAddThread activity;
    JSONObject draft = null;

    DraftLoader(ForumAddThread activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The branch is chosen by thread, so the same instance carries the draft from the first
        // run to the second.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            draft = ForumAddThread.loadDraft();
            activity.runOnUiThread(this);
        } else if (!activity.isFinishing()) {
            if (draft != null) {
                activity.getTitleInput().setText(draft.optString("title"));
                activity.getContentInput().setText(draft.optString("content"));
            }
            // Set even when no draft is stored, marking that loading is over.
            activity.draftLoaded = true;
        }
    }
}

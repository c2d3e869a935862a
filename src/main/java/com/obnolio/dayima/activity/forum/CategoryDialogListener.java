package com.obnolio.dayima.activity.forum;

import android.view.View;

import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

/**
 * Keeps the stored draft for editing (DraftLoader fills it in), or drops it and empties the
 * inputs.
 */
final class CategoryDialogListener implements DialogCallbacks {
    final ForumAddThread activity;

    CategoryDialogListener(ForumAddThread activity) {
        this.activity = activity;
    }

    @Override
    public final void onFirstClick() {
        activity.getCategoryDialog().dismiss();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
        ForumAddThread.clearDraft();
        activity.getTitleInput().setText("");
        activity.getContentInput().setText("");
    }

    @Override
    public final View getContentView() {
        return null;
    }
}

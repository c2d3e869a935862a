/*
 * Button handler and content provider for the guide dialog: the first and third buttons dismiss
 * the activity's guideDialog and leave the guide through GuideExitAnimator, the second does
 * nothing.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;

import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

/**
 * Either button closes the guide dialog and leaves the guide.
 */
final class GuideDialogListener implements DialogCallbacks {
    final BasicallyGuideactivity activity;
    private final View view;

    GuideDialogListener(BasicallyGuideactivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onFirstClick() {
        // Dismissed before the exit animation starts.
        activity.guideDialog.dismiss();
        new GuideExitAnimator(activity).onComplete();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
        onFirstClick();
    }

    @Override
    public final View getContentView() {
        return view;
    }
}

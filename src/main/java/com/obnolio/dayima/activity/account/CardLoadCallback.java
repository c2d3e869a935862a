package com.obnolio.dayima.activity.account;

import android.graphics.Bitmap;

import com.obnolio.dayima.view.tabs.BitmapLoadCallback;

final class CardLoadCallback implements BitmapLoadCallback {
    final MafenCardActivity activity;

    CardLoadCallback(MafenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String key) {
        activity.avatarView.setImageBitmap(bitmap);
    }
}

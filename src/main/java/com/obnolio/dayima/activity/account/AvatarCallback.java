/*
 * Receives a loaded bitmap and sets it on the image view given at construction; the context and
 * the key passed with the bitmap are not used.
 */
package com.obnolio.dayima.activity.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obnolio.dayima.view.tabs.BitmapLoadCallback;

/**
 * Shows a loaded card picture in the given image view.
 */
final class AvatarCallback implements BitmapLoadCallback {
    private final ImageView imageView;

    AvatarCallback(Context context, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String key) {
        imageView.setImageBitmap(bitmap);
    }
}

// Stand-in for the Sina Weibo SDK's SSO sign-in: answers on the main thread as a signed-in test account.
package com.weibo.sdk.android.b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.b_2;
import com.weibo.sdk.android.d;

public class a {
    static final String TEST_EXPIRES_IN = "2592000";

    public a(Activity activity, b_2 weibo) {
    }

    public void a(final d listener) {
        final Bundle values = new Bundle();
        values.putString("access_token", "test-" + System.currentTimeMillis());
        values.putString("expires_in", TEST_EXPIRES_IN);
        new Handler(Looper.getMainLooper()).post(() -> listener.a(values));
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }
}

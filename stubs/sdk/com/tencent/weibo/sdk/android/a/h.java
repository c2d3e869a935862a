// Stand-in for the Tencent Weibo SDK's weibo API: keeps each posted picture status in memory, answers on the main thread.
package com.tencent.weibo.sdk.android.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;

import java.util.ArrayList;
import java.util.List;

public class h {
    public static final List<Object[]> sent = new ArrayList<Object[]>();
    private final AccountModel account;

    public h(AccountModel account) {
        this.account = account;
    }

    /**
     * Ignores format, coordinates and syncFlag and sends nothing; success only means the account
     * holds a non-empty token.
     */
    public void a(Context context, String content, String format, double longitude, double latitude,
            Bitmap pic, int syncFlag, final com.tencent.weibo.sdk.android.b.a callback) {
        String token = account == null ? null : account.getAccessToken();
        boolean signedIn = token != null && token.length() > 0;
        if (signedIn) {
            synchronized (sent) {
                sent.add(new Object[]{content, pic});
            }
        }
        final ModelResult result = new ModelResult(signedIn);
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
    }
}

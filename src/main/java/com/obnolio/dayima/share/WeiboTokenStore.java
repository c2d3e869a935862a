/*
 * Writes a token's b() and d() values as "token" and "expiresTime" to the "com_weibo_sdk_android"
 * preferences that postWeiboStatus reads; a null token stores "" and 0.
 */
package com.obnolio.dayima.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.a_2;

/**
 * 保存或清理token
 *
 */
public final class WeiboTokenStore {
    public static void saveToken(Context context, a_2 token) {
        SharedPreferences.Editor pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND).edit();

        if (token != null) {
            pref.putString("token", token.b());
            pref.putLong("expiresTime", token.d());
        } else {
            pref.putString("token", "");
            pref.putLong("expiresTime", 0);
        }

        pref.commit();
    }
}

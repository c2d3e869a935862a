/*
 * Receives callbacks from the login started by MainPageActivity.startWeiboLogin. On a successful
 * bundle it builds a token from access_token and expires_in and stores it in SetAbout.accessToken.
 * When SetAbout.accessToken.a() returns true, it saves the token and either retries a pending
 * follow or shows a connected notice.
 */
package com.obnolio.dayima.activity;

import android.os.Bundle;

import com.weibo.sdk.android.a_2;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.settings.SetAbout;
import com.obnolio.dayima.share.WeiboTokenStore;
import com.obnolio.dayima.util.AppUtils;

final class WeiboAuthListener implements com.weibo.sdk.android.d {
    @Override
    public final void a(com.weibo.sdk.android.h values) {

    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(Bundle values) {
        String token = values.getString("access_token");
        String expiresIn = values.getString("expires_in");
        SetAbout.accessToken = new a_2(token, expiresIn);
        if (SetAbout.accessToken.a()) {
            WeiboTokenStore.saveToken(MainPageActivity.instance, SetAbout.accessToken);
            // followPending is cleared only after followWeiboAccount returns; the follow result
            // reaches the user through the main page's handler.
            if (MainPageActivity.followPending) {
                MainPageActivity.followWeiboAccount();
                MainPageActivity.followPending = false;
            } else {
                AppUtils.printObject(AppUtils.getStringById(R.string.weibo_connect_success));
            }
        }
    }

    @Override
    public final void a(com.weibo.sdk.android.i e) {
        e.printStackTrace();
    }
}

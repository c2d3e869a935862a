// Stand-in for the Tencent Weibo SDK's account (its access token).
package com.tencent.weibo.sdk.android.model;

public class AccountModel {
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}

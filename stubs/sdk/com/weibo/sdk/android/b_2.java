// Stand-in for the Sina Weibo SDK's client, got with the app key and the OAuth redirect URL, which the sign-in stand-in does not need.
package com.weibo.sdk.android;

public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 a(String appKey, String redirectUrl) {
        return instance;
    }
}

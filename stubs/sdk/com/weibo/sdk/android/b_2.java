// Stand-in for the Sina Weibo SDK's client, which holds the app key and the OAuth redirect URL.
package com.weibo.sdk.android;

public class b_2 {
    private static final b_2 instance = new b_2();
    static String appKey;
    static String redirectUrl;

    public static b_2 a(String appKey, String redirectUrl) {
        b_2.appKey = appKey;
        b_2.redirectUrl = redirectUrl;
        return instance;
    }
}

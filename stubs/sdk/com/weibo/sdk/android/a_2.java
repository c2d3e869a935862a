// Stand-in for the Sina Weibo SDK's OAuth2 access token: the token and its expiry time in milliseconds.
package com.weibo.sdk.android;

public class a_2 {
    private String token = "";
    private long expiresTime = 0;

    public a_2() {
    }

    public a_2(String token, String expiresIn) {
        c(token);
        try {
            a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
        } catch (NumberFormatException e) {
            a(0);
        }
    }

    public void c(String token) {
        this.token = token == null ? "" : token;
    }

    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String b() {
        return token;
    }

    public long d() {
        return expiresTime;
    }

    public boolean a() {
        return token.length() > 0 && System.currentTimeMillis() < expiresTime;
    }
}

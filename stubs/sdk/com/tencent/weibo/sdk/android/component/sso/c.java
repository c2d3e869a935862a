// Stand-in for the Tencent Weibo SDK's SSO token: access token, expires in (seconds), open id.
package com.tencent.weibo.sdk.android.component.sso;

public class c {
    public String a;
    public long b;
    public String d;
}

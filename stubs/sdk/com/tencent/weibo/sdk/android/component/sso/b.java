// Stand-in for the Tencent Weibo SDK's SSO listener: fall back to the sign-in page (a, b), failure code, signed-in token.
package com.tencent.weibo.sdk.android.component.sso;

public interface b {
    void a();

    void b();

    void a(int error);

    void a(c token);
}

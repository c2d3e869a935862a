// Stand-in for the Tencent Weibo SDK's request callback; receives a ModelResult.
package com.tencent.weibo.sdk.android.b;

public interface a {
    void a(Object result);
}

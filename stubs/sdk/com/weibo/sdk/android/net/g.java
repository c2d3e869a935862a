// Stand-in for the Sina Weibo SDK's request listener: complete, error.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.i;

public interface g {
    void a();

    void a(i e);
}

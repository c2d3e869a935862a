// Stand-in for the Sina Weibo SDK's sign-in listener: complete, cancel, exception, dialog error.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface d {
    void a(Bundle values);

    void a();

    void a(i e);

    void a(h e);
}

// Stand-in for the Tencent Weibo SDK's sign-in page: signs in a test account at once and closes.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.a.b.j;

public class Authorize extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j.a(this, "ACCESS_TOKEN", "test-" + System.currentTimeMillis());
        j.a(this, "EXPIRES_IN", "2592000");
        j.a(this, "OPEN_ID", "test-open-id");
        j.a(this, "REFRESH_TOKEN", "");
        j.a(this, "CLIENT_ID", j.a().getProperty("APP_KEY"));
        j.a(this, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
        setResult(RESULT_OK);
        finish();
    }
}

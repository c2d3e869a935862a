// Stand-in for the Sina Weibo SDK's statuses API: keeps each posted status in memory and answers at once.
package com.weibo.sdk.android.a;

import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.i;
import com.weibo.sdk.android.net.c;
import com.weibo.sdk.android.net.g;

import java.util.ArrayList;
import java.util.List;

public class a {
    public static final List<String[]> sent = new ArrayList<String[]>();
    private final a_2 token;

    public a(a_2 token) {
        this.token = token;
    }

    public void a(String status, String picPath, String lat, String lon, g listener) {
        if (token == null || token.b().length() == 0) {
            listener.a(new i(c.INVALID_TOKEN));
        } else if (!token.a()) {
            listener.a(new i("{\"error_code\":21327,\"error\":\"expired_token\"}"));
        } else {
            synchronized (sent) {
                sent.add(new String[]{status, picPath});
            }
            listener.a();
        }
    }
}

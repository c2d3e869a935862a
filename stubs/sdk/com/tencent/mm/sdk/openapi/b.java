// Stand-in for the WeChat SDK's API: registers the app and accepts each send request, keeping it in memory.
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static final List<d> sent = new ArrayList<d>();
    private final String appId;
    private boolean registered = false;

    b(String appId) {
        this.appId = appId;
    }

    public boolean a(String appId) {
        registered = appId != null && appId.equals(this.appId);
        return registered;
    }

    public boolean a(d req) {
        if (!registered || req == null || req.b == null) {
            return false;
        }
        synchronized (sent) {
            sent.add(req);
        }
        return true;
    }
}

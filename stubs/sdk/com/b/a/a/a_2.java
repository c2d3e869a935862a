// Stand-in for the page-statistics SDK (init, session, page start and end): records nothing.
package com.b.a.a;

import android.content.Context;

public class a_2 {
    public static void a(Context context, String appId, String appKey, String channel) {
    }

    public static void a() {
    }

    public static void a(Context context, String page) {
    }

    public static void b() {
    }
}

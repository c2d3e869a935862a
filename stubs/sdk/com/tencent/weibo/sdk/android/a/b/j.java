// Stand-in for the Tencent Weibo SDK's store of the sign-in values (shared preferences) and its configuration.
package com.tencent.weibo.sdk.android.a.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Properties;

public class j {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tencent_weibo_sdk", Context.MODE_PRIVATE);
    }

    public static void a(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static String a(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void a(Context context) {
        prefs(context).edit().clear().commit();
    }

    public static Properties a() {
        Properties config = new Properties();
        config.setProperty("APP_KEY", "YOUR_TENCENT_APP_KEY");
        return config;
    }
}

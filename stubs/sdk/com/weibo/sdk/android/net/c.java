// Stand-in for the Sina Weibo SDK's HTTP helper: keeps each request in memory and answers with what was sent.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.i;
import com.weibo.sdk.android.j;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c {
    public static final String INVALID_TOKEN = "{\"error_code\":21332,\"error\":\"invalid_access_token\"}";
    public static final List<String> sent = new ArrayList<String>();

    /**
     * Ignores the file path, which the real helper uploads as multipart data, and makes no network
     * request.
     */
    public static String a(String url, String method, j params, String file) throws i {
        Map<String, Object> request = new LinkedHashMap<String, Object>();
        request.put("url", url);
        request.put("method", method);
        if (params != null) {
            request.putAll(params.a());
        }
        Object token = request.get("access_token");
        if (token == null || token.toString().length() == 0) {
            throw new i(INVALID_TOKEN);
        }
        String reply = new JSONObject(request).toString();
        synchronized (sent) {
            sent.add(reply);
        }
        return reply;
    }
}

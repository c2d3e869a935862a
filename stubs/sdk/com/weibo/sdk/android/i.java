// Stand-in for the Sina Weibo SDK's request exception; its text ends with the reply JSON {"error_code":n,"error":...}.
package com.weibo.sdk.android;

public class i extends Exception {
    public i(String message) {
        super(message);
    }
}

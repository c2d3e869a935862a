// Stand-in for the Sina Weibo SDK's sign-in dialog error.
package com.weibo.sdk.android;

public class h extends Exception {
}

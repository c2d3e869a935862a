// Stand-in for the WeChat SDK's send-message request: transaction, message, scene (0 chat, 1 moments).
package com.tencent.mm.sdk.openapi;

public class d {
    public String a;
    public WXMediaMessage b;
    public int c_3;
}

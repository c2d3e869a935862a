// Stand-in for the WeChat SDK's media message: the shared object and its thumbnail.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public final WXImageObject mediaObject;
    public byte[] thumbData;

    public WXMediaMessage(WXImageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}

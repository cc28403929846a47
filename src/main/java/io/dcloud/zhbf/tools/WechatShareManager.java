/*
 * Builds and sends WeChat web-page shares. getShareContentWebpag bundles the title, description,
 * link and thumbnail, and shareByWebchat turns that bundle into a SendMessageToWX request. The
 * request goes through the app-wide CSGXApplication.mWxApi, which must be non-null before a share.
 */
package io.dcloud.zhbf.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.dcloud.zhbf.system.CSGXApplication;

/**
 * Shares a web page to WeChat through CSGXApplication.mWxApi.
 */
public class WechatShareManager {

    private static final WechatShareManager INSTANCE = new WechatShareManager();

    public static WechatShareManager getInstance(Context context) {
        return INSTANCE;
    }

    public ShareContentWebpage getShareContentWebpag(String title, String content, String url, Bitmap thumb) {
        return new ShareContentWebpage(title, content, url, thumb);
    }

    /**
     * shareType 0: to a chat, 1: to Moments.
     */
    public void shareByWebchat(ShareContentWebpage shareContent, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.title;
        msg.description = shareContent.content;
        // WeChat takes thumbs up to 32 KB.
        msg.setThumbImage(Bitmap.createScaledBitmap(shareContent.thumb, 120, 120, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds give each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any shareType other than 0 goes to Moments, not only 1.
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        CSGXApplication.mWxApi.sendReq(req);
    }

    /**
     * Holder that cannot change once built; its constructor is package-private, so code in other
     * packages gets one through getShareContentWebpag.
     */
    public static class ShareContentWebpage {
        private final String title;
        private final String content;
        private final String url;
        private final Bitmap thumb;

        ShareContentWebpage(String title, String content, String url, Bitmap thumb) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.thumb = thumb;
        }
    }
}

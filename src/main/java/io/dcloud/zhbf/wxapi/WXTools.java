package io.dcloud.zhbf.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.CSGXApplication;

/**
 * Opens and shares the app's WeChat mini program through CSGXApplication.mWxApi.
 */
public class WXTools {

    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private static final String ARTICLE_PATH = "pages/articleDetails/articleDetails?id=";

    /**
     * Opens the article with this id in the mini program.
     */
    public static void gotoWxChar(Activity activity, String id) {
        gotoWxChar3(activity, MINI_PROGRAM_ID, ARTICLE_PATH + id);
    }

    /**
     * Opens the page at path in the app's mini program.
     */
    public static void gotoWxChar2(Context context, String path) {
        gotoWxChar3(context, MINI_PROGRAM_ID, path);
    }

    public static void gotoWxChar3(Context context, String miniProgramId, String path) {
        if (noWeChat(context)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        CSGXApplication.mWxApi.sendReq(req);
    }

    /**
     * Shares the mini program page at path to a WeChat chat; older WeChat versions open SHARE_LINK.
     */
    public static void shareWeChar(Activity activity, String path, Bitmap thumb, String title, String remark) {
        if (noWeChat(activity)) {
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = AppConfig.SHARE_LINK;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = remark;
        // The cover may not have loaded yet; the card then has no image.
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 250, 200, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        CSGXApplication.mWxApi.sendReq(req);
    }

    private static boolean noWeChat(Context context) {
        if (CSGXApplication.mWxApi.isWXAppInstalled()) {
            return false;
        }
        Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        return true;
    }
}

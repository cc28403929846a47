/*
 * Registers this app with the WeChat SDK each time this receiver gets a broadcast. Registration is
 * skipped when the connectivity system service is unavailable.
 */
package io.dcloud.zhbf.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付注册
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return;
		}
		//注册到微信
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		// Uses the same app id string that WXPayEntryActivity passes to createWXAPI.
		api.registerApp("WX_APP_ID_PLACEHOLDER");
	}
}

/*
 * Wraps the applet SDK in two static-style helpers. initFin builds a FinAppConfig with a single
 * store entry and passes it to FinAppClient.init, along with a callback that only logs. The
 * startApplet overloads forward the call to FinAppClient's applet API manager.
 */
package io.dcloud.zhbf.sdk.finclip

import android.app.Application
import android.content.Context
import android.util.Log

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback

class FinConfig {

    companion object{
        fun initFin(application:Application) {
            // The FinStoreConfig arguments are positional, so they must follow the constructor's
            // parameter order; the seventh names MD5.
            val finStoreConfig = listOf(
                FinStoreConfig(
                    "YOUR_SDK_KEY"
                    , "YOUR_SDK_SECRET"
                    , "https://api.finclip.com"
                    , ""
                    , "/api/v1/mop/"
                    , ""
                    , "MD5"
                    , false
                ),
            )

            val finAppConfig = FinAppConfig.Builder()
                .setFinStoreConfigs(finStoreConfig)
                .build()

            FinAppClient.init(
                application,
                finAppConfig,
                object : FinCallback<Any> {

                    override fun onSuccess(result: Any?) {
                        Log.e("FinClip", "SDK初始化成功")
                    }

                    // Only a fixed message is logged, so the error code and text are dropped.
                    override fun onError(code: Int, error: String?) {
                        Log.e("FinClip", "SDK初始化失败")
                    }

                    // Progress updates are ignored.
                    override fun onProgress(status: Int, info: String?) {
                    }
                }
            )
        }


        fun startApplet(context:Context,appId:String){
            FinAppClient.getAppletApiManager().startApplet(context,appId)
        }

        fun startApplet(context:Context,appId:String,map:Map<String,String>) {
            // The map is passed to the manager unchanged, as extra start data for the applet.
            FinAppClient.getAppletApiManager().startApplet(context,appId,map)
        }
    }

}

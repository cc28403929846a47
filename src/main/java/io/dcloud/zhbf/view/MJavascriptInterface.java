/*
 * A bridge object that page script in a WebView calls: openImage previews the page images, and
 * openAD opens an advert. openAD takes one &-separated key=value string and pulls its fields out
 * with getValueByName. It reports the click through the attached presenter, then uses the type
 * field to open either an in-app web page or a mini-program.
 */
package io.dcloud.zhbf.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.mvp.advertClick.AdvertClickPresenter;
import io.dcloud.zhbf.mvp.advertClick.AdvertClickView;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.wxapi.WXTools;

import java.util.Arrays;

    public class MJavascriptInterface implements AdvertClickView{
        private Activity context;
        private String[] imageUrls;
        AdvertClickPresenter advertClickPresenter;

        /**
         * The presenter is attached here, so advertClickPresenter is ready before any script call
         * arrives.
         */
        public MJavascriptInterface(Activity context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            advertClickPresenter=new AdvertClickPresenter();
            advertClickPresenter.attachView(this);
        }

        @JavascriptInterface
        public void openImage(String img,String link,int position) {
            //判断是否有链接
            if (TextUtils.isEmpty(link)) {
                // position indexes imageUrls, the full list given at construction, so the preview
                // opens on the tapped image.
                ImagePreviewTools.showPreview(context,position,Arrays.asList(imageUrls),false );
            }
            //有链接不做任何处理
        }

        @JavascriptInterface
        public void openAD(String idAndType,int width) {
            //判断广告类型
            String type=getValueByName(idAndType,"type");
            //广告id
            String advertId=getValueByName(idAndType,"advertId");
            //上传广告点击
            advertClickPresenter.advertClick(advertId);
            // The click is reported before the switch, so an unrecognised type is still counted. A
            // missing type comes back as "" from getValueByName and falls through to the default
            // toast.
            switch (type) {
                case "1":
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "广告");
                    String h5Link=getValueByName(idAndType,"link");
                    bundle.putString("url", h5Link + "&id=" + getValueByName(idAndType,"id"));
                    Intent intent = new Intent(context, OutsideLinkActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case "2":
                    String miniProgramId = getValueByName(idAndType,"userName");
                    String miniProgramPath = getValueByName(idAndType,"path");
                    String realId = getValueByName(idAndType,"id");
                    WXTools.gotoWxChar3(context, miniProgramId, miniProgramPath +"?id=" +realId);
                    break;
                default:
                    Toast.makeText(context,"未识别的广告类型",Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        /**
         * Returns the value of the first pair whose key equals name exactly, or "" if there is
         * none. The "=" in the prefix stops "id" from matching "advertId=5", so on
         * "advertId=5&id=9" it returns "9". Everything after the first "=" is kept as the value.
         */
        public String getValueByName(String valueArray,String name){
            String[]values=valueArray.split("&");
            for (String value:values) {
                if (value.startsWith(name+"=")){
                    return value.substring(name.length()+1);
                }
            }
            return "";
        }

        @Override
        public void showLoading(String msg) {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void advertClickSuccess(String msg) {
            context.runOnUiThread(() -> {

            });
        }

        @Override
        public void showError(String msg) {
            context.runOnUiThread(() -> {

        });
        }
    }

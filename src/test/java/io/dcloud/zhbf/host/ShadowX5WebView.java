/*
 * Stand-in for the X5 core, the Tencent browser engine that a phone gets with QQ or WeChat and
 * that the TBS SDK loads at run time; it can't be had here, so the SDK's WebView runs on the
 * platform WebView and has no X5 extension. This shadow (named in robolectric.properties) hands
 * the app an extension that takes its calls (invokeMiscMethod and the rest) and does nothing
 * with them, as a core with nothing to apply them to would.
 */
package io.dcloud.zhbf.host;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(WebView.class)
public class ShadowX5WebView extends ShadowViewGroup {

    private static final IX5WebViewExtension EXTENSION = (IX5WebViewExtension) Proxy.newProxyInstance(
            IX5WebViewExtension.class.getClassLoader(), new Class<?>[]{IX5WebViewExtension.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type.isPrimitive() && type != void.class
                        ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
            });

    @Implementation
    protected IX5WebViewExtension getX5WebViewExtension() {
        return EXTENSION;
    }
}

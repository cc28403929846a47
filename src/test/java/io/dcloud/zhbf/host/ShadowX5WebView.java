/*
 * Stand-in for the X5 core, the Tencent browser engine that a phone gets with QQ or WeChat and
 * that the TBS SDK loads at run time; it can't be had here, so the SDK's WebView runs on the
 * platform WebView and has no X5 extension. This shadow (named in robolectric.properties) hands
 * the app an extension and a settings extension that take its calls (invokeMiscMethod and the
 * rest) and do nothing with them, as a core with nothing to apply them to would.
 */
package io.dcloud.zhbf.host;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(WebView.class)
public class ShadowX5WebView extends ShadowViewGroup {

    private static final IX5WebViewExtension EXTENSION = nothing(IX5WebViewExtension.class);
    private static final IX5WebSettingsExtension SETTINGS = nothing(IX5WebSettingsExtension.class);

    /** An implementation of the interface whose methods do nothing and return false, zero or null. */
    private static <T> T nothing(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            return result == boolean.class ? Boolean.FALSE : result.isPrimitive() && result != void.class
                    ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(result, 1), 0) : null;
        }));
    }

    @Implementation
    protected IX5WebViewExtension getX5WebViewExtension() {
        return EXTENSION;
    }

    @Implementation
    protected IX5WebSettingsExtension getSettingsExtension() {
        return SETTINGS;
    }
}

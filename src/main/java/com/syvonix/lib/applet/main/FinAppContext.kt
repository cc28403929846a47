/*
 * Declares the per-applet context that implementers fill with accessors for configuration, applet
 * info, start parameters, network helpers, storage and app id. Its default methods derive the
 * domain check from getAppConfig and the local-applet flags and framework version from
 * getFinAppInfo.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.data.store.StoreManager
import com.syvonix.lib.applet.ext.net.DomainCrtChecker
import com.syvonix.lib.applet.utils.OkHttpUtil

interface FinAppContext {

    fun getFinAppConfig(): FinAppConfig

    fun getFinAppInfo(): FinAppInfo

    fun getStartParams(): FinAppInfo.StartParams?

    fun setStartParams(startParams: FinAppInfo.StartParams?)

    fun getAppConfig(): AppConfig

    /**
     * Returns true when the domain is one of the domains configured for the applet.
     */
    fun isStrongVerify(domain: String?): Boolean {
        if (domain.isNullOrBlank()) {
            return false
        }
        // Matching is exact string equality. A null or blank domain, a null domains list, or a
        // differently cased entry all give false.
        return getAppConfig().domains?.find { it == domain } != null
    }

    fun getDomainCrtChecker(): DomainCrtChecker

    fun getOkHttpUtil(): OkHttpUtil

    fun getStoreManager(): StoreManager

    fun getAppId(): String

    fun isLocalApplet(): Boolean =
        LocalAppletHelper.isLocalApplet2(getFinAppInfo())

    fun isLocalAssetsApplet(): Boolean =
        LocalAppletHelper.isLocalAssetsApplet2(getFinAppInfo())

    fun getFrameworkVersion(): String =
        getFinAppInfo().frameworkVersion

}

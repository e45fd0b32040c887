/*
 * Declares build and environment values: application and iOS identifiers, service URLs and keys,
 * version code and name, a device id, and the main activity as a raw Class<*>.
 */
package com.alvoria.core_domain.domain.repository

interface BuildRepository {

    fun applicationId(): String
    fun isReleaseVersion(): Boolean
    fun nhsLoginUrl(email: String): String
    fun uhlExternalId(): String
    fun alvoriaBaseUrl(): String
    fun directoryBaseUrl(): String
    fun rudderstackKey(): String
    fun rudderstackUrl(): String
    fun mixpanelToken(): String
    fun versionCode(): Int
    fun versionName(): String
    fun mainActivityClass(): Class<*>
    fun deviceId(): String
    fun iOSAppBundleId(): String
    fun iOSDynamicLinkDomain(): String

}

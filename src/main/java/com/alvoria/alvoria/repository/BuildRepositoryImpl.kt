package com.alvoria.alvoria.repository

import android.app.Application
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.Settings
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.core_domain.domain.repository.BuildRepository

/**
 * Build values read from the installed package. The system property `alvoria.server` (for example
 * `http://127.0.0.1:8080`, no trailing slash) points both backends at one server; without it the
 * hosted backends are used.
 */
class BuildRepositoryImpl(private val app: Application) : BuildRepository {

    private val server: String? = System.getProperty("alvoria.server")?.takeIf { it.isNotBlank() }

    private val packageInfo by lazy { app.packageManager.getPackageInfo(app.packageName, 0) }

    override fun applicationId(): String = app.packageName

    override fun isReleaseVersion(): Boolean =
        app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0

    override fun nhsLoginUrl(email: String): String =
        alvoriaBaseUrl() + "account/nhslogin?login_hint=" + Uri.encode(email)

    override fun uhlExternalId(): String = UHL_EXTERNAL_ID

    override fun alvoriaBaseUrl(): String = server?.let { "$it/" } ?: ALVORIA_BASE_URL

    override fun directoryBaseUrl(): String = server?.let { "$it/directory/" } ?: DIRECTORY_BASE_URL

    override fun rudderstackKey(): String = RUDDERSTACK_KEY

    override fun rudderstackUrl(): String = RUDDERSTACK_URL

    override fun mixpanelToken(): String = MIXPANEL_TOKEN

    override fun versionCode(): Int = packageInfo.longVersionCode.toInt()

    override fun versionName(): String = packageInfo.versionName.orEmpty()

    override fun mainActivityClass(): Class<*> = MainActivity::class.java

    override fun deviceId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    override fun iOSAppBundleId(): String = IOS_APP_BUNDLE_ID

    override fun iOSDynamicLinkDomain(): String = IOS_DYNAMIC_LINK_DOMAIN

    private companion object {
        const val ALVORIA_BASE_URL = "https://app.alvoria.example/"
        const val DIRECTORY_BASE_URL = "https://directory.alvoria.example/"
        const val RUDDERSTACK_KEY = "alvoria-android"
        const val RUDDERSTACK_URL = "https://analytics.alvoria.example"
        const val MIXPANEL_TOKEN = "alvoria-android"
        const val UHL_EXTERNAL_ID = "uhl"
        const val IOS_APP_BUNDLE_ID = "com.alvoria.alvoria"
        const val IOS_DYNAMIC_LINK_DOMAIN = "share.alvoria.example"
    }
}

/*
 * Carries the values needed for one dynamic link: target URL, domain prefix, and each platform's
 * app id and minimum version.
 */
package com.alvoria.sharing_data.dynamic_links

data class DynamicLinkConfig(
    val uuid: String,
    val url: String,
    val domain: String,
    val androidAppId: String,
    val minVersionAndroid: Int,
    val iOSBundleId: String,
    val appStoreId: String,
    val minVersionIos: String,
)

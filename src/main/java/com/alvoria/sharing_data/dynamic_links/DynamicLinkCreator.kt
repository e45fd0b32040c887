/*
 * Turns a DynamicLinkConfig into a short Firebase dynamic link without blocking.
 */
package com.alvoria.sharing_data.dynamic_links

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

object DynamicLinkCreator {
    /**
     * Returns before the link exists. The handler runs later from the task listeners, receiving
     * either a success with the short link as text or a failure with the task's exception.
     */
    fun create(
        config: DynamicLinkConfig,
        handler: (Result<String>) -> Unit,
    ) {
        // The target URL is parsed as given, while the domain prefix is passed as a plain string.
        // Android gets an integer minimum version and iOS a version string plus App Store id.
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse(config.url))
            .setDomainUriPrefix(config.domain)
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(config.androidAppId)
                    .setMinimumVersion(config.minVersionAndroid)
                    .build(),
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder(config.iOSBundleId)
                    .setAppStoreId(config.appStoreId)
                    .setMinimumVersion(config.minVersionIos)
                    .build(),
            )
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                handler(Result.success(shortDynamicLink.shortLink.toString()))
            }
            .addOnFailureListener { exception ->
                handler(Result.failure(exception))
            }
    }
}

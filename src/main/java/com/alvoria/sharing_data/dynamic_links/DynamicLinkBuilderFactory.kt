/*
 * Gathers link settings and passes them, with hospital details, to a new
 * HospitalDynamicLinkBuilder. The domain and both app identifiers come from the constructor. The
 * App Store id, share prefix and minimum versions are fixed here.
 */
package com.alvoria.sharing_data.dynamic_links

import com.alvoria.sharing_data.dynamic_links.builder.DynamicLinkBuilder
import com.alvoria.sharing_data.dynamic_links.builder.HospitalDynamicLinkBuilder

class DynamicLinkBuilderFactory(
    private val domain: String,
    private val androidAppId: String,
    private val iosBundleId: String,
) {
    private val appStoreId = "APP_STORE_ID_PLACEHOLDER"

    /**
     * Ends with an open i= query parameter.
     */
    private val shareLinkPrefix = "https://share.example/switch_share?i="

    /**
     * The iOS minimum is a version string and the Android minimum an integer version code,
     * matching the types in DynamicLinkConfig.
     */
    private val iOSMinimumVersion: String =
        "6.2.4"

    private val androidMinimumVersion: Int = 6114

    /**
     * Each call returns a fresh builder; nothing is cached between hospitals.
     */
    fun hospitalBuilder(
        siteId: String,
        hospitalId: Long,
        hospitalName: String,
    ): DynamicLinkBuilder {
        return HospitalDynamicLinkBuilder(
            siteId = siteId,
            hospitalId = hospitalId,
            hospitalName = hospitalName,
            domain = domain,
            shareLinkPrefix = shareLinkPrefix,
            iOSMinimumVersionCode = iOSMinimumVersion,
            androidMinimumVersionCode = androidMinimumVersion,
            androidAppId = androidAppId,
            iOSBundleId = iosBundleId,
            appStoreId = appStoreId,
        )
    }
}

/*
 * Builds the share link config for one hospital. The hospital's fields and a fresh id are packed
 * into a small JSON payload, which is Base64-encoded and appended to a link prefix. The app,
 * version and store settings pass into the config unchanged. Each build call stands alone and
 * keeps no state between calls.
 */
package com.alvoria.sharing_data.dynamic_links.builder

import com.alvoria.core_domain.domain.extensions.encodeBase64ToString
import com.alvoria.core_domain.domain.util.JsonParser
import com.alvoria.sharing_data.dynamic_links.DynamicLinkConfig
import com.alvoria.sharing_data.dynamic_links.model.HospitalDynamicLink
import java.util.UUID

internal class HospitalDynamicLinkBuilder(
    private val siteId: String,
    private val hospitalId: Long,
    private val hospitalName: String,
    private val domain: String,
    private val shareLinkPrefix: String,
    private val iOSMinimumVersionCode: String,
    private val androidMinimumVersionCode: Int,
    private val androidAppId: String,
    private val iOSBundleId: String,
    private val appStoreId: String,
) : DynamicLinkBuilder {
    override fun build(): DynamicLinkConfig {
        // A fresh random UUID on every build, so repeated builds never share an id. The same value
        // goes into the payload and into the config uuid, which keeps the two matched.
        val uuid = UUID.randomUUID().toString()
        val hospitalDynamicLink = HospitalDynamicLink(
            countryId = siteId,
            hospitalId = hospitalId,
            hospitalName = hospitalName,
            uuid = uuid
        )
        // Gson writes the fields under their one-letter serialized names, so the payload has the
        // form {"c":…,"w":…,"n":…,"g":…} rather than using the Kotlin property names.
        val deepLinkJson = JsonParser.gson.toJson(hospitalDynamicLink)

        val base64EncodedLink =
            deepLinkJson.encodeBase64ToString()

        // The encoded text is joined straight onto the prefix with no separator, so any delimiter
        // must already be part of shareLinkPrefix.
        val deepLink = "${shareLinkPrefix}$base64EncodedLink"

        return DynamicLinkConfig(
            uuid = uuid,
            url = deepLink,
            minVersionAndroid = androidMinimumVersionCode,
            domain = domain,
            appStoreId = appStoreId,
            iOSBundleId = iOSBundleId,
            minVersionIos = iOSMinimumVersionCode,
            androidAppId = androidAppId
        )
    }
}

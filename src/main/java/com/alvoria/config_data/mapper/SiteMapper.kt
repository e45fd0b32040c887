/*
 * Converts the sites response into domain Site objects, discarding any site that lacks an id, name
 * or authUrl and filling the remaining optional settings with defaults. toInboxSettings and
 * toDeepLinks are called from toSite to build the nested inbox settings.
 */
package com.alvoria.config_data.mapper

import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orTrue
import com.alvoria.core_domain.domain.model.InboxSettings
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.model.SupportedDeepLinks
import com.alvoria.core_networking.dto.response.config.RspSites
import com.alvoria.core_networking.dto.response.config.RspSitesAttributes
import com.alvoria.core_networking.dto.response.config.RspSitesData
import com.alvoria.core_networking.dto.response.config.RspSupportedDeepLinks
import java.util.Date

/**
 * mapNotNull removes the sites that toSite rejects, so the result can be shorter than data.
 */
internal fun RspSites.toSites(): List<Site> = data.mapNotNull {
    it.toSite()
}

internal fun RspSitesData.toSite(): Site? {
    // The timestamp is in seconds and Date needs milliseconds, so 90 becomes Date(90000); a
    // missing timestamp leaves switchAuthExpiry null.
    val switchAuthExpiryTimestamp = attributes?.switchAuthExpiryTimestamp?.let {
        Date(it * 1_000)
    }
    // Each "?: return null" inside the argument list exits toSite with null before any Site is
    // built.
    return Site(
        id = id ?: return null,
        name = attributes?.name ?: return null,
        authUrl = attributes?.authUrl ?: return null,
        geoLocationEnabled = attributes?.features?.contains("geo_location").orFalse(),
        countryCode = attributes?.countryCode.orEmpty(),
        mergedAuthEnabled = attributes?.features?.contains("merged_auth").orFalse(),
        inboxSettings = attributes?.toInboxSettings() ?: InboxSettings(),
        uhlSsoEnabled = attributes?.uhlSsoEnabled.orTrue(),
        switchAuthExpiry = switchAuthExpiryTimestamp,
        mergedAuthEnforcedForAllHospitals = attributes?.mergedAuthEnforcedForAllHospitals.orFalse(),
        mergedAuthHospitalIds = attributes?.mergedAuthHospitalIds.orEmpty()
    )
}

/**
 * Defaults when fields are null: poll every 1800 seconds, polling on, deep links with three empty
 * lists, and no inbox hospitals.
 */
internal fun RspSitesAttributes.toInboxSettings() = InboxSettings(
    unreadCountPollRateInSeconds = this.unreadCountPollRateInSeconds
        ?: 1800,
    unreadCountPollEnabled = this.unreadCountEnabled.orTrue(),
    deepLinks = this.supportedDeepLinks?.toDeepLinks()
        ?: SupportedDeepLinks(listOf(), listOf(), listOf()),
    inboxHospitalIds = inboxEnabledHospitalIds.orEmpty(),
    inboxEnforced = inboxEnabledForAllHospitals == true,
)

/**
 * Each missing pattern becomes an empty string instead of null.
 */
internal fun RspSupportedDeepLinks.toDeepLinks(): SupportedDeepLinks {
    return SupportedDeepLinks(
        confirmEmailRegex = confirmEmail.orEmpty(),
        clinicalConversationRegex = clinicalConversation.orEmpty(),
        inboxRegex = inbox.orEmpty()
    )
}

/*
 * Immutable record of one site's identity, auth URL, country code, feature flags and inbox
 * settings.
 */
package com.alvoria.core_domain.domain.model

import java.util.Date

/**
 * Only the last three fields can be omitted.
 */
data class Site(
    val id: String,
    val name: String,
    val authUrl: String,
    val geoLocationEnabled: Boolean,
    val countryCode: String,
    val mergedAuthEnabled: Boolean,
    val inboxSettings: InboxSettings,
    val uhlSsoEnabled: Boolean,
    val switchAuthExpiry: Date? = null,
    val mergedAuthEnforcedForAllHospitals: Boolean = false,
    val mergedAuthHospitalIds: List<Long> = emptyList(),
)

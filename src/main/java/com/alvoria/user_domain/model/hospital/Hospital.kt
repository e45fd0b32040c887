/*
 * Holds a hospital's identity, settings and whitelisted users as an immutable value, and derives a
 * coordinate pair from latitude and longitude.
 */
package com.alvoria.user_domain.model.hospital

import com.alvoria.user_domain.model.user.WhitelistedUser

data class Hospital(
    val id: Long,
    val name: String,
    val nickname: String,
    val prefix: String?,
    val countryId: Long,
    val dropPrefix: Boolean,
    val isPrivate: Boolean,
    val userCreated: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val organisationId: String?,
    val directoryEnabled: Boolean,
    val gpContactsEnabled: Boolean,
    val whitelistedUsers: List<WhitelistedUser>,
) {
    /**
     * Computed once at construction: if either coordinate is null, the pair is null, so a hospital
     * with only a latitude has no location.
     */
    val latLng: Pair<Double, Double>? = if (latitude != null && longitude != null) {
        Pair(latitude, longitude)
    } else {
        null
    }
}

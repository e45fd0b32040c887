package com.alvoria.hospital_switch_data.mapper

import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Hospital

/**
 * whitelistedUsers is always an empty list here and is not taken from the favourite; other
 * fields copy across by name.
 */
fun FavouriteHospital.toHospital() = Hospital(
    id = id,
    name = name,
    nickname = nickname,
    prefix = prefix,
    countryId = countryId,
    dropPrefix = dropPrefix,
    isPrivate = isPrivate,
    userCreated = userCreated,
    latitude = latitude,
    longitude = longitude,
    organisationId = organisationId,
    directoryEnabled = directoryEnabled,
    gpContactsEnabled = gpContactsEnabled,
    whitelistedUsers = listOf(),
)

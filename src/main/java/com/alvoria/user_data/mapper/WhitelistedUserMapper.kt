/*
 * Converts a stored whitelist row into the domain whitelisted user.
 */
package com.alvoria.user_data.mapper

import com.alvoria.core_storage.entity.admin.WhitelistUserEntity
import com.alvoria.user_domain.model.user.WhitelistedUser

/**
 * Null first name, last name and grade become empty strings, and the other fields copy across
 * unchanged.
 */
fun WhitelistUserEntity.toWhitelistedUser() = WhitelistedUser(
    id = id,
    hospitalId = hospitalId,
    canAdmin = canAdmin,
    email = email,
    fullName = fullName,
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    role = role,
    grade = grade.orEmpty(),
)

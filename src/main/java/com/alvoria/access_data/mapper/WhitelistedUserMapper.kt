/*
 * Turns whitelisted-user responses into stored entities, and stored entities into domain users.
 * The response mapper rejects only a missing id or hospitalId. Missing nested user details become
 * empty strings and missing dates the current time. Reading back through toUser drops whatever the
 * positional arguments stored.
 */
package com.alvoria.access_data.mapper

import com.alvoria.access_domain.model.HospitalUser
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.user.RspWhitelistUser
import com.alvoria.core_storage.entity.admin.WhitelistUserEntity

import java.util.Date

/**
 * Five arguments are given by position: two nulls after lastName, then false, 0.0 and an empty
 * string after role, each filling the parameter slot at its place in declaration order. For a
 * response whose user is null, email, all three name fields, role and grade all become "".
 */
internal fun RspWhitelistUser.toEntity(): WhitelistUserEntity? {
    return WhitelistUserEntity(
        id = id ?: return null,
        hospitalId = hospitalId ?: return null,
        userId = userId.orZero(),
        whitelistedDomainId = whitelistedDomainId.orZero(),
        explicitWhitelistByAdmin = explicitWhitelistByAdmin.orFalse(),
        canAdmin = canAdmin.orFalse(),
        joinedAt = joinedAt ?: Date(),
        createdAt = createdAt ?: Date(),
        updatedAt = updatedAt ?: Date(),
        email = user?.email ?: "",
        fullName = user?.fullName ?: "",
        firstName = user?.firstName ?: "",
        lastName = user?.lastName ?: "",
        null,
        null,
        role = user?.role ?: "",
        false,
        0.0,
        "",
        grade = user?.grade ?: ""
    )
}

/**
 * canAdmin is carried over as is. The entity fields set only by position are not carried
 * into HospitalUser.
 */
internal fun WhitelistUserEntity.toUser(): HospitalUser {
    return HospitalUser(
        id = id,
        hospitalId = hospitalId,
        userId = userId,
        whitelistedDomainId = whitelistedDomainId,
        explicitWhitelistByAdmin = explicitWhitelistByAdmin,
        canAdmin = canAdmin,
        joinedAt = joinedAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        email = email,
        fullName = fullName,
        firstName = firstName,
        lastName = lastName,
        role = role,
        grade = grade
    )
}

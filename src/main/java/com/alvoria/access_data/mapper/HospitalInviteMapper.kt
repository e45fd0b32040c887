/*
 * Maps invite responses to stored entities, and stored entities to domain invites. Only a missing
 * id or hospitalId drops a response; other fields fall back through orZero, orFalse, orEmpty or a
 * new Date().
 */
package com.alvoria.access_data.mapper

import com.alvoria.access_domain.model.HospitalUserInvite
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.invite.RspInvite
import com.alvoria.core_storage.entity.admin.UserInviteEntity

import java.util.Date

/**
 * A null id or hospitalId makes this return null. A missing createdAt or updatedAt becomes the
 * time this mapping runs, not the invite's own time.
 */
internal fun RspInvite.toEntity(): UserInviteEntity? {
    return UserInviteEntity(
        id = id ?: return null,
        hospitalId = hospitalId ?: return null,
        userId = userId.orZero(),
        inviterId = inviterId.orZero(),
        email = email.orEmpty(),
        alreadyRegistered = wasAlreadyRegistered.orFalse(),
        createdAt = createdAt ?: Date(),
        updatedAt = updatedAt ?: Date(),
    )
}

internal fun UserInviteEntity.toInvite(): HospitalUserInvite {
    return HospitalUserInvite(
        id = id,
        hospitalId = hospitalId,
        userId = userId,
        inviterId = inviterId,
        email = email,
        alreadyRegistered = alreadyRegistered,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}

/*
 * Converts access requests between the network response, the stored entity and the domain model.
 * The two response mappers return null when id, hospitalId, userId or requestSentAt is missing.
 * They fill missing user details with empty strings and missing timestamps with the current time.
 * The entity mapper copies fields one to one.
 */
package com.alvoria.access_data.mapper

import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.core_networking.dto.response.access.RspAccessRequest
import com.alvoria.core_storage.entity.admin.HospitalAccessRequestEntity

import java.util.Date

/**
 * Each "?: return null" exits the whole function, so a response with id 5 but no requestSentAt
 * yields null rather than an entity. The bare null is passed by position into the parameter slot
 * after userFullName.
 */
internal fun RspAccessRequest.toEntity(): HospitalAccessRequestEntity? {
    return HospitalAccessRequestEntity(
        id = id ?: return null,
        hospitalId = hospitalId ?: return null,
        userId = userId ?: return null,
        userFullName = user?.fullName ?: "",
        null,
        email = user?.email ?: "",
        sentAt = requestSentAt ?: return null,
        createdAt = createdAt ?: Date(),
        updatedAt = updatedAt ?: Date(),
        role = user?.role,
        grade = user?.grade,
    )
}

internal fun RspAccessRequest.toAccessRequest(): HospitalAccessRequest? {
    return HospitalAccessRequest(
        id = id ?: return null,
        hospitalId = hospitalId ?: return null,
        userId = userId ?: return null,
        userFullName = user?.fullName ?: "",
        email = user?.email ?: "",
        sentAt = requestSentAt ?: return null,
        createdAt = createdAt ?: Date(),
        updatedAt = updatedAt ?: Date(),
        role = user?.role,
        grade = user?.grade
    )
}


internal fun HospitalAccessRequestEntity.toAccessRequest(): HospitalAccessRequest {
    return HospitalAccessRequest(
        id = id,
        hospitalId = hospitalId,
        userId = userId,
        userFullName = userFullName,
        email = email,
        sentAt = sentAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        role = role,
        grade = grade
    )
}

/*
 * Converts emails between the network response, the database entity and the domain model. Response
 * mappers return null when a required id is missing and fill other nulls with defaults, missing
 * dates becoming the current time; entity and domain conversions copy fields one for one.
 */
package com.alvoria.email_data.mapper

import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.email.RspEmail
import com.alvoria.core_storage.entity.directory.EmailEntity
import com.alvoria.email_domain.model.Email
import java.util.Date

fun RspEmail.toEntity(): EmailEntity? {
    // Only id is required here, so a response with a null hospitalId still becomes an entity.
    return let {
        val id = id
        if (id != null) {
            EmailEntity(
                id = id,
                hospitalId = hospitalId,
                title = title.orEmpty(),
                value = value.orEmpty(),
                validated = validated.orFalse(),
                creatorId = creatorId.orZero(),
                editorId = editorId.orZero(),
                createdAt = createdAt ?: Date(),
                updatedAt = updatedAt ?: Date()
            )
        } else {
            null
        }
    }
}

fun RspEmail.toEmail(): Email? {
    return let {
        val id = id
        val hospitalId = hospitalId
        // The domain model needs a non-null hospitalId, so unlike toEntity a response missing it
        // yields null.
        if (id == null || hospitalId == null) {
            return null
        }
        Email(
            id = id,
            hospitalId = hospitalId,
            title = title.orEmpty(),
            email = value.orEmpty(),
            validated = validated.orFalse(),
            creatorId = creatorId.orZero(),
            editorId = editorId.orZero(),
            createdAt = createdAt ?: Date(),
            updatedAt = updatedAt ?: Date(),
        )
    }
}

fun EmailEntity.toEmail(): Email {
    // The entity's nullable hospitalId goes through orZero because the model's field is non-null.
    return Email(
        id = id,
        hospitalId = hospitalId.orZero(),
        title = title,
        email = value,
        validated = validated,
        creatorId = creatorId,
        editorId = editorId,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
}

fun Email.toEntity(): EmailEntity {
    return EmailEntity(
        id = id,
        hospitalId = hospitalId,
        title = title,
        value = email,
        validated = validated,
        creatorId = creatorId,
        editorId = editorId,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}

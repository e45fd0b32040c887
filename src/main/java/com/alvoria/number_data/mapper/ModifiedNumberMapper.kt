/*
 * Converts modification-history responses into domain models, dropping records that lack key data
 * instead of failing. toModifiedNumber gives null when id, name, numberId or hospitalId is null or
 * actionPerformed matches no NumberModificationType. Other fields fall back to defaults.
 * toNumberModifications applies it to every history entry.
 */
package com.alvoria.number_data.mapper

import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.modified_number.RspModifiedNumber
import com.alvoria.core_networking.dto.response.modified_number.RspNumberModifications
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.model.ModifiedNumber
import com.alvoria.number_domain.model.NumberModificationType
import com.alvoria.number_domain.model.NumberModifications
import java.util.Date

/**
 * Each early return inside the argument list abandons the whole construction. Missing createdAt or
 * updatedAt becomes the current time, so such records look freshly written.
 */
fun RspModifiedNumber.toModifiedNumber(): ModifiedNumber? {
    return ModifiedNumber(
        id = id ?: return null,
        name = name ?: return null,
        numberType = HospitalNumberType.type(numberType),
        extension = extension.orEmpty(),
        numberId = numberId ?: return null,
        hospitalId = hospitalId ?: return null,
        changedById = changedBy.orZero(),
        changeAccepted = changeAccepted.orFalse(),
        reviewed = reviewed.orFalse(),
        reviewedBy = reviewedBy,
        modificationType = NumberModificationType.type(actionPerformed) ?: return null,
        createdAt = createdAt ?: Date(),
        updatedAt = updatedAt ?: Date(),
        modifierEmail = modifierEmail.orEmpty(),
        modifierFirstName = modifierFirstName.orEmpty(),
        modifierLastName = modifierLastName.orEmpty(),
        numberCreatedAt = numberCreatedAt,
        numberUpdatedAt = numberUpdatedAt,
    )
}

fun RspNumberModifications.toNumberModifications() =
    NumberModifications(
        latestUpdatedNumber = latestUpdatedNumber?.toNumber(),
        modifications = history?.mapNotNull {
            it.toModifiedNumber()
        }.orEmpty()
    )

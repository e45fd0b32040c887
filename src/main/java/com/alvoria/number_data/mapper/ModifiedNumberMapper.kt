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
 * Returns null when id, name, numberId or hospitalId is missing or actionPerformed is not a known
 * type; missing timestamps fall back to the current time.
 */
fun RspModifiedNumber.toModifiedNumber(): ModifiedNumber? =
    ModifiedNumber(
        id = id ?: return null,
        numberName = name ?: return null,
        numberType = HospitalNumberType.type(numberType),
        numberCode = extension.orEmpty(),
        numberId = numberId ?: return null,
        organisationId = hospitalId ?: return null,
        changedByUserId = changedBy.orZero(),
        isChangeAccepted = changeAccepted.orFalse(),
        reviewed = reviewed.orFalse(),
        reviewedByUserId = reviewedBy,
        actionPerformed = NumberModificationType.type(actionPerformed) ?: return null,
        createdAt = createdAt ?: Date(),
        updatedAt = updatedAt ?: Date(),
        changerEmail = modifierEmail.orEmpty(),
        changerFirstName = modifierFirstName.orEmpty(),
        changerLastName = modifierLastName.orEmpty(),
        numberCreatedAt = numberCreatedAt,
        numberUpdatedAt = numberUpdatedAt,
    )

fun RspNumberModifications.toNumberModifications() =
    NumberModifications(
        latestUpdatedNumber = latestUpdatedNumber?.toNumber(),
        modifiedNumberHistory = history?.mapNotNull {
            // Entries that fail to map are dropped rather than failing the whole result; a missing
            // history gives an empty list.
            it.toModifiedNumber()
        }.orEmpty()
    )

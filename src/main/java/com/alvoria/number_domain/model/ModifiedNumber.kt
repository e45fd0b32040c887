/*
 * Holds one recorded change to a hospital number as a serializable value and can turn it back into
 * a HospitalNumber. Each record carries the changed number's fields, who made the change, its
 * review state and timestamps. All four Date fields are serialized through DateSerializer. The two
 * number dates may be null, but the modification's own dates may not.
 */
package com.alvoria.number_domain.model

import com.alvoria.core_domain.domain.extensions.orNow
import com.alvoria.core_domain.domain.model.ComplexSearchValues
import com.alvoria.core_domain.domain.serializer.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Two ids are kept apart: id names this modification, while numberId and hospitalId point at the
 * number and hospital it touches. changeAccepted and reviewed are separate flags, and reviewedBy
 * may be null.
 */
@Serializable
data class ModifiedNumber(
    val id: Long,
    val name: String,
    val numberType: HospitalNumberType,
    val extension: String,
    val numberId: Long,
    val hospitalId: Long,
    val changedById: Long,
    val changeAccepted: Boolean,
    val reviewed: Boolean,
    val reviewedBy: String?,
    val modificationType: NumberModificationType,
    @Serializable(DateSerializer::class)
    val createdAt: Date,
    @Serializable(DateSerializer::class)
    val updatedAt: Date,
    val modifierEmail: String,
    val modifierFirstName: String,
    val modifierLastName: String,
    @Serializable(DateSerializer::class)
    val numberCreatedAt: Date?,
    @Serializable(DateSerializer::class)
    val numberUpdatedAt: Date?,
) {
    /**
     * Only the number's own fields carry over, so modifier details, review flags, modificationType
     * and this record's createdAt and updatedAt are all dropped. The number's dates come from
     * numberCreatedAt and numberUpdatedAt instead.
     */
    fun toHospitalNumber(): HospitalNumber {
        // id takes numberId, the underlying number's id, not this modification's id. Counts are
        // zero, it is not favourited or locked, and tags and search values are empty.
        return HospitalNumber(
            id = numberId,
            hospitalId = hospitalId,
            name = name,
            extension = extension,
            numberType = numberType,
            incorrectCount = 0,
            calledCount = 0,
            favourited = false,
            createdAt = numberCreatedAt.orNow(),
            updatedAt = numberUpdatedAt.orNow(),
            locked = false,
            tags = emptyList(),
            searchValues = ComplexSearchValues(),
        )
    }
}

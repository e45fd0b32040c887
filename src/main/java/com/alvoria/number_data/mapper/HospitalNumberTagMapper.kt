/*
 * Maps a number tag between its domain form and the stored NumberTagEntity. The typed fields
 * numberType, valueType and type are stored as their value. They are rebuilt with the matching
 * type() lookup, so the two functions undo each other as long as each value round-trips through
 * its lookup.
 */
package com.alvoria.number_data.mapper

import com.alvoria.core_storage.entity.directory.NumberTagEntity
import com.alvoria.number_domain.model.HospitalNumberTag
import com.alvoria.number_domain.model.HospitalNumberTagType
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.model.HospitalNumberValueType

internal fun HospitalNumberTag.toEntity(): NumberTagEntity =
    NumberTagEntity(
        id = id,
        numberId = numberId,
        numberType = numberType.value,
        valueType = valueType.value,
        tag = tag,
        type = type.value,
        hospitalId = hospitalId,
    )

/**
 * The reverse of toEntity above. Each stored value goes back through HospitalNumberType,
 * HospitalNumberValueType or HospitalNumberTagType, and the id, numberId, tag and hospitalId
 * fields are copied across.
 */
internal fun NumberTagEntity.toTag(): HospitalNumberTag =
    HospitalNumberTag(
        id = id,
        numberId = numberId,
        numberType = HospitalNumberType.type(numberType),
        valueType = HospitalNumberValueType.type(valueType),
        tag = tag,
        type = HospitalNumberTagType.type(type),
        hospitalId = hospitalId,
    )

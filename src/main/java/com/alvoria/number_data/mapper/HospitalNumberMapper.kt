/*
 * Converts hospital directory numbers between the API response, the stored entities and the domain
 * HospitalNumber. Tags travel only with HospitalNumberEntity and HospitalNumber. The bare
 * NumberDataEntity holds no tags, so a HospitalNumber rebuilt from it has an empty tag list. Every
 * path into HospitalNumber recomputes searchValues through NumberTagger from tags, name and
 * extension; none of them reads searchValues from storage.
 */
package com.alvoria.number_data.mapper

import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.directory.RspNumber
import com.alvoria.core_storage.entity.directory.HospitalNumberEntity
import com.alvoria.core_storage.entity.directory.NumberDataEntity
import com.alvoria.number_domain.constants.DirectorySearchConstants
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import java.util.Date

/**
 * Tags are built from the whole response before the required-field checks run. They are computed
 * even for records that then return null because id, hospitalId or name is missing.
 */
internal fun RspNumber.toNumber(): HospitalNumber? {
    val tags =
        NumberTagger.tagsForNumber(
            number = this,
            abbreviations = DirectorySearchConstants.directoryAbbreviations,
            symbols = DirectorySearchConstants.directorySymbols,
        )
    val id = id ?: return null
    val hospitalId = hospitalId ?: return null
    val name = name ?: return null
    // numberType is not required here, unlike in RspNumber.toEntity below. A response with a null
    // numberType still yields a HospitalNumber but produces no NumberDataEntity.
    val numberType = HospitalNumberType.type(numberType)
    val extension = extension.orEmpty()
    val markedIncorrectCounter = markedIncorrectCounter.orZero()
    val calledCounter = calledCounter.orZero()
    val favourited = favourited.orFalse()
    // Missing timestamps become the time of mapping, so two mappings of the same response can
    // differ in createdAt and updatedAt.
    val createdAt = this.createdAt ?: Date()
    val updatedAt = this.updatedAt ?: Date()
    val locked = locked.orFalse()

    return HospitalNumber(
        id = id,
        hospitalId = hospitalId,
        name = name,
        numberType = numberType,
        extension = extension,
        incorrectCount = markedIncorrectCounter,
        calledCount = calledCounter,
        favourited = favourited,
        createdAt = createdAt,
        updatedAt = updatedAt,
        locked = locked,
        tags = tags,
        searchValues = NumberTagger.complexSearchValues(tags, this.name.orEmpty(), extension.orEmpty()),
    )
}

/**
 * Requires id, hospitalId, name and the raw numberType string, and keeps that string as it is.
 * This mapping produces no tags.
 */
internal fun RspNumber.toEntity(): NumberDataEntity? {
    val id = id ?: return null
    val hospitalId = hospitalId ?: return null
    val name = name ?: return null
    val numberType = numberType ?: return null
    val extension = extension.orEmpty()
    val markedIncorrectCounter = markedIncorrectCounter.orZero()
    val calledCounter = calledCounter.orZero()
    val favourited = favourited.orFalse()
    val createdAt = this.createdAt ?: Date()
    val updatedAt = this.updatedAt ?: Date()
    val locked = locked.orFalse()

    return NumberDataEntity(
        id = id,
        hospitalId = hospitalId,
        name = name,
        numberType = numberType,
        extension = extension,
        incorrectCount = markedIncorrectCounter,
        calledCount = calledCounter,
        favourited = favourited,
        createdAt = createdAt,
        updatedAt = updatedAt,
        locked = locked,
    )
}

/**
 * Splits the domain number into its stored row and its tag rows. numberType is stored as its value
 * so HospitalNumberType.type can restore it when reading back. searchValues is not stored.
 */
internal fun HospitalNumber.toEntity(): HospitalNumberEntity =
    HospitalNumberEntity(
        number =
            NumberDataEntity(
                id = id,
                hospitalId = hospitalId,
                name = name,
                numberType = numberType.value,
                extension = extension,
                incorrectCount = incorrectCount,
                calledCount = calledCount,
                favourited = favourited,
                createdAt = createdAt,
                updatedAt = updatedAt,
                locked = locked,
            ),
        tags = tags.map { it.toEntity() },
    )

/**
 * With no tags available, searchValues are built from name and extension alone.
 */
internal fun NumberDataEntity.toNumber(): HospitalNumber =
    HospitalNumber(
        id = id,
        hospitalId = hospitalId,
        name = name,
        numberType = HospitalNumberType.type(numberType),
        extension = extension,
        incorrectCount = incorrectCount,
        calledCount = calledCount,
        favourited = favourited,
        createdAt = createdAt,
        updatedAt = updatedAt,
        locked = locked,
        tags = listOf(),
        searchValues = NumberTagger.complexSearchValues(emptyList(), name, extension),
    )

/**
 * Unlike NumberDataEntity.toNumber, this path restores the stored tags and passes them to
 * complexSearchValues. searchValues here therefore depend on the tags as well as on name and
 * extension.
 */
internal fun HospitalNumberEntity.toHospitalNumber(): HospitalNumber {
    val tags =
        tags.map {
            it.toTag()
        }
    return HospitalNumber(
        id = number.id,
        hospitalId = number.hospitalId,
        name = number.name,
        numberType = HospitalNumberType.type(number.numberType),
        extension = number.extension,
        incorrectCount = number.incorrectCount,
        calledCount = number.calledCount,
        favourited = number.favourited,
        createdAt = number.createdAt,
        updatedAt = number.updatedAt,
        locked = number.locked,
        tags = tags,
        searchValues = NumberTagger.complexSearchValues(tags, number.name, number.extension),
    )
}

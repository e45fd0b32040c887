/*
 * Maps favourite numbers in two steps: from the API response to the stored FavouriteNumberEntity,
 * then from that entity to the domain FavouriteNumber.
 */
package com.alvoria.number_data.mapper

import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.favourite.RspFavouriteNumber
import com.alvoria.core_storage.entity.directory.FavouriteNumberEntity
import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.model.HospitalNumberType
import java.util.Date

/**
 * Returns null when id or hospitalId is absent so the caller can drop the record. The other fields
 * get defaults. For example, a response with no createdAt is stored with the time of mapping as
 * its creation date.
 */
internal fun RspFavouriteNumber.toEntity(): FavouriteNumberEntity? {
    val id = id ?: return null
    val hospitalId = hospitalId ?: return null
    val name = name.orEmpty()
    val numberType = numberType.orEmpty()
    val extension = extension.orEmpty()
    val markedIncorrectCounter = markedIncorrectCounter.orZero()
    val calledCounter = calledCounter.orZero()
    val createdAt = this.createdAt ?: Date()
    val updatedAt = this.updatedAt ?: Date()

    return FavouriteNumberEntity(
        id = id,
        hospitalId = hospitalId,
        name = name,
        numberType = numberType,
        extension = extension,
        incorrectCount = markedIncorrectCounter,
        calledCount = calledCounter,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
}

/**
 * The incorrect and called counters on the entity are not carried into FavouriteNumber. The stored
 * numberType string is turned back into a HospitalNumberType.
 */
internal fun FavouriteNumberEntity.toFavouriteNumber(): FavouriteNumber =
    FavouriteNumber(
        id = id,
        hospitalId = hospitalId,
        name = name,
        numberType = HospitalNumberType.type(numberType),
        extension = extension,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

/*
 * A saved favourite number: its name, numberType, extension, owning hospital id, and creation and
 * update timestamps.
 */
package com.alvoria.number_domain.model

import java.util.Date

data class FavouriteNumber(
    val id: Long,
    val hospitalId: Long,
    val name: String,
    val numberType: HospitalNumberType,
    val extension: String,
    val createdAt: Date,
    val updatedAt: Date
)

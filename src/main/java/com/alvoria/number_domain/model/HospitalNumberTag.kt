/*
 * Serializable record tying a tag string to a number by its id, with the number's type, value
 * type, tag kind and hospital id.
 */
package com.alvoria.number_domain.model

import kotlinx.serialization.Serializable

@Serializable
data class HospitalNumberTag(
    val id: String,
    val numberId: Long,
    val numberType: HospitalNumberType,
    val valueType: HospitalNumberValueType,
    val tag: String,
    val type: HospitalNumberTagType,
    val hospitalId: Long,
)

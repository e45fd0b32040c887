/*
 * Maps integer codes to value kinds; null or unknown codes, such as 0, become PUBLIC.
 */
package com.alvoria.number_domain.model

enum class HospitalNumberValueType(val value: Int) {
    PUBLIC(1),
    FAVOURITE(2);

    companion object {
        fun type(value: Int?): HospitalNumberValueType =
            entries.find { it.value == value } ?: PUBLIC
    }
}

/*
 * Maps integer codes to tag kinds; any unrecognised code, such as 5, falls back to DEFAULT.
 */
package com.alvoria.number_domain.model

enum class HospitalNumberTagType(val value: Int) {
    DEFAULT(0),
    ACRONYM(1)
    ;

    companion object {
        fun type(value: Int): HospitalNumberTagType = entries.find { it.value == value } ?: DEFAULT
    }
}

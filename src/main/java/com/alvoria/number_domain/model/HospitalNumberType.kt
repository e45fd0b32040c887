/*
 * Enumerates number kinds, each with a lowercase string value, and derives per kind its string and
 * drawable resource ids, a tracking label and behaviour flags. The companion's type function
 * parses raw strings case-insensitively and falls back to UNKNOWN. UNKNOWN borrows extension
 * resources for the form title and placeholders but has no colour circle and an empty tracking
 * label.
 */
package com.alvoria.number_domain.model

import com.alvoria.number_domain.R

enum class HospitalNumberType(val value: String) {
    BLEEP("bleep"),
    EXTENSION("extension"),
    MOBILE("phone_number"),
    UNKNOWN("unknown");

    val displayName: Int get() =
        when (this) {
            BLEEP -> R.string.bleep
            EXTENSION -> R.string.extension
            MOBILE -> R.string.phone_number
            UNKNOWN -> R.string.unknown_number
        }

    val trackKey: String get() =
        when (this) {
            BLEEP -> "Bleep"
            EXTENSION -> "Extension"
            MOBILE -> "Phone Number"
            UNKNOWN -> ""
        }

    /**
     * UNKNOWN falls to the else branch, so it gets the extension title.
     */
    val addNumberFormTitle: Int get() =
        when (this) {
            BLEEP -> R.string.bleep
            MOBILE -> R.string.phone_number
            else -> R.string.extension
        }

    val addNumberFormValuePlaceholder: Int get() =
        when (this) {
            EXTENSION, UNKNOWN -> R.string.add_number_value_ext_placeholder
            BLEEP -> R.string.add_number_value_bleep_placeholder
            MOBILE -> R.string.add_number_value_mobile_placeholder
        }

    val addNumberFormNamePlaceholder: Int get() =
        when (this) {
            EXTENSION, UNKNOWN -> R.string.add_number_name_ext_placeholder
            BLEEP -> R.string.add_number_name_bleep_placeholder
            MOBILE -> R.string.add_number_name_mobile_placeholder
        }

    val canCallNumber: Boolean
        get() =
            when (this) {
                EXTENSION, MOBILE -> true
                BLEEP, UNKNOWN -> false
            }

    val stripSpaces: Boolean
        get() =
            when (this) {
                MOBILE -> true
                else -> false
            }

    val canDeleteAndExclude: Boolean
        get() =
            when (this) {
                MOBILE -> true
                else -> false
            }

    /**
     * Null only for UNKNOWN, so callers must cope with a missing drawable.
     */
    val colourCircle: Int? get() =
        when (this) {
            BLEEP -> R.drawable.bleep_circle
            EXTENSION -> R.drawable.extension_circle
            MOBILE -> R.drawable.mobile_circle
            UNKNOWN -> null
        }

    companion object {
        /**
         * Leaves out UNKNOWN, so it is never offered; the order is extension, bleep, mobile.
         */
        val OPTIONS: List<HospitalNumberType> = listOf(EXTENSION, BLEEP, MOBILE)

        /**
         * Compares with the lowercased input, so "BLEEP" gives BLEEP, while null, "mobile" or any
         * unmatched text gives UNKNOWN; MOBILE matches only "phone_number".
         */
        fun type(value: String?): HospitalNumberType =
            entries.find { it.value == value?.lowercase() } ?: UNKNOWN
    }
}

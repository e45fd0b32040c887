/*
 * Maps integer codes to PIN entry types, with STANDARD as the fallback.
 */
package com.alvoria.security_presentation.pin.enter

/**
 * PIN type
 */

enum class PinEntryType(val value: Int) {
    STANDARD(1),
    SETTINGS(2);

    companion object {
        /**
         * Example: type(2) returns SETTINGS, while type(7) matches no entry and returns STANDARD.
         */
        fun type(value: Int) = PinEntryType.entries.firstOrNull { it.value == value } ?: STANDARD
    }
}

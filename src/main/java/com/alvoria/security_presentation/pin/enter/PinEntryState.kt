/*
 * Immutable PIN entry snapshot: typed value, required length, completion flag and an optional
 * displayable error.
 */
package com.alvoria.security_presentation.pin.enter

import com.alvoria.core_domain.domain.navigation.UIText

data class PinEntryState(
    val isComplete: Boolean = false,
    val pin: String = "",
    val pinLength: Int,
    val pinError: UIText? = null
)

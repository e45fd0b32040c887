/*
 * Holds the PIN setup screen's entered PIN, its confirmation, a mismatch message and completion
 * flag.
 */
package com.alvoria.security_presentation.pin.setup

import com.alvoria.core_domain.domain.navigation.UIText

data class PinSetupState(
    val pinLength: Int,
    val pin: String = "",
    val confirmPin: String = "",
    val confirmError: UIText? = null,
    val isComplete: Boolean = false
)

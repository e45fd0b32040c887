/*
 * Immutable PIN setup snapshot; pinLength and headerProgress have no defaults and must always be
 * supplied, while other fields start empty, null or false.
 */
package com.alvoria.security_presentation.pin.setup.pin

import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.navigation.UIText

data class PinSetupState(
    val pinLength: Int,
    val pin: String = "",
    val confirmPin: String = "",
    val pinError: UIText? = null,
    val isComplete: Boolean = false,
    val infoWarning: Boolean = false,
    val attemptsWarning: UIText? = null,
    val headerProgress: HeaderProgress,
)

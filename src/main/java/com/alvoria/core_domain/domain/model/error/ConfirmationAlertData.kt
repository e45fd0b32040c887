/*
 * Carries a title, a message and confirmation text, together with a no-argument onConfirmed
 * callback.
 */
package com.alvoria.core_domain.domain.model.error

import com.alvoria.core_domain.domain.navigation.UIText

data class ConfirmationAlertData(
    val title: UIText,
    val message: UIText,
    val confirmationMessage: UIText,
    val onConfirmed: () -> Unit
)

/*
 * Immutable snapshot of the confirm-password screen, which the view model replaces with copies
 * instead of changing fields.
 */
package com.alvoria.confirm_password_presentation.password

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class ConfirmPasswordState(
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val passwordErrors: List<UIText>? = null,
    val showForgotPasswordPrompt: Boolean = false,
)

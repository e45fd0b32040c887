/*
 * Immutable snapshot of the screen that the view model replaces through copy on every change. Only
 * message has no default.
 */
package com.alvoria.settings_presentation.password.confirm

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class ConfirmPasswordState(
    val isLoading: Boolean = false,
    val message: UIText,
    val errorAlert: AlertData? = null,
    val passwordErrors: List<UIText>? = null,
    val showForgotPasswordPrompt: Boolean = false
)

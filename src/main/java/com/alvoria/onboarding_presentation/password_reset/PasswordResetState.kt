/*
 * UI state for password reset: a loading flag, an optional alert, and optional email error
 * messages, all empty by default.
 */
package com.alvoria.onboarding_presentation.password_reset

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class PasswordResetState(
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val emailErrors: List<UIText>? = null,
)

/*
 * Immutable password-reset screen state, idle by default; a null alert or null email errors means
 * nothing to show.
 */
package com.alvoria.alvoria_onboarding_presentation.password_reset

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class ResetPasswordState(
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val emailErrors: List<UIText>? = null
)

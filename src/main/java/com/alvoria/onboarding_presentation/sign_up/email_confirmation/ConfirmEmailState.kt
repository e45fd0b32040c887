/*
 * Immutable screen state: a loading flag, the email shown, and an optional error alert.
 */
package com.alvoria.onboarding_presentation.sign_up.email_confirmation

import com.alvoria.core_domain.domain.model.error.AlertData

data class ConfirmEmailState(
    val isLoading: Boolean = false,
    val email: String,
    val errorAlert: AlertData? = null
)

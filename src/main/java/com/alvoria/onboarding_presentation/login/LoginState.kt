/*
 * Holds the login screen's display state: a progress flag, per-field error lists, optional alert
 * and prompt data, and the previous user's email.
 */
package com.alvoria.onboarding_presentation.login

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText

data class LoginState(
	var isLoggingIn: Boolean = false,
	var emailErrors: List<UIText> = emptyList(),
	val passwordErrors: List<UIText> = emptyList(),
	val showSecureEmailWarning: Boolean = false,
	val errorAlert: AlertData? = null,
	val expiredEmailAlert: PromptData? = null,
	val previousUserEmail: String
)

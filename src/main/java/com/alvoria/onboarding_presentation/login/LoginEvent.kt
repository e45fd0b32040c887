/*
 * Closed set of login-screen user actions, so a `when` over them can be exhaustive.
 */
package com.alvoria.onboarding_presentation.login

import android.content.Context

sealed class LoginEvent {
	data object OnForgotPassword : LoginEvent()
	data object OnBackPressed : LoginEvent()
	data object OnDismissErrorAlert : LoginEvent()
	data object OnSecureEmailWarningPressed : LoginEvent()
	/**
	 * The only event carrying data, including an Android Context.
	 */
	data class OnLoginClick(val email: String, val password: String, val context: Context) : LoginEvent()
}

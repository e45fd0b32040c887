/*
 * Holds what the two-factor splash screen shows: a loading flag, an optional error alert, and the
 * message and button texts.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.splash

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class TwoFactorAuthSplashState(
  val isLoading: Boolean = false,
  val errorAlert: AlertData? = null,
  val message: UIText = UIText.Empty,
  val button: UIText = UIText.Empty
)

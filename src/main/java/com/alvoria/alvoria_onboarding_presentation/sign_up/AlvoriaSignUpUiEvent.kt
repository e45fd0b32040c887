/*
 * One-off events sent from sign-up logic to its screen, covering header progress, snackbar text,
 * email checks, opening links and the results of account confirmation or password sign-up.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up

import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthStatus
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class AlvoriaSignUpUiEvent {
  data class OnProgressUpdated(val progress: HeaderProgress) : AlvoriaSignUpUiEvent()
  data class ShowSnackbar(val message: UIText) : AlvoriaSignUpUiEvent()
  data object OnNhsEmailEntered : AlvoriaSignUpUiEvent()
  data object OnInvalidEmailEntered : AlvoriaSignUpUiEvent()
  data class OpenUrl(val url: String) : AlvoriaSignUpUiEvent()
  data object OnSignUpWithSwitch : AlvoriaSignUpUiEvent()
  /**
   * Carries the account's two-factor status along with the confirmation.
   */
  data class AccountConfirmed(val twoFaStatus: TwoFactorAuthStatus) : AlvoriaSignUpUiEvent()
  data object SignUpWithPasswordSuccess : AlvoriaSignUpUiEvent()
}

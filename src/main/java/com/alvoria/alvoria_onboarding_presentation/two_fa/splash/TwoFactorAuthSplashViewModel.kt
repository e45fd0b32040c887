/*
 * Builds the two-factor splash screen from the logged-in user's credentials once, at construction,
 * and then sends a code when asked. The screen reads `state`, which is Compose state, and only
 * this class replaces it, always by copying. A failed send is stored as `errorAlert` until
 * `dismissAlert` clears it. A successful send is reported once as `UIEvent.Success` through
 * `uiEvent`. `isSignUp` is read on every `sendCode` call, so it must be set before the call.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.splash

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSplashUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.alvoria.core_ui.R as CoreUiR

@HiltViewModel
class TwoFactorAuthSplashViewModel @Inject constructor(
  userRepository: UserRepository,
  private val useCases: TwoFactorAuthSplashUseCases
) : ViewModel() {

  var state by mutableStateOf(TwoFactorAuthSplashState())
    private set

  /**
   * A default `Channel` has no buffer, so `send` suspends until a collector takes the event, and
   * `receiveAsFlow` gives each event to one collector only.
   */
  private val _uiEvent = Channel<UIEvent>()
  val uiEvent = _uiEvent.receiveAsFlow()

  var isSignUp = false

  init {
    // With no logged-in user, the credentials are null and the screen shows the email message and
    // Send code.
    val user = userRepository.loggedInUser()
    val twoFactorAuthCredentials = user?.twoFactorAuthCredentials
    // The message checks the phone field first, then TOTP, then falls back to email. The button
    // depends on TOTP alone, so a user with both a phone and TOTP sees the mobile message with
    // Continue.
    state = state.copy(
      message = if (twoFactorAuthCredentials?.obfuscatedPhoneNumber?.isNotBlank().orFalse()) {
        UIText.StringResource(R.string.verify_identity_info_mobile)
      } else if (twoFactorAuthCredentials?.hasTotpEnabled == true) {
        UIText.StringResource(R.string.verify_identity_info_totp)
      } else {
        UIText.StringResource(R.string.verify_identity_info_email)
      },
      button = if (twoFactorAuthCredentials?.hasTotpEnabled == true) {
        UIText.StringResource(CoreUiR.string.continue_btn)
      } else {
        UIText.StringResource(R.string.send_code)
      }
    )
  }

  fun sendCode() {
    // Ignores repeat calls while a request is in flight.
    if (state.isLoading) return

    setIsLoading(true)
    viewModelScope.launch {
      val result = useCases.sendCode(isSignUp)
      // On failure, one copy both clears loading and sets the alert.
      result.exceptionOrNull()?.let { error ->
        state = state.copy(
          isLoading = false,
          errorAlert = AlertTextUtil.alertData(
            error,
            UIText.StringResource(R.string.send_two_fa_code_failed_title),
            UIText.StringResource(R.string.please_try_again)
          )
        )
      } ?: run {
        // Loading is cleared before `send`, because `send` suspends until the event is collected.
        setIsLoading(false)
        _uiEvent.send(UIEvent.Success)
      }
    }
  }

  fun dismissAlert() {
    state = state.copy(errorAlert = null)
  }

  private fun setIsLoading(isLoading: Boolean) {
    state = state.copy(isLoading = isLoading)
  }
}

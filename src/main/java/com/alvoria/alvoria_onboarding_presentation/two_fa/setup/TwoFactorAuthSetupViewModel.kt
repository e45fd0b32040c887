/*
 * Holds the screen state for setting up two-factor authentication by phone or secondary email. The
 * screen forwards user actions to onEvent, which validates the entered value and then calls the
 * settings-update use case in a coroutine. While that call runs, the isLoading flag blocks further
 * events. The result either emits a one-time UI event through a channel or sets an alert in the
 * state. A failure that reports an existing registration gets its own prompt, which can lead on to
 * verification.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSetupUseCases
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.extensions.isValidEmail
import com.alvoria.core_domain.domain.extensions.isValidPhoneNumber
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TwoFactorAuthSetupViewModel @Inject constructor(
    private val useCases: TwoFactorAuthSetupUseCases
) : ViewModel() {

    /**
     * Built once per ViewModel, so the progress value for the MFA_SETUP step is read only at
     * creation.
     */
    private val stateHolder = mutableStateOf(
        TwoFactorAuthSetupState(
            onboardingProgress = useCases.onboardingProgress(OnboardingStep.MFA_SETUP)
        )
    )

    var state: TwoFactorAuthSetupState
        get() = stateHolder.value
        /**
         * Writes go through the Compose state holder, so each new copy triggers recomposition of
         * any reader.
         */
        private set(value) { stateHolder.value = value }

    private val _uiEvent: Channel<TwoFactorAuthSetupUiEvent> = Channel()
    /**
     * The channel is created with no buffer, so each send suspends until a collector takes the
     * event, and each event reaches only one collector.
     */
    val uiEvent: Flow<TwoFactorAuthSetupUiEvent> = _uiEvent.receiveAsFlow()

    init {
        val credentials = useCases.currentCredentials()
        // Mobile is the default unless no phone is stored and a secondary email is: blank phone
        // with email "a@b" gives false, and both blank gives true.
        state = state.copy(
            isMobile = credentials.obfuscatedPhoneNumber.isNotBlank() || !credentials.obfuscatedSecondaryEmail.isNotBlank()
        )
    }

    fun onEvent(event: TwoFactorAuthSetupEvent) {
        // Every event, including dismissing an alert, is dropped while a request is in flight.
        if (state.isLoading) return
        when (event) {
            // Clears both alert kinds at once, whichever one is showing.
            TwoFactorAuthSetupEvent.OnDismissAlert -> state = state.copy(errorAlert = null, alreadyRegisteredAlert = null)
            is TwoFactorAuthSetupEvent.OnSendCodePressed -> {
                if (validateCode(event.value, state.isMobile)) {
                    sendCode(event.value, state.isMobile)
                }
            }

            is TwoFactorAuthSetupEvent.OnMethodChanged -> {
                // Reselecting the current method does nothing; a real switch clears errors that
                // applied to the other input type.
                if (event.isMobile != state.isMobile) {
                    state = state.copy(isMobile = event.isMobile, validationErrors = listOf())
                }
            }
            is TwoFactorAuthSetupEvent.OnValueChanged -> {
                // Blank input keeps any existing errors, so they are cleared only once the user
                // types something.
                if (event.value.isNotBlank()) {
                    state = state.copy(validationErrors = listOf())
                }
            }
        }
    }

    private fun validateCode(value: String, isMobile: Boolean): Boolean {
        val errors = mutableListOf<UIText>()
        // The when picks at most one branch, so the list ends up with zero or one entry.
        when {
            isMobile && !value.isValidPhoneNumber() -> errors += UIText.StringResource(R.string.enter_valid_phone_number)
            !isMobile && !value.isValidEmail() -> errors += UIText.StringResource(R.string.enter_valid_email)
        }

        // The state is updated even on success, which clears errors from an earlier attempt.
        state = state.copy(validationErrors = errors)
        return errors.isEmpty()
    }

    private fun sendCode(value: String, isMobile: Boolean) {
        // Loading is set before launching so repeated presses are dropped by the guard in onEvent.
        setIsLoading(isLoading = true)
        viewModelScope.launch {
            // Exactly one of the two arguments is non-null, depending on the chosen method.
            val phoneNumber = if (isMobile) value else null
            val secondaryEmail = if (isMobile) null else value
            useCases.updateTwoFactorSettings(phoneNumber, secondaryEmail)
                .onFailure { error ->
                    // A 400 naming an existing registration offers to continue with verification
                    if (error is SwitchException
                        && error.responseCode == 400
                        && error.errors.any { it.title.lowercase().contains("user already registered") }
                    ) {
                        // Only the title depends on the method; the message and the two actions
                        // are the same for both.
                        val title = if (isMobile) {
                            R.string.two_fa_register_mobile_duplicate_title
                        } else {
                            R.string.two_fa_register_email_duplicate_title
                        }
                        // The prompt's actions are plain callbacks, so the verify action launches
                        // a new coroutine to send OnAlreadyRegistered after dismissing the prompt.
                        state = state.copy(
                            isLoading = false,
                            errorAlert = null,
                            alreadyRegisteredAlert = PromptData(
                                title = UIText.StringResource(title),
                                message = UIText.StringResource(R.string.two_fa_register_duplicate_message),
                                actions = listOf(
                                    PromptAction(
                                        title = UIText.StringResource(R.string.cancel),
                                        action = { onEvent(TwoFactorAuthSetupEvent.OnDismissAlert) },
                                        type = PromptActionType.STANDARD
                                    ),
                                    PromptAction(
                                        title = UIText.StringResource(R.string.verify_mobile),
                                        action = {
                                            onEvent(TwoFactorAuthSetupEvent.OnDismissAlert)
                                            viewModelScope.launch { _uiEvent.send(TwoFactorAuthSetupUiEvent.OnAlreadyRegistered) }
                                        },
                                        type = PromptActionType.STANDARD
                                    )
                                )
                            )
                        )
                            // Leaves the coroutine so the generic failure alert below is not
                            // built.
                            return@launch
                        }
                    // Any other failure becomes a generic alert, using an empty message when the
                    // error has no localized text.
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error,
                            UIText.StringResource(R.string.register_two_fa_failed_title),
                            UIText.DynamicString(error.localizedMessage ?: "")
                        )
                    )
                }
                .onSuccess {
                    // Loading is cleared before send, because send can suspend until the screen
                    // collects the event.
                    setIsLoading(isLoading = false)
                    _uiEvent.send(
                        TwoFactorAuthSetupUiEvent.OnRegistered(
                            isMobile = isMobile,
                            value = value
                        )
                    )
                }
        }

    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}

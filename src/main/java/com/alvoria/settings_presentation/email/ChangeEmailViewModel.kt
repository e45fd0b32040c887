/*
 * Runs a change-email screen. At creation it loads the whitelisted domains and chooses an
 * autocomplete adapter from them. onEvent then handles submit, back and alert dismissal. A submit
 * is checked locally and then sent through the use cases. A domain rejection yields a prompt, any
 * other failure yields an error alert, and success stores the address and emits Success. Screen
 * data lives in one Compose state object that is replaced by copy, while one-off navigation goes
 * out through a shared flow.
 */
package com.alvoria.settings_presentation.email

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.constants.Constants
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.email_domain.repository.ChangeEmailRepository
import com.alvoria.onboarding_presentation.sign_up.EmailAutoCompleteAdapter
import com.alvoria.onboarding_presentation.sign_up.WhitelistedEmailAutoCompleteAdapter
import com.alvoria.settings_domain.use_case.email.ChangeEmailUseCases
import com.alvoria.settings_presentation.R
import com.alvoria.onboarding_presentation.R as OnboardingR
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val useCases: ChangeEmailUseCases,
    private val changeEmailRepository: ChangeEmailRepository
) :
    ViewModel() {

    /**
     * Only this class replaces state, and each change is a new copy, so Compose sees every update.
     */
    var state by mutableStateOf(ChangeEmailState())
        private set

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Stays empty until the init load finishes, so a submit before then is validated against an
     * empty list.
     */
    private var whitelistedDomains: List<WhitelistedDomain> = listOf()

    init {
        viewModelScope.launch {
            whitelistedDomains = useCases.whitelistedDomains()

            state = state.copy(
                emailAutoCompleteAdapter =
                when {
                    // For example, a non-empty whitelist gets the whitelisted adapter, and an
                    // empty one falls back to the generic suggestions.
                    whitelistedDomains.isNotEmpty() ->
                        WhitelistedEmailAutoCompleteAdapter(whitelistedDomains)
                    else ->
                        EmailAutoCompleteAdapter(Constants.emailSuggestions)
                }
            )
        }
    }

    fun onEvent(event: ChangeEmailEvent) {
        // While a request is in flight, every event is ignored, including back and dismiss.
        if (state.isLoading) {
            return
        }

        if (event is ChangeEmailEvent.OnChangeEmailSelected) {
            val isEmailValid = validateEmail(event.email)
            if (isEmailValid) {
                // Loading is set before the launch, so a second tap that arrives before the
                // coroutine runs is already stopped by the guard above.
                setIsLoading(true)
                viewModelScope.launch {
                    useCases.changeEmail(event.email)
                        .onFailure {
                            // A domain rejection gets its own prompt, which also clears loading.
                            if (displayInvalidDomainError(it)) {
                                showUnaccreditedEmailAlert()
                            } else {
                                // Every other failure becomes an alert built by AlertTextUtil, and
                                // loading is cleared in the same copy; a missing localized message
                                // becomes an empty string.
                                state = state.copy(
                                    errorAlert = AlertTextUtil.alertData(
                                        error = it,
                                        defaultTitle = UIText.StringResource(R.string.failed_to_change_email_title),
                                        defaultMessage = UIText.DynamicString(it.localizedMessage ?: "")
                                    ),
                                    isLoading = false
                                )
                            }
                        }
                        .onSuccess {
                            // The address is stored before Success is emitted, so anything
                            // reacting to Success runs after the store.
                            changeEmailRepository.storeNewEmail(event.email)
                            setIsLoading(false)
                            _uiEvent.emit(UIEvent.Success)
                        }
                }
            }
        }
        if (event is ChangeEmailEvent.OnBackPressed) {
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }
        }
        // Both alert kinds are cleared, because either one may be the one showing.
        if (event is ChangeEmailEvent.OnDismissErrorAlert) {
            state = state.copy(
                errorAlert = null,
                unaccreditedEmailAlert = null
            )
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    /**
     * Examples: a blank address fails format and gets the enter-an-address error, "abc" gets the
     * invalid error, and a well-formed address outside the whitelist gets the domain error. Only
     * an address passing both checks yields null. Each call replaces emailErrors, so old errors
     * clear once the input passes. The result is true only when no error list was set.
     */
    private fun validateEmail(email: String): Boolean {
        val validationError = if (!EmailValidator.isValidEmail(email)) {
            if (email.isBlank()) {
                listOf(UIText.StringResource(R.string.error_please_enter_new_email_address))
            } else {
                listOf(UIText.StringResource(R.string.change_your_email_error_invalid))
            }
        } else {
            if (!EmailValidator.doesEmailMatchWhitelistedDomains(email, whitelistedDomains)) {
                listOf(UIText.StringResource(R.string.change_email_nhs_validation_error))
            } else {
                null
            }
        }

        state = state.copy(emailErrors = validationError)

        return validationError.isNullOrEmpty()
    }

    // True when the server rejected the address because its domain is not accredited
    private fun displayInvalidDomainError(exception: Throwable) =
        ((exception as? SwitchException)?.errors?.firstOrNull {
            it.code == "non_accredited_email"
        }) != null

    /**
     * Both buttons go through onEvent to dismiss, which works only because the state below sets
     * loading to false; otherwise the loading guard would swallow the dismiss.
     */
    private fun showUnaccreditedEmailAlert() {
        val promptData = PromptData(
            title = UIText.StringResource(OnboardingR.string.unaccredited_email_sign_up_error_title),
            message = UIText.StringResource(OnboardingR.string.unaccredited_email_sign_up_error_message),
            actions = listOf(
                PromptAction(
                    title = UIText.StringResource(OnboardingR.string.more_info),
                    action = {
                        onEvent(ChangeEmailEvent.OnDismissErrorAlert)
                        viewModelScope.launch {
                            // The alert is dismissed first, then the link event goes out on its
                            // own coroutine because emit suspends.
                            _uiEvent.emit(UIEvent.OpenUrl("https://support.app.example/articles/switch-accepted-email-domains"))
                        }
                    },
                    type = PromptActionType.STANDARD
                ),
                PromptAction(
                    title = UIText.StringResource(OnboardingR.string.ok),
                    action = {
                        onEvent(ChangeEmailEvent.OnDismissErrorAlert)
                    },
                    type = PromptActionType.STANDARD
                )
            )
        )
        // Loading is cleared in the same copy as the prompt, so the prompt is never shown while
        // events are still blocked.
        state = state.copy(isLoading = false, unaccreditedEmailAlert = promptData)
    }
}

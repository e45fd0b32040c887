/*
 * Backs the onboarding email screen. It keeps an EmailFormState in Compose state, takes
 * EmailFormEvents through onEvent, and sends one-shot navigation events through a channel exposed
 * as a flow. On start it loads the whitelisted domains, which feed both the autocomplete adapter
 * and the validation check. Typing moves the progress indicator between the EMAIL and TERMS steps,
 * while Continue validates the address and, if there are no errors, picks a sign-in route by
 * domain. Every event is dropped while the state reports loading.
 */
package com.alvoria.alvoria_onboarding_presentation.email

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.email.EmailFormUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.util.WhitelistedEmailAutoCompleteAdapter
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.extensions.isNhsEmailDomain
import com.alvoria.core_domain.domain.extensions.isUhlEmailDomain
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.EmailValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EmailFormViewModel @Inject constructor(
    private val useCases: EmailFormUseCases,
) : ViewModel() {
    /**
     * Starts the progress indicator on the EMAIL step, not completed; later calls to
     * useCases.steps replace it.
     */
    private val stateHolder = mutableStateOf(
        EmailFormState(
            onboardingProgress = useCases.steps(current = OnboardingStep.EMAIL, completed = false),
        ),
    )

    fun getState(): EmailFormState = stateHolder.value

    private fun setState(state: EmailFormState) {
        stateHolder.value = state
    }

    /**
     * A default Channel has no buffer, so send suspends until the screen collects. Each navigation
     * event reaches one collector and is not replayed like state would be.
     */
    private val _uiEvent = Channel<EmailFormUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Stays empty until the init coroutine finishes, so a Continue pressed before then is checked
     * against an empty list.
     */
    private var whitelistedDomains: List<WhitelistedDomain> = emptyList()

    /**
     * Held in the ViewModel, so the flag outlives configuration changes that make the screen send
     * OnTrackScreenViewed again.
     */
    private var hasTrackedScreenView = false

    fun onEvent(event: EmailFormEvent) {
        if (stateHolder.value.isLoading) {
            return
        }
        when (event) {
            is EmailFormEvent.OnEmailChanged -> {
                // Re-validates while typing only after an earlier failed check has shown errors,
                // so messages update or clear live but never appear before the first Continue.
                if (stateHolder.value.emailErrors.isNotEmpty()) {
                    validateEmail(event.email)
                }
                // Only the format is checked here, not the whitelist. A well-formed address moves
                // the indicator to TERMS, and anything else moves it back to EMAIL.
                if (EmailValidator.isValidEmail(event.email)) {
                    setState(
                        getState().copy(
                            onboardingProgress = useCases.steps(
                                current = OnboardingStep.TERMS,
                                completed = false,
                            ),
                        ),
                    )
                } else {
                    setState(
                        getState().copy(
                            onboardingProgress = useCases.steps(
                                current = OnboardingStep.EMAIL,
                                completed = false,
                            ),
                        ),
                    )
                }
            }

            is EmailFormEvent.OnContinue -> {
                // validateEmail writes its errors into state as a side effect and returns true
                // only when there are none.
                if (validateEmail(event.email)) {
                    validEmail(event.email)
                }
            }

            is EmailFormEvent.OnTrackScreenViewed -> {
                // should only track the first time we view this screen
                if (!hasTrackedScreenView) {
                    hasTrackedScreenView = true
                    useCases.trackScreenViewed(event.isLogin)
                }
            }
        }
    }

    private fun validateEmail(email: String): Boolean {
        // Yields at most one error. A blank input gives the empty message, a malformed one the
        // invalid message, and a well-formed address outside the whitelisted domains the
        // accredited-domain message.
        val emailErrors = emptyList<UIText>().run {
            var errors = this
            if (!EmailValidator.isValidEmail(email)) {
                errors =
                    if (email.isBlank()) {
                        listOf(UIText.StringResource(R.string.enter_your_email_error_empty))
                    } else {
                        listOf(UIText.StringResource(R.string.enter_your_email_error_invalid))
                    }
            } else if (!EmailValidator.doesEmailMatchWhitelistedDomains(email, whitelistedDomains)) {
                errors = listOf(UIText.StringResource(R.string.enter_accredited_email_error))
            }
            errors
        }
        // Always replaces the list, so a passing check clears errors left from before.
        setState(getState().copy(emailErrors = emailErrors))
        return emailErrors.isEmpty()
    }

    /**
     * The UHL test runs first, so the SSO flag alone decides between NHS sign-in and the switch
     * flow for those addresses. Other NHS domains go to NHS sign-in, and everything else goes to
     * password entry.
     */
    private fun validEmail(email: String) {
        viewModelScope.launch {
            if (email.isUhlEmailDomain()) {
                if (useCases.uhlSsoEnabled()) {
                    _uiEvent.send(EmailFormUiEvent.OnContinueWithNhs(email))
                } else {
                    _uiEvent.send(EmailFormUiEvent.OnContinueWithSwitch(email))
                }
            } else if (email.isNhsEmailDomain()) {
                _uiEvent.send(EmailFormUiEvent.OnContinueWithNhs(email))
            } else {
                _uiEvent.send(EmailFormUiEvent.OnContinueWithPassword(email))
            }
        }
    }

    /**
     * Placed after the property declarations because Kotlin runs initializers in order, so
     * stateHolder and whitelistedDomains already exist here. The adapter stays null when no
     * domains come back.
     */
    init {
        viewModelScope.launch {
            whitelistedDomains = useCases.whitelistedDomains()
            val autoCompleteAdapter =
                if (whitelistedDomains.isNotEmpty()) WhitelistedEmailAutoCompleteAdapter(whitelistedDomains) else null
            setState(getState().copy(emailAutoCompleteAdapter = autoCompleteAdapter))
        }
    }
}

/*
 * Holds the state for a two-factor code entry screen and verifies the code the user enters. The
 * state is seeded at construction, either from the contact passed in or from the current
 * credentials. The UI sends events to onEvent. A code of the expected length starts verification
 * in viewModelScope, which either writes an error alert into state or sends a one-time
 * VerifySuccess event through a channel exposed as a flow. While a verification is running, every
 * event is dropped. Instances come from the assisted Factory, which provideFactory wraps for the
 * ViewModelProvider API.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthCodeEntryUseCases
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TwoFactorAuthCodeEntryViewModel @AssistedInject constructor(
    private val useCases: TwoFactorAuthCodeEntryUseCases,
    @Assisted("isMobile") var isMobile: Boolean,
    @Assisted("contact") val contact: String,
    @Assisted("isSignUp") val isSignUp: Boolean,
) : ViewModel() {

    /**
     * isOnboarding mirrors isSignUp, and the progress for the MFA_VERIFY step is computed once
     * here. Every later change replaces the whole value with a copy, so Compose readers recompose.
     */
    var state by mutableStateOf(
        TwoFactorAuthCodeEntryState(
            isOnboarding = isSignUp,
            onboardingProgress = useCases.onboardingProgress(
                current = OnboardingStep.MFA_VERIFY,
                isSignUp = isSignUp,
            ),
        ),
    )
        private set

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to a single collector and never replays it.
     */
    private val _verifyUiEvent = Channel<TwoFactorAuthCodeEntryUiEvent>()
    val verifyUiEvent = _verifyUiEvent.receiveAsFlow()

    init {
        // when no contact is passed, take it from the current credentials
        if (contact.isBlank()) {
            val credentials = useCases.currentCredentials()

            // This overwrites the isMobile passed to the constructor. A blank phone number means
            // the email path, and verifyCode later sends this reassigned value.
            isMobile = credentials.obfuscatedPhoneNumber.isNotBlank()
            state = state.copy(
                isTotp = credentials.hasTotpEnabled,
                isMobile = isMobile,
                obfuscatedValue = if (isMobile) {
                    credentials.obfuscatedPhoneNumber
                } else {
                    credentials.obfuscatedSecondaryEmail
                },
            )
        } else { // otherwise we use the provided contact
            // In this branch, isTotp keeps its default from the state class.
            state = state.copy(
                isMobile = isMobile,
                obfuscatedValue = contact,
            )
        }
    }

    fun onEvent(event: TwoFactorAuthCodeEntryEvent) {
        // This drops every event while loading, including alert dismissal and the remember toggle.
        if (state.isLoading) {
            return
        }

        when (event) {
            is TwoFactorAuthCodeEntryEvent.OnCodeConfirmed -> {
                // Codes of any length other than state.pinLength are ignored silently, with no
                // alert and no loading state.
                if (event.code.length == state.pinLength) {
                    verifyCode(code = event.code)
                }
            }

            is TwoFactorAuthCodeEntryEvent.OnDismissAlert -> {
                state = state.copy(
                    errorAlert = null,
                )
            }

            is TwoFactorAuthCodeEntryEvent.OnRememberUser -> {
                state = state.copy(
                    rememberUser = event.remember,
                )
            }
        }
    }

    private fun verifyCode(code: String) {
        // Loading is set before the coroutine starts, so a second confirmation arriving right
        // after is rejected by the guard in onEvent.
        setIsLoading(true)
        viewModelScope.launch {
            // rememberUser and isTotp are read from state when the call starts, not when the user
            // entered the code.
            useCases.verifyCode(
                code = code,
                rememberUser = state.rememberUser,
                isMobile = isMobile,
                isTotp = state.isTotp,
                isSignUp = isSignUp,
            ).onFailure {
                // The alert and the cleared loading flag go into one copy, so the dialog appears
                // in the same state update that re-enables input. AlertTextUtil receives the error
                // plus these default strings.
                state = state.copy(
                    errorAlert = AlertTextUtil.alertData(
                        error = it,
                        defaultTitle = UIText.StringResource(R.string.verify_code_failed_title),
                        defaultMessage = UIText.StringResource(R.string.verify_code_failed_message),
                    ),
                    isLoading = false,
                )
            }.onSuccess {
                // Loading is cleared before sending, because send may suspend until the screen
                // collects the event.
                setIsLoading(false)
                _verifyUiEvent.send(
                    TwoFactorAuthCodeEntryUiEvent.VerifySuccess(
                        result = useCases.sectionResult(
                            isSignUp = isSignUp,
                        ),
                    ),
                )
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(
            isLoading = isLoading,
        )
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            isMobile: Boolean,
            contact: String,
            isSignUp: Boolean,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because modelClass is ignored and this factory always builds
            // the same type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(isMobile, contact, isSignUp) as T
            }
        }
    }

    /**
     * The Assisted names tell apart the two Boolean parameters of the same type. They must match
     * the names on the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("isMobile") isMobile: Boolean,
            @Assisted("contact") contact: String,
            @Assisted("isSignUp") isSignUp: Boolean,
        ): TwoFactorAuthCodeEntryViewModel
    }
}

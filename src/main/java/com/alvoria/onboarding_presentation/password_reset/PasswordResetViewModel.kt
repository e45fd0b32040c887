/*
 * Runs a password-reset screen by validating the entered email, calling the reset use case in
 * viewModelScope, and exposing results through Compose state plus a one-shot event flow. A valid
 * submit sets isLoading. On success it clears isLoading and sends UIEvent.Success. On failure it
 * clears isLoading and stores an errorAlert built from the error. onTextChanged re-validates only
 * while email errors are already shown. validateEmail writes emailErrors into state and returns
 * whether there were none.
 */
package com.alvoria.onboarding_presentation.password_reset

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.onboarding_domain.use_case.password_reset.PasswordResetUseCases
import com.alvoria.onboarding_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordResetViewModel @Inject constructor(
    private val useCases: PasswordResetUseCases
) : ViewModel() {
    var state by mutableStateOf(PasswordResetState())
        private set

    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onEvent(event: PasswordResetEvent) {
        // While a request runs, every event is dropped, including back presses and alert
        // dismissals.
        if (state.isLoading) {
            return
        }

        when (event) {
            is PasswordResetEvent.OnChangeEmailSelected -> {
                // An invalid email only updates emailErrors in state and starts no request.
                val isValid = validateEmail(event.email)

                if (isValid) {
                    // isLoading is set before launching, so a second submit during the request
                    // hits the guard above.
                    state = state.copy(isLoading = true)

                    viewModelScope.launch {
                        useCases.resetPassword(event.email).onSuccess {
                            state = state.copy(isLoading = false)

                            // A Channel created with no capacity is a rendezvous channel, so this
                            // send suspends until the screen collects the event.
                            _uiEvent.send(UIEvent.Success)
                        }.onFailure { error ->
                            state =
                                state.copy(
                                    isLoading = false,
                                    errorAlert =
                                        AlertTextUtil.alertData(
                                            error = error,
                                            defaultTitle =
                                                UIText.StringResource(
                                                    R.string.password_reset_failed_title
                                                ),
                                            defaultMessage =
                                                UIText.DynamicString(error.localizedMessage ?: "")
                                        )
                                )
                        }
                    }
                }
            }

            is PasswordResetEvent.OnBackPressed -> {
                // send suspends, so it must run in a coroutine because onEvent is not a suspending
                // function.
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.NavigateUp)
                }
            }

            is PasswordResetEvent.OnDismissErrorAlert -> {
                // Dismissing the alert only clears errorAlert and leaves emailErrors unchanged.
                state = state.copy(errorAlert = null)
            }
        }
    }

    fun onTextChanged(email: String) {
        // If emailErrors is null or empty, no failed validation is showing, so typing triggers no
        // validation.
        val errors = state.emailErrors ?: return
        if (errors.isEmpty()) { return }

        // Clearing the field removes the shown errors instead of reporting the blank text as
        // invalid.
        if (email.isBlank()) {
            //No errors - if blank
            state = state.copy(emailErrors = null)
            return
        }

        validateEmail(email)
    }

    /**
     * Validates the email user entered and returns whether its valid or not
     */
    private fun validateEmail(email: String): Boolean {
        // For example, "user@" fails and yields one message, so the method returns false. A valid
        // address yields null, so it returns true.
        val emailErrors = if (!EmailValidator.isValidEmail(email)) {
            listOf(UIText.StringResource(R.string.enter_your_email_error_invalid))
        } else {
            null
        }

        state = state.copy(emailErrors = emailErrors)

        return emailErrors.isNullOrEmpty()
    }
}

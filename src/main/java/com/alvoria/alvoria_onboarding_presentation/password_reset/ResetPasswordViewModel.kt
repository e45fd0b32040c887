/*
 * Runs the password-reset screen. It checks the email locally, calls the injected reset use case,
 * and exposes Compose-observable state plus a one-shot event flow. A valid submit turns on loading
 * and then either sends Success or stores an error alert. While an email error is showing, each
 * text change re-checks the email so the error clears as soon as the input is valid or blank.
 */
package com.alvoria.alvoria_onboarding_presentation.password_reset

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.password_reset.ResetPasswordUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.EmailValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val useCases: ResetPasswordUseCases
) : ViewModel() {
    /**
     * Compose recomposes from this value; only this class replaces it, always through copy so
     * other fields survive.
     */
    var state by mutableStateOf(ResetPasswordState())
        private set

    /**
     * A default Channel hands each event to one receiver, so Success is consumed once rather than
     * replayed after recomposition.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    fun onEvent(event: ResetPasswordEvent) {
        when (event) {
            is ResetPasswordEvent.OnResetPassword -> {
                // An invalid email only records the error and stops here; no loading flag is set
                // and no request is made.
                if (validateEmail(email = event.email)) {
                    // Set before launching so the UI shows progress before the suspend call
                    // starts.
                    state = state.copy(isLoading = true)
                    viewModelScope.launch {
                        val result = useCases.resetPassword.invoke(event.email)
                        result
                            .onSuccess {
                                state = state.copy(isLoading = false)
                                // Only the success path emits an event; failure is reported solely
                                // through errorAlert in state.
                                _uiEvent.send(UIEvent.Success)
                            }
                            .onFailure { exception ->
                                state = state.copy(
                                    isLoading = false,
                                    errorAlert = AlertTextUtil.alertData(
                                        exception,
                                        UIText.StringResource(R.string.password_reset_failed_title),
                                        UIText.DynamicString(exception.localizedMessage ?: "")
                                    )
                                )
                            }
                    }
                }
            }
            is ResetPasswordEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    fun onTextChanged(email: String) {
        // Live re-validation starts only after an error is shown, so typing a partial email never
        // flags it early.
        if (state.emailErrors.isNullOrEmpty()) return

        // Blank input clears the error instead of marking it invalid.
        if (email.isBlank()) {
            state = state.copy(
                emailErrors = null
            )
            return
        }

        validateEmail(
            email = email
        )
    }

    private fun validateEmail(email: String): Boolean {
        val errors: List<UIText>? =
            if (EmailValidator.isValidEmail(email)) null
            else listOf(UIText.StringResource(R.string.enter_your_email_error_invalid))
        state = state.copy(
            emailErrors = errors
        )
        // True when no errors were stored, e.g. a valid email gives null and returns true.
        return errors.isNullOrEmpty()
    }
}

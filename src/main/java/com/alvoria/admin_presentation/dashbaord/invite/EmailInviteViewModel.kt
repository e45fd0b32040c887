/*
 * Drives the email invite screen: it checks the entered address, sends an invite for the current
 * hospital through the use case, and reports the result. Screen state is held in
 * Compose-observable state and replaced with copies. One-off navigation and success signals go out
 * through a channel that is exposed as a flow. While a send is running, onEvent ignores every
 * event.
 */
package com.alvoria.admin_presentation.dashbaord.invite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.admin_domain.dashboard.EmailInviteUseCases
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.user_domain.repository.LoggedInUserRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EmailInviteViewModel @Inject constructor(
    private val useCases: EmailInviteUseCases,
    private val userRepository: LoggedInUserRepository,
) : ViewModel() {
    var state by mutableStateOf(EmailInviteState())
        private set

    /**
     * This is a rendezvous channel, so send suspends until a collector takes the event. Each event
     * reaches only one collector and is never replayed.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    fun onEvent(event: EmailInviteEvent) {
        // This guard blocks back, dismiss and repeat invite presses during a send, so a second
        // invite cannot start.
        if (state.isLoading) return

        when (event) {
            is EmailInviteEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.NavigateUp)
                }
            }

            is EmailInviteEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }

            is EmailInviteEvent.OnInvitePressed -> {
                if (validateEmail(event.email)) {
                    sendInvite(event.email)
                }
            }
        }
    }

    fun onEmailChanged(email: String) {
        // Revalidation runs only after errors have been shown, so there is no warning before the
        // first submit. A valid edit resets emailErrors to null, which stops live checks until the
        // next failed press.
        if (state.emailErrors != null) {
            validateEmail(email)
        }
    }

    private fun sendInvite(email: String) {
        // Loading is set before the coroutine launches, so an immediate second press already hits
        // the guard.
        setIsLoading(true)

        viewModelScope.launch {
            // With no current hospital, hospitalId falls back through orZero. On failure,
            // loading is cleared and the alert is set in one state update.
            useCases
                .sendInvite
                .invoke(
                    email = email,
                    hospitalId = userRepository.currentHospital()?.id.orZero(),
                ).onFailure { error ->
                    state =
                        state.copy(
                            isLoading = false,
                            errorAlert =
                            AlertTextUtil.alertData(
                                error = error,
                                defaultTitle =
                                UIText.StringResource(
                                    resId = R.string.send_invite_failed,
                                ),
                                defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty()),
                            ),
                        )
                }.onSuccess {
                    // Loading is cleared before Success is sent, so the UI sees the final state
                    // when it handles the event.
                    setIsLoading(false)
                    _uiEvent.send(UIEvent.Success)
                }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    private fun validateEmail(email: String): Boolean {
        val emailErrors =
            if (!EmailValidator.isValidEmail(email)) {
                listOf(UIText.StringResource(R.string.enter_valid_email))
            } else {
                null
            }

        state = state.copy(emailErrors = emailErrors)
        // Returns true only when no error list was built. For example, an invalid address stores
        // one message and returns false.
        return emailErrors.isNullOrEmpty()
    }
}

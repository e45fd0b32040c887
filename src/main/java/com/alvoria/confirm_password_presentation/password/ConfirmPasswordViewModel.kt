/*
 * Turns confirm-password screen events into state changes and a single success signal. Lasting
 * screen data lives in the Compose-observable state, which is always replaced with a copy. The
 * one-off success goes out through uiEvent. The loading flag also works as a lock that only the
 * use case's outcome releases.
 */
package com.alvoria.confirm_password_presentation.password

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.confirm_password_domain.use_case.ConfirmPasswordUseCases
import com.alvoria.confirm_password_presentation.R
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ConfirmPasswordViewModel @Inject constructor(
    private val useCases: ConfirmPasswordUseCases,
) : ViewModel() {
    /**
     * The private setter means only this class's handlers change what the screen renders.
     */
    var state by mutableStateOf(ConfirmPasswordState())
        private set

    /**
     * With no replay, a Success emitted while nothing is collecting is dropped and never delivered
     * later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun onEvent(event: ConfirmPasswordEvent) {
        // Drops every event while a confirmation is running, including dismissals, so a double tap
        // cannot start a second call.
        if (state.isLoading) return

        when (event) {
            is ConfirmPasswordEvent.OnConfirmPassword -> {
                setIsLoading(true)
                viewModelScope.launch {
                    useCases.confirmPassword(
                        event.password,
                    ).onFailure {
                        // A single copy clears loading and sets the alert together, which reopens
                        // the handler so it accepts the dismiss event.
                        state = state.copy(
                            isLoading = false,
                            errorAlert = AlertData(
                                UIText.StringResource(R.string.confirm_password_failed),
                                UIText.StringResource(R.string.confirm_password_failed_message)
                            )
                        )
                    }.onSuccess {
                        // Loading is cleared before emitting, because emit can suspend until
                        // collectors receive the event.
                        setIsLoading(false)
                        _uiEvent.emit(UIEvent.Success)
                    }
                }
            }

            is ConfirmPasswordEvent.OnDismissErrorAlert ->
                state = state.copy(
                    errorAlert = null,
                    showForgotPasswordPrompt = false
                )

            is ConfirmPasswordEvent.OnForgotPasswordPressed ->
                state = state.copy(
                    showForgotPasswordPrompt = true
                )
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}

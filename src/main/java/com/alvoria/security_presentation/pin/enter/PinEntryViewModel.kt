/*
 * Drives a PIN entry screen: Compose-observed state holds the typed PIN, its error and a
 * completion flag, while one-shot navigation and result signals go out through a shared flow.
 * onEvent checks a full-length PIN through the use cases and counts failures both locally and in
 * storage. Reaching the attempt limit, here or already at construction, routes into resetPin,
 * which emits either an SSO or a password reset event. Once the PIN is accepted, every later event
 * is ignored.
 */
package com.alvoria.security_presentation.pin.enter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.constants.Constants
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.security_domain.use_case.PinEntryUseCases
import com.alvoria.security_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PinEntryViewModel @Inject constructor(
    private val useCases: PinEntryUseCases
) : ViewModel() {

    /**
     * Reads of state go through this mutableStateOf, so Compose recomposes on each assignment.
     */
    private val stateHolder = mutableStateOf(PinEntryState(pinLength = Constants.SECURITY_PIN_LENGTH))
    var state: PinEntryState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * No replay or extra buffer, so an event emitted while nothing collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<PinEntryUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Read once; afterwards this copy and the stored count are incremented separately.
     */
    private var failedAttempts: Int = useCases.failedAttempts()

    init {
        // Already at the attempt limit: force a PIN reset shortly after opening.
        if (failedAttempts >= Constants.SECURITY_PIN_MAX_ATTEMPTS) {
            viewModelScope.launch {
                delay(500)
                resetPin(enforced = true)
            }
        }
    }

    fun onEvent(event: PinEntryEvent) {
        // After a successful match, input, back presses and reset requests are all dropped.
        if (state.isComplete) {
            return
        }

        if (event is PinEntryEvent.OnBackPressed) {
            viewModelScope.launch { _uiEvent.emit(PinEntryUiEvent.NavigateUp) }
            return
        }

        if (event is PinEntryEvent.OnPinValueChanged) {
            // Any other length is only stored, clearing a previous error, and never checked.
            if (event.pin.length == state.pinLength) {
                val match = useCases.checkPin(pin = event.pin)
                if (match) {
                    state = state.copy(pin = event.pin, isComplete = true)
                    // Counts this attempt too: two earlier failures report 3.
                    useCases.trackSuccess(attempts = failedAttempts + 1)
                    viewModelScope.launch {
                        _uiEvent.emit(PinEntryUiEvent.Success)
                    }
                }
                else {
                    // Failed - count the attempt and force a PIN reset
                    // after 5 failed attempts.
                    failedAttempts += 1
                    viewModelScope.launch {
                        useCases.incrementFailedAttempts()
                    }
                    if (failedAttempts >= Constants.SECURITY_PIN_MAX_ATTEMPTS) {
                        resetPin(enforced = true)
                    }
                    else {
                        // Emptying the PIN lets the user start typing again after the error.
                        state = state.copy(
                            pin = "",
                            pinError = UIText.StringResource(R.string.pin_incorrect),
                        )
                    }
                }
            }
            else {
                state = state.copy(pin = event.pin, pinError = null)
            }
        }

        if (event is PinEntryEvent.OnResetPin) {
            resetPin(enforced = false)
        }
    }

    /**
     * Tracking runs at once; the SSO check and the emit happen later in the coroutine.
     */
    private fun resetPin(enforced: Boolean) {
        useCases.trackPinReset(enforced = enforced)

        viewModelScope.launch {
            if (useCases.sso()) {
                _uiEvent.emit(PinEntryUiEvent.ResetPinWithSso(enforced = enforced))
            } else {
                _uiEvent.emit(PinEntryUiEvent.ResetPinWithPassword(enforced = enforced))
            }
        }
    }
}

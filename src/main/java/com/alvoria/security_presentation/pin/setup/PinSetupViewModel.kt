/*
 * Drives two-step PIN entry, where each typed value of the PIN or its confirmation arrives through
 * onEvent and updates the observable state. When a full-length confirmation equals the PIN, the
 * state locks as complete, the PIN is saved and Success goes out on uiEvent. Back clears both
 * entries and emits NavigateUp.
 */
package com.alvoria.security_presentation.pin.setup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.constants.Constants
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.security_domain.use_case.SetSecurityPinUseCases
import com.alvoria.security_presentation.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PinSetupViewModel @Inject constructor(
    private val useCases: SetSecurityPinUseCases
) : ViewModel() {

    /**
     * Starts with the configured PIN length and empty entries.
     */
    var state by mutableStateOf(PinSetupState(pinLength = Constants.SECURITY_PIN_LENGTH))
        private set

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    init {
        useCases.trackScreenViewed()
    }

    fun onEvent(event: PinSetupEvent) {
        /* Do not allow any events to set the PIN - we have already done this */
        if (state.isComplete) return

        when (event) {
            is PinSetupEvent.OnPinSet -> {
                // Partial values up to pinLength are stored, and longer ones leave state
                // untouched.
                if (event.pin.length > state.pinLength) return
                state = state.copy(pin = event.pin)
            }

            is PinSetupEvent.OnPinConfirmed -> {
                /* Ignore input longer than the PIN length */
                if (event.pin.length > state.pinLength) return

                // A mismatch is only flagged at full length; with length 4 and PIN "1234",
                // confirming "12" gives no error, but "1235" does and clears confirmPin.
                val confirmError = if (event.pin.length == state.pinLength && event.pin != state.pin) {
                    UIText.StringResource(R.string.pin_no_match)
                } else null

                // Once true, every later onEvent call returns early, so the PIN is saved only
                // once.
                val isComplete = event.pin.length == state.pinLength && event.pin == state.pin
                state = state.copy(
                    confirmPin = if (confirmError != null) "" else event.pin,
                    confirmError = confirmError,
                    isComplete = isComplete
                )

                if (isComplete) {
                    viewModelScope.launch {
                        // Success is emitted only after setPin returns.
                        useCases.setPin(state.pin)
                        _uiEvent.emit(UIEvent.Success)
                    }
                }
            }

            is PinSetupEvent.OnBackPressed -> {
                // confirmError is left as it was.
                state = state.copy(pin = "", confirmPin = "")
                viewModelScope.launch { _uiEvent.emit(UIEvent.NavigateUp) }
            }
        }
    }
}

/*
 * Holds the security settings screen state and turns its user events into navigation events or
 * stored biometric preferences. The state starts from the use cases, and after that only onEvent
 * changes it. Reset-PIN requests are answered through uiEvent, while the biometric toggle updates
 * state and then saves the new value in viewModelScope.
 */
package com.alvoria.settings_presentation.security

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.security_presentation.pin.navigation.ResetSecurityPinConfirmNhsPassword
import com.alvoria.security_presentation.pin.navigation.ResetSecurityPinConfirmPassword
import com.alvoria.settings_domain.use_case.security.SecuritySettingsUseCases
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SecuritySettingsViewModel @Inject constructor(
    private val useCases: SecuritySettingsUseCases
) : ViewModel() {

    /**
     * Biometrics flags are read once here when the ViewModel is built and are not fetched again
     * later.
     */
    var state by mutableStateOf(
        SecuritySettingsState(
            useCases.checkIsBiometricsEnabled(),
            useCases.canDeviceUseBiometrics()
        )
    )
        private set

    /**
     * With no replay buffer, an event emitted while nothing collects is dropped, not kept for a
     * later collector.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun onEvent(event: SecuritySettingsEvent) {
        when (event) {
            is SecuritySettingsEvent.OnResetPinSelected -> {
                viewModelScope.launch {
                    // The use case chooses which password-confirmation destination the PIN reset
                    // opens.
                    val destination = if (useCases.confirmPasswordWithNhs()) {
                        ResetSecurityPinConfirmNhsPassword
                    } else {
                        ResetSecurityPinConfirmPassword
                    }

                    _uiEvent.emit(UIEvent.Navigate(destination))
                }
            }

            is SecuritySettingsEvent.OnBiometricsValueChanged -> {
                // Update the UI right away, then persist the new value
                state = state.copy(biometricsEnabled = event.isChecked)
                // This write runs after the state change and its result never feeds back into
                // state.
                viewModelScope.launch {
                    useCases.setBiometricsEnabled(event.isChecked)
                }
            }
        }
    }
}

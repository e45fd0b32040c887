/*
 * One-off outcomes for the UI to act on: go to confirmation, set up biometrics, go back, or
 * finish.
 */
package com.alvoria.security_presentation.pin.setup.pin

sealed class PinSetupUiEvent {
    data object NavigateToPinConfirmation : PinSetupUiEvent()

    data object SetupBiometrics : PinSetupUiEvent()

    data object NavigateUp : PinSetupUiEvent()

    data object SetupComplete : PinSetupUiEvent()
}

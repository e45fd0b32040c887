/*
 * Inputs from the PIN setup UI: new values for the entry and confirmation fields, the submit and
 * confirm actions, and back presses.
 */
package com.alvoria.security_presentation.pin.setup.pin

sealed class PinSetupEvent {
    data object OnSubmitPinValue : PinSetupEvent()

    data object OnPinConfirmed : PinSetupEvent()

    data class OnPinValueChanged(
        val pin: String,
    ) : PinSetupEvent()

    data class OnPinConfirmValueChanged(
        val pin: String,
    ) : PinSetupEvent()

    data object OnBackPressed : PinSetupEvent()
}

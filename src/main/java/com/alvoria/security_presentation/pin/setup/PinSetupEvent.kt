/*
 * Inputs the PIN setup screen sends: typed PIN, typed confirmation, back press.
 */
package com.alvoria.security_presentation.pin.setup

sealed class PinSetupEvent {
    data class OnPinSet(val pin: String) : PinSetupEvent()
    data class OnPinConfirmed(val pin: String) : PinSetupEvent()
    object OnBackPressed : PinSetupEvent()
}

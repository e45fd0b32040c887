package com.alvoria.security_presentation.pin.enter

/**
 * [PinEntryScreen] Action/Intent
 */
sealed class PinEntryEvent {
    /**
     * On reset PIN selected
     */
    data object OnResetPin: PinEntryEvent()

    /**
     * On back pressed
     */
    data object OnBackPressed: PinEntryEvent()

    /**
     * On PIN value changed
     *
     * @property pin entered value
     */
    data class OnPinValueChanged(
        val pin: String
    ): PinEntryEvent()
}

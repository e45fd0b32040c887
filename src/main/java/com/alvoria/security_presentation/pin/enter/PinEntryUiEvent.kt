package com.alvoria.security_presentation.pin.enter

/**
 * [PinEntryScreen] Event
 */
sealed class PinEntryUiEvent {
    /**
     * Reset Pin with password
     */
    data class ResetPinWithPassword(
        val enforced: Boolean
    ): PinEntryUiEvent()

    /**
     * Reset Pin with SSO
     */
    data class ResetPinWithSso(
        val enforced: Boolean
    ): PinEntryUiEvent()

    /**
     * Pin entry is successful
     */
    data object Success: PinEntryUiEvent()

    /**
     * Enter failed
     */
    data object Failed: PinEntryUiEvent()

    /**
     * Navigate up
     */
    data object NavigateUp: PinEntryUiEvent()
}

/*
 * Defines the actions the delete-account screen can report, as a sealed hierarchy, so a when over
 * them can be exhaustive.
 */
package com.alvoria.settings_presentation.delete_account

import com.alvoria.settings_domain.model.DeleteAccountReason

sealed class DeleteAccountEvent {
    data class OnReasonSelected(val reason: DeleteAccountReason) : DeleteAccountEvent()
    data class OnOtherValueChanged(val value: String) : DeleteAccountEvent()
    object OnContinuePressed : DeleteAccountEvent()
    /**
     * Carries the password the user enters at the final confirmation step.
     */
    data class OnDeleteAccount(val password: String) : DeleteAccountEvent()
    object OnDismissErrorAlert : DeleteAccountEvent()
    object OnBackPressed : DeleteAccountEvent()
}

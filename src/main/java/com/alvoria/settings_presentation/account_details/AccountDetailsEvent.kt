/*
 * Defines the closed set of actions for the account details screen as a sealed hierarchy, so a
 * `when` over AccountDetailsEvent can be exhaustive without an else branch. Actions without data
 * are data objects, while edits and selections carry their value.
 */
package com.alvoria.settings_presentation.account_details

import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.model.UserRole
import com.alvoria.settings_domain.model.DeleteAccountType

sealed class AccountDetailsEvent {

    /**
     * Data objects are singletons with equals and a readable toString, so these events compare and
     * log by name.
     */
    data object OnBackPressed : AccountDetailsEvent()
    data object OnDismissActionSheet : AccountDetailsEvent()
    data object OnDismissErrorAlert : AccountDetailsEvent()
    data object OnDismissChangeEmailAlert : AccountDetailsEvent()
    data object OnSavePressed : AccountDetailsEvent()
    data class OnDeleteAccountSelected(val type: DeleteAccountType) : AccountDetailsEvent()
    data object OnChangePasswordSelected : AccountDetailsEvent()
    data class OnFirstNameUpdated(val value: String) : AccountDetailsEvent()
    data class OnLastNameUpdated(val value: String) : AccountDetailsEvent()
    data class OnRoleUpdated(val value: UserRole) : AccountDetailsEvent()
    data class OnGradeUpdated(val value: UserGrade) : AccountDetailsEvent()
    data object OnEditGradeSelected : AccountDetailsEvent()
    data object OnEditRoleSelected : AccountDetailsEvent()
    data object OnChangeEmailSelected : AccountDetailsEvent()
    data object OnChangeEmailConfirmed : AccountDetailsEvent()
}

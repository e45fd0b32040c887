/*
 * Holds the delete-account screen state; deleteAccountType has no default, so every caller must
 * supply it.
 */
package com.alvoria.settings_presentation.delete_account

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.settings_domain.model.DeleteAccountReason
import com.alvoria.settings_domain.model.DeleteAccountType

data class DeleteAccountState(
    val isLoading: Boolean = false,
    val deleteAccountType: DeleteAccountType,
    val reasons: List<DeleteAccountReason> = listOf(
        DeleteAccountReason.DUPLICATE_ACCOUNT,
        DeleteAccountReason.PRIVACY,
        DeleteAccountReason.DIRECTORY_INACCURATE,
        DeleteAccountReason.BAD_SUPPORT,
        DeleteAccountReason.OTHER,
    ),
    val selectedReason: DeleteAccountReason = DeleteAccountReason.NONE,
    val otherReason: String = "",
    val errorAlert: AlertData? = null,
)

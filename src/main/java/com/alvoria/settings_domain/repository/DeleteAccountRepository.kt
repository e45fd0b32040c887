/*
 * Contract exposing a single delete-account type that callers can both read and reassign.
 */
package com.alvoria.settings_domain.repository

import com.alvoria.settings_domain.model.DeleteAccountType

interface DeleteAccountRepository {
    var deleteAccountType: DeleteAccountType
}

/*
 * Keeps the chosen delete-account type in memory and reports SCHEDULE until a type is set.
 */
package com.alvoria.settings_data.repository

import com.alvoria.settings_domain.model.DeleteAccountType
import com.alvoria.settings_domain.repository.DeleteAccountRepository

internal class DeleteAccountRepositoryImpl : DeleteAccountRepository {

    private var deleteType: DeleteAccountType? = null

    override var deleteAccountType: DeleteAccountType
        get() = this.deleteType ?: DeleteAccountType.SCHEDULE
        set(type) {
            deleteType = type
        }
}

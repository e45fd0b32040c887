package com.alvoria.settings_data.repository

import com.alvoria.settings_domain.model.DeleteAccountType
import com.alvoria.settings_domain.repository.DeleteAccountRepository

internal class DeleteAccountRepositoryImpl : DeleteAccountRepository {

    private var deleteType: DeleteAccountType? = null

    override fun setDeleteAccountType(type: DeleteAccountType) {
        deleteType = type
    }

    /**
     * Falls back to SCHEDULE until a type is set. The value lives only in this instance's memory.
     */
    override fun getDeleteAccountType(): DeleteAccountType =
        this.deleteType ?: DeleteAccountType.SCHEDULE
}

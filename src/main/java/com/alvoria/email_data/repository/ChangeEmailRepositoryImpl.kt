/*
 * Holds a new email address and a confirmed password in memory between change-email steps; nothing
 * is persisted, and clear resets both to null.
 */
package com.alvoria.email_data.repository

import com.alvoria.email_domain.repository.ChangeEmailRepository

class ChangeEmailRepositoryImpl : ChangeEmailRepository {

    private var storedEmail: String? = null
    private var storedPassword: String? = null

    override fun storeNewEmail(email: String) {
        storedEmail = email
    }

    override fun storeConfirmedPassword(password: String) {
        storedPassword = password
    }

    override val email: String?
        get() = storedEmail

    override val password: String?
        get() = storedPassword

    override fun clear() {
        storedPassword = null
        storedEmail = null
    }
}

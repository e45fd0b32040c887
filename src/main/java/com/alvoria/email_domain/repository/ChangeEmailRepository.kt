/*
 * Contract to store, read back as nullable values, and clear a new email and password.
 */
package com.alvoria.email_domain.repository

interface ChangeEmailRepository {
    val password: String?
    val email: String?

    fun storeNewEmail(email: String)
    fun storeConfirmedPassword(password: String)
    fun clear()
}

/*
 * Gets and sets the database passphrase, whose getter may return null.
 */
package com.alvoria.core_domain.domain.preferences

interface EncryptedPreferences {
    fun databasePassphrase(): String?

    fun setDatabasePassphrase(passphrase: String)

    companion object {
        const val DATABASE_PASSPHRASE_KEY = "room_db_passphrase"
    }
}

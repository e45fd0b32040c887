/*
 * Keeps the database passphrase as a string in the injected SharedPreferences under a file-private
 * key; the getter returns null until a passphrase has been saved.
 */
package com.alvoria.core_domain.data.preferences

import android.content.SharedPreferences
import com.alvoria.core_domain.domain.preferences.EncryptedPreferences

public class EncryptedPreferencesImpl(
    private val sharedPrefs: SharedPreferences
) : EncryptedPreferences {

    override fun databasePassphrase(): String? {
        return sharedPrefs.getString(PREF_KEY, null)
    }

    override fun setDatabasePassphrase(passphrase: String) {
        sharedPrefs.edit().putString(PREF_KEY, passphrase).apply()
    }
}

private const val PREF_KEY = "room_db_passphrase"

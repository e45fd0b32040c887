/*
 * Stores debug settings in the injected SharedPreferences; the PIN timeout falls back to 900 (15 *
 * 60) when it was never set.
 */
package com.alvoria.core_domain.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.alvoria.core_domain.domain.preferences.DebugPreferences

public class DebugPreferencesImpl(
    private val sharedPrefs: SharedPreferences
) : DebugPreferences {
    override fun securityPinTimeout(): Int {
        return sharedPrefs.getInt(PIN_TIMEOUT_KEY, 15 * 60)
    }

    override fun setSecurityPinTimeout(timeout: Int) {
        sharedPrefs.edit { putInt(PIN_TIMEOUT_KEY, timeout) }
    }

    override fun pullRequestNumber(): String {
        val prNumber = sharedPrefs.getInt(PULL_REQUEST_NUMBER, 0)
        return if (prNumber > 0) prNumber.toString() else ""
    }

    /**
     * Zero or negative values remove the key instead of being stored, so the getter, which treats
     * anything not above zero as absent, then returns an empty string.
     */
    override fun setPullRequestNumber(value: Int) {
        sharedPrefs.edit {
            if (value > 0) {
                putInt(PULL_REQUEST_NUMBER, value)
            } else {
                remove(PULL_REQUEST_NUMBER)
            }
        }
    }

    companion object {
        private const val PIN_TIMEOUT_KEY = "debug_pin_timeout"
        private const val PULL_REQUEST_NUMBER = "debug_pr_number"
    }
}

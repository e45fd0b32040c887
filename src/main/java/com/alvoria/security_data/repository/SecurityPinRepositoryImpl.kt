/*
 * Keeps the security PIN, secure-access flag and biometrics flag as key/value rows in the security
 * DAO and answers launch-time lock checks from them. Reads use an in-memory map, filled lazily by
 * a blocking query or replaced on each LiveData emission. Writes persist a row first and then
 * patch the map. The launch check combines these flags with device biometric support and a
 * next-check time in UserPreferences, which completedSecurityCheck moves 30 minutes ahead.
 */
package com.alvoria.security_data.repository

import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_storage.dao.config.SecurityDao
import com.alvoria.core_storage.entity.config.SecurityEntity
import com.alvoria.security_domain.repository.SecurityPinRepository
import com.alvoria.security_domain.service.BiometricService

import java.util.Calendar

class SecurityPinRepositoryImpl(
    private val dao: SecurityDao,
    private val userPreferences: UserPreferences,
    private val biometricService: BiometricService,
) : SecurityPinRepository {
    /**
     * Key-to-value cache with null stored values turned into empty strings; stays null until the
     * first read or LiveData emission.
     */
    private var security: MutableMap<String, String>? = null

    companion object {
        const val PIN = "Pin"
        const val BIOMETRICS_ENABLED = "TouchEnabled"
        const val SECURE_ACCESS_ENABLED = "SecurityPinEnabledLogin"
    }

    init {
        // observeForever keeps this observer for the repository's whole lifetime; a null list
        // leaves the current cache untouched.
        dao.getSecurityListLive().observeForever { securities: List<SecurityEntity>? ->
            securities?.let { s ->
                security = s.associate { it.key to (it.value.orEmpty()) }.toMutableMap()
            }
        }
    }

    private fun getSecurity(): Map<String, String> {
        // Falls back to a blocking DAO query when no emission has filled the cache yet, then keeps
        // the result.
        return security ?: dao
            .getSecurityListSync()
            .associate { it.key to (it.value.orEmpty()) }
            .toMutableMap()
            .also { security = it }
    }

    override fun isSecureAccessEnabled(): Boolean {
        return getSecurity()[SECURE_ACCESS_ENABLED] == "true"
    }

    override fun hasUserSetSecurityPin(): Boolean {
        return getSecurity()[PIN].orEmpty().isNotBlank()
    }

    override fun securityPin(): String? {
        return getSecurity()[PIN].orEmpty().ifBlank { null }
    }

    override fun biometricsEnabled(): Boolean {
        return getSecurity()[BIOMETRICS_ENABLED] == "true"
    }

    override suspend fun setSecurityPin(pin: String) {
        dao.insertSecurity(SecurityEntity(key = PIN, value = pin))

        // Only patches a cache that already exists; if it is still null, the next read loads the
        // row from the DAO.
        security?.put(PIN, pin)
    }

    override suspend fun setSecureAccessEnabled(enabled: Boolean) {
        dao.insertSecurity(
            SecurityEntity(
                key = SECURE_ACCESS_ENABLED,
                value = if (enabled) "true" else "false",
            ),
        )

        security?.put(SECURE_ACCESS_ENABLED, if (enabled) "true" else "false")
    }

    override suspend fun setBiometricsEnabled(enabled: Boolean) {
        dao.insertSecurity(
            SecurityEntity(
                key = BIOMETRICS_ENABLED,
                value = if (enabled) "true" else "false",
            ),
        )

        security?.put(BIOMETRICS_ENABLED, if (enabled) "true" else "false")
    }

    override fun securityCheckOnLaunch(): Boolean {
        return (isSecureAccessEnabled() || isBiometricAuthEnabledForDevice()) &&
            hasUserSetSecurityPin() &&
            hasNextSecurityPinCheckExpired()
    }

    override fun completedSecurityCheck() {
        val calendar = Calendar.getInstance()
        // 1800 seconds is 30 minutes, so completing a check at 10:00 defers the next launch check
        // to 10:30.
        calendar.add(Calendar.SECOND, 1800)
        userPreferences.setNextSecurityPinCheck(calendar.timeInMillis)
    }

    override fun isBiometricAuthEnabledForDevice(): Boolean =
        biometricsEnabled() && hasUserSetSecurityPin() && biometricService.canDeviceAuthWithBiometrics()

    private fun hasNextSecurityPinCheckExpired(): Boolean {
        val next = userPreferences.nextSecurityPinCheck()
        // A negative stored time counts as no recorded check, so a check is due.
        if (next < 0) {
            return true
        }
        val timeout = Calendar.getInstance()
        timeout.timeInMillis = next
        val current = Calendar.getInstance()
        return current.after(timeout)
    }
}

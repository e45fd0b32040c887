/*
 * Keeps a user's PIN, PIN setup time, failed-attempt count and biometrics flag as key/value rows
 * in SecurityDao, mirrored in an in-memory map keyed by entry key. Reads go through getItem, which
 * fills the map from the DAO if the live observer has not yet delivered, and returns an item only
 * when its row belongs to the requested user. Writes persist to the DAO and update the map
 * directly, so reads see them at once. The next-check deadline lives in UserPreferences, and
 * setting a PIN or completing a check pushes it forward and zeroes the failed count.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_data.mapper.toSecurity
import com.alvoria.alvoria_user_domain.model.security.SecurityItem
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.core_domain.domain.extensions.toIntOrNull
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.service.BiometricService
import com.alvoria.core_storage.dao.config.SecurityDao
import com.alvoria.core_storage.entity.config.SecurityEntity
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SecurityPinRepositoryImpl(
    private val dao: SecurityDao,
    private val userPreferences: UserPreferences,
    private val biometricService: BiometricService,
    private val debugPreferences: DebugPreferences,
    private val buildRepository: BuildRepository,
) : SecurityPinRepository {

    /**
     * Null until first loaded; holds one item per key, so writing a key for one user replaces any
     * item under that key for another user.
     */
    private var security: MutableMap<String, SecurityItem>? = null

    companion object {
        const val PIN = "Pin"
        const val PIN_FAILED_COUNT = "PinFailedCount"
        const val BIOMETRICS_ENABLED = "TouchEnabled"
        const val PIN_SETUP_DATE = "PinSetupDate"
    }

    /**
     * A null list leaves the current map as it is, while a non-null list replaces it wholesale.
     */
    init {
        // Rebuild the cache whenever the stored security entries change
        dao.getSecurityListLive().observeForever { securityEntityList ->
            securityEntityList?.let { list ->
                security = list.map { securityEntity ->
                    securityEntity.key to securityEntity.toSecurity()
                }.toMap().toMutableMap()
            }
        }
    }

    /**
     * Calls completedSecurityCheck last, so the new PIN starts with a fresh deadline and a failed
     * count of zero; the setup time is stored as epoch milliseconds in string form.
     */
    override suspend fun setSecurityPin(pin: String, userId: String) {
        dao.insertSecurity(SecurityEntity(PIN, pin, userId))
        (security)?.set(PIN, SecurityItem(PIN, pin, userId))

        // Set PIN setup date
        val pinSetupDate = Date().time.toString()
        dao.insertSecurity(SecurityEntity(PIN_SETUP_DATE, pinSetupDate, userId))
        (security)?.set(PIN_SETUP_DATE, SecurityItem(PIN_SETUP_DATE, pinSetupDate, userId))

        completedSecurityCheck(userId)
    }

    override fun securityPin(userId: String): String? {
        // A missing item, another user's item and a blank value all give null.
        val pin = getItem(userId, PIN)?.value.orEmpty()
        return if (pin.isNotBlank()) {
            pin
        } else {
            null
        }
    }

    override fun securityPinSetupDate(userId: String): Date? {
        val timestamp = getItem(userId, PIN_SETUP_DATE)?.value ?: return null
        // An unparseable value gives null; for example "12345" gives that many milliseconds after
        // the epoch, while "abc" gives null.
        return timestamp.toLongOrNull()?.let { Date(it) }
    }

    override fun hasUserSetSecurityPin(userId: String): Boolean {
        return getItem(userId, PIN)?.value.orEmpty().isNotBlank()
    }

    override fun biometricsEnabled(userId: String): Boolean {
        // Only the exact string "true" enables biometrics, so a missing item or a value such as
        // "TRUE" counts as disabled.
        val enabled = getItem(userId, BIOMETRICS_ENABLED)?.value ?: "false"
        return enabled == "true"
    }

    override fun isBiometricAuthEnabledForDevice(userId: String): Boolean {
        // All three must hold: the stored flag, a non-blank PIN for this user, and device support
        // reported by BiometricService.
        return this.biometricsEnabled(userId) && hasUserSetSecurityPin(userId) && this.isBiometricsAvailableForDevice()
    }

    override suspend fun setBiometricsEnabled(enabled: Boolean, userId: String) {
        val enabledString = enabled.toString()
        dao.insertSecurity(SecurityEntity(BIOMETRICS_ENABLED, enabledString, userId))
        (security)?.set(BIOMETRICS_ENABLED, SecurityItem(BIOMETRICS_ENABLED, enabledString, userId))
    }

    override fun securityCheckOnLaunch(userId: String): Boolean {
        // A check is due only if this user has a PIN and the stored deadline has passed.
        return hasUserSetSecurityPin(userId) && hasNextSecurityPinCheckExpired()
    }

    override fun completedSecurityCheck(userId: String) {
        val timeoutInSeconds = if (buildRepository.isReleaseVersion()) {
            900 // 15 minutes
        } else {
            debugPreferences.securityPinTimeout()
        }

        val calendar = Calendar.getInstance()
        // The deadline is now plus the timeout; for example, at 10:00:00 with 900 seconds it
        // becomes 10:15:00, stored as epoch milliseconds.
        calendar.add(Calendar.SECOND, timeoutInSeconds)
        userPreferences.setNextSecurityPinCheck(calendar.timeInMillis)
        resetPinFailedCount(userId)
    }

    override fun updateNextSecurityCheck(userId: String) {
        // When no check is due, this slides the deadline forward and resets the failed count; when
        // one is due, the expired deadline is kept so the check still happens.
        if (this.securityCheckOnLaunch(userId).not()) {
            this.completedSecurityCheck(userId)
        }
    }

    override fun isBiometricsAvailableForDevice(): Boolean =
        biometricService.canDeviceAuthWithBiometrics()

    override fun pinFailedCount(userId: String): Int {
        // A missing item gives 0, as does a null result from the toIntOrNull extension.
        return getItem(userId, PIN_FAILED_COUNT)?.value.toIntOrNull() ?: 0
    }

    override suspend fun incrementPinFailedCount(userId: String) {
        // Reads through the cache, so it builds on earlier increments in this process; for
        // example, a stored "2" becomes "3".
        val pinFailedCount = this.pinFailedCount(userId).inc()
        dao.insertSecurity(SecurityEntity(PIN_FAILED_COUNT, pinFailedCount.toString(), userId))
        (security)?.set(PIN_FAILED_COUNT, SecurityItem(PIN_FAILED_COUNT, pinFailedCount.toString(), userId))
    }

    /*
     * PRIVATE
     */

    private fun getItem(userId: String, key: String): SecurityItem? {
        // Fills the map for calls made before the observer first fires, reading the DAO on the
        // calling thread.
        if (security == null) {
            security = dao.getSecurityListSync().map {
                it.key to it.toSecurity()
            }.toMap().toMutableMap()
        }

        val securityItem = security?.get(key)
        // Items are keyed by entry key only, so a row stored for a different user is hidden rather
        // than returned.
        return if (securityItem?.userId == userId) {
            securityItem
        } else {
            null
        }
    }

    private fun hasNextSecurityPinCheckExpired(): Boolean {
        val timeInMillis = userPreferences.nextSecurityPinCheck()

        // A negative stored deadline counts as expired.
        if (timeInMillis < 0) {
            return true
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        val now = Calendar.getInstance()

        // Strictly later only, so a deadline equal to the current millisecond is not yet expired.
        return now.after(calendar)
    }

    private fun resetPinFailedCount(userId: String) {
        // The cache is zeroed right away so reads see 0, while the DAO write is launched on the IO
        // dispatcher because this method does not suspend.
        security?.set(PIN_FAILED_COUNT, SecurityItem(PIN_FAILED_COUNT, "0", userId))
        GlobalScope.launch(Dispatchers.IO) {
            dao.insertSecurity(SecurityEntity(PIN_FAILED_COUNT, "0", userId))
        }
    }

}

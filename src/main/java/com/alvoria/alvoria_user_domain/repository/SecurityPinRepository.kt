/*
 * Declares per-user PIN and biometric state, keyed by a string userId: security checks on launch,
 * PIN setup and failed-attempt counting, and the biometrics switch. Reads are plain calls, while
 * the writers for the failure count, the PIN and biometrics suspend.
 */
package com.alvoria.alvoria_user_domain.repository

import java.util.Date

interface SecurityPinRepository {
    fun isBiometricAuthEnabledForDevice(userId: String): Boolean

    fun securityCheckOnLaunch(userId: String): Boolean

    fun completedSecurityCheck(userId: String)

    fun updateNextSecurityCheck(userId: String)

    fun hasUserSetSecurityPin(userId: String): Boolean

    fun securityPinSetupDate(userId: String): Date?

    fun pinFailedCount(userId: String): Int

    suspend fun incrementPinFailedCount(userId: String)

    fun securityPin(userId: String): String?

    suspend fun setSecurityPin(
        pin: String,
        userId: String,
    ): Unit

    fun biometricsEnabled(userId: String): Boolean

    suspend fun setBiometricsEnabled(
        enabled: Boolean,
        userId: String,
    )

    /**
     * The only member here that takes no userId.
     */
    fun isBiometricsAvailableForDevice(): Boolean
}

/*
 * Declares storage for the secure-access switch, the security PIN, biometric preferences and a
 * launch-check flag; the three set functions suspend, while reads and completedSecurityCheck do
 * not.
 */
package com.alvoria.security_domain.repository

interface SecurityPinRepository {
    suspend fun setSecureAccessEnabled(enabled: Boolean)
    fun isSecureAccessEnabled(): Boolean
    fun hasUserSetSecurityPin(): Boolean

    fun isBiometricAuthEnabledForDevice(): Boolean
    fun biometricsEnabled(): Boolean
    suspend fun setBiometricsEnabled(enabled: Boolean)

    fun securityCheckOnLaunch(): Boolean
    fun completedSecurityCheck()
    fun securityPin(): String?
    suspend fun setSecurityPin(pin: String?)
}

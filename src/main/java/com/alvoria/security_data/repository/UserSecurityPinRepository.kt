package com.alvoria.security_data.repository

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.security_domain.repository.SecurityPinRepository

/**
 * The settings screens' PIN view of the logged-in user, kept in the per-user PIN store the rest of
 * the app reads and writes, so a PIN set anywhere is the one settings checks.
 */
class UserSecurityPinRepository(
    private val repository: com.alvoria.alvoria_user_domain.repository.SecurityPinRepository,
    private val userRepository: UserRepository,
) : SecurityPinRepository {
    private fun userId(): String = userRepository.loggedInUser()?.alvoriaUserId.orEmpty()

    // The per-user store has no separate switch: access is secured while the user has a PIN, so
    // turning it off removes the PIN and turning it on waits for one to be set.
    override suspend fun setSecureAccessEnabled(enabled: Boolean) = if (enabled) Unit else setSecurityPin(null)

    override fun isSecureAccessEnabled(): Boolean = hasUserSetSecurityPin()

    override fun hasUserSetSecurityPin(): Boolean = repository.hasUserSetSecurityPin(userId())

    override fun isBiometricAuthEnabledForDevice(): Boolean = repository.isBiometricAuthEnabledForDevice(userId())

    override fun biometricsEnabled(): Boolean = repository.biometricsEnabled(userId())

    override suspend fun setBiometricsEnabled(enabled: Boolean) = repository.setBiometricsEnabled(enabled, userId())

    override fun securityCheckOnLaunch(): Boolean = repository.securityCheckOnLaunch(userId())

    override fun completedSecurityCheck() = repository.completedSecurityCheck(userId())

    override fun securityPin(): String? = repository.securityPin(userId())

    override suspend fun setSecurityPin(pin: String?) {
        // A null PIN is stored blank, which the store reads as no PIN.
        repository.setSecurityPin(pin.orEmpty(), userId())
    }
}

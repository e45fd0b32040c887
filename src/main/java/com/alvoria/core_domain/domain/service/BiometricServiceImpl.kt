/*
 * Asks BiometricManager about strong biometrics first. Only if that is not BIOMETRIC_SUCCESS does
 * it ask about weak biometrics. Any non-success status from both checks gives false.
 */
package com.alvoria.core_domain.domain.service

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators

class BiometricServiceImpl(
    private val biometricManager: BiometricManager
): BiometricService {
    override fun canDeviceAuthWithBiometrics(): Boolean {
        return when (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> when (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK)) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                else -> false
            }
        }
    }
}

/*
 * Declares one check for whether the device can authenticate with biometrics.
 */
package com.alvoria.core_domain.domain.service

interface BiometricService {
    fun canDeviceAuthWithBiometrics(): Boolean
}

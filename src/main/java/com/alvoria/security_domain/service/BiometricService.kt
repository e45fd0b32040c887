/*
 * Abstracts one query: whether this device can authenticate the user with biometrics.
 */
package com.alvoria.security_domain.service

interface BiometricService {
    fun canDeviceAuthWithBiometrics(): Boolean
}

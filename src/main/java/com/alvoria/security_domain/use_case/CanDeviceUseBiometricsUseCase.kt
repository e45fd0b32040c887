/*
 * Reports whether the device can use biometric authentication by passing the call straight to
 * BiometricService.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.core_domain.domain.service.BiometricService

class CanDeviceUseBiometricsUseCase(private val biometricService: BiometricService) {
    operator fun invoke() = biometricService.canDeviceAuthWithBiometrics()
}

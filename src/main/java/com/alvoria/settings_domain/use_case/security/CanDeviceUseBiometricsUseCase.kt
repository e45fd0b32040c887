/*
 * Reports whether the device can authenticate with biometrics, by asking BiometricService.
 */
package com.alvoria.settings_domain.use_case.security

import com.alvoria.core_domain.domain.service.BiometricService

class CanDeviceUseBiometricsUseCase(
    private val biometricService: BiometricService,
) {
    operator fun invoke(): Boolean = biometricService.canDeviceAuthWithBiometrics()
}

/*
 * Groups the four security-settings use cases into one object, so a caller can take them as a
 * single dependency.
 */
package com.alvoria.settings_domain.use_case.security

data class SecuritySettingsUseCases(
    val checkIsBiometricsEnabled: CheckIsBiometricsEnabledUseCase,
    val setBiometricsEnabled: SetBiometricsEnabledUseCase,
    val canDeviceUseBiometrics: CanDeviceUseBiometricsUseCase,
    val confirmPasswordWithNhs: DoesUseConfirmPasswordWithNhsUseCase,
)

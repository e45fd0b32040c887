/*
 * Wraps the biometrics-enabled check, the only use case needed when security setup completes.
 */
package com.alvoria.security_domain.use_case

data class SecuritySetupCompleteUseCases(val biometricsEnabled: IsBiometricEnabledUseCase)

/*
 * Immutable snapshot of the security screen's two biometrics flags.
 */
package com.alvoria.settings_presentation.security

data class SecuritySettingsState(
    val biometricsEnabled: Boolean,
    val showBiometrics: Boolean
)

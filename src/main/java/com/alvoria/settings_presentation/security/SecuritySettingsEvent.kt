/*
 * Sealed set of security settings events, so `when` handlers can match exhaustively.
 */
package com.alvoria.settings_presentation.security

sealed class SecuritySettingsEvent {
    data class OnBiometricsValueChanged(val isChecked: Boolean) : SecuritySettingsEvent()

    data object OnResetPinSelected : SecuritySettingsEvent()
}

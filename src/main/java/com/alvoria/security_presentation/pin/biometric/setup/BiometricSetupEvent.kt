/*
 * Actions the biometric setup screen sends to BiometricSetupViewModel.onEvent; only the
 * screen-viewed event carries data, the onboarding flag.
 */
package com.alvoria.security_presentation.pin.biometric.setup

sealed class BiometricSetupEvent {

    data class OnTrackScreenViewed(val isOnboarding: Boolean) : BiometricSetupEvent()

    data object OnEnableBiometrics : BiometricSetupEvent()

    data object OnSkip : BiometricSetupEvent()

    data object OnBiometricsConfirmed : BiometricSetupEvent()
}

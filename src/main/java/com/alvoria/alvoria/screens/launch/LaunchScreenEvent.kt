package com.alvoria.alvoria.screens.launch

/**
 * The launch screen's only event: the biometric prompt succeeded.
 */
sealed class LaunchScreenEvent {
    data object OnBiometricsPassed : LaunchScreenEvent()
}

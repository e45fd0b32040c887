package com.alvoria.alvoria.screens.launch

/**
 * checkBiometrics is fixed when the view model is created and cleared once biometrics pass.
 */
data class LaunchScreenState(
    val checkBiometrics: Boolean = false
)

/*
 * Reports whether the device can authenticate with weak-class or stronger biometrics; any status
 * other than BIOMETRIC_SUCCESS, such as none enrolled, gives false.
 */
package com.alvoria.security_data.service

import android.content.Context

import androidx.biometric.BiometricManager

import com.alvoria.security_domain.service.BiometricService

class BiometricServiceImpl(private val context: Context) : BiometricService {
    override fun canDeviceAuthWithBiometrics(): Boolean {
        return BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
}

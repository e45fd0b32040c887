package com.alvoria.security_domain.service

import android.content.Context
import android.os.Build

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.Executor

/**
 * Shows a biometric prompt over the given activity. Callbacks run on the main thread through the
 * context's main executor.
 */
class BiometricAuthenticator(private val activity: FragmentActivity) {
    fun authenticate(
        context: Context,
        title: String,
        negativeButton: String,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        val executor: Executor = ContextCompat.getMainExecutor(context)

        val biometricPrompt = BiometricPrompt(
            activity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Every error code, including user cancellation and the negative button, reaches
                // onFail.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                    when (errorCode) {
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            onFail()
                        }
                        else -> onFail()
                    }
                }

                // onAuthenticationFailed is not overridden, so an unrecognised biometric leaves
                // the prompt open without calling either callback.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSuccess()
                }
            })

        // From Android 11 (R) only strong biometrics are allowed; below it the library's default
        // authenticators apply. Confirmation is off so passive modalities finish without an extra
        // tap. Device credential is not allowed, so negativeButton must be non-empty or build()
        // throws.
        val promptInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .setConfirmationRequired(false)
                .setNegativeButtonText(negativeButton)
                .build()
        } else {
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeButton)
                .setConfirmationRequired(false)
                .build()
        }

        biometricPrompt.authenticate(promptInfo)
    }

}

/*
 * Shows a centered fingerprint icon and heading while opening the system biometric prompt once on
 * entry. The prompt's callback sends success to onSuccess and every authentication error,
 * including user cancel and the passcode button, to onFailed. Single non-matching attempts go to
 * the unoverridden onAuthenticationFailed and reach neither lambda. The prompt needs a
 * FragmentActivity, taken by casting LocalContext, so the screen must be hosted in one or the cast
 * throws.
 */
package com.alvoria.security_presentation.pin.biometric

import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.security_presentation.R

@Composable
fun BiometricCheckScreen(
    onSuccess: () -> Unit,
    onFailed: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // Remembered so one main-thread executor survives recomposition; callbacks therefore run on
    // the main thread, where onSuccess and onFailed may update UI state.
    val executor = remember { ContextCompat.getMainExecutor(context) }

    // Cast current context to a Activity to get FragmentActivity
    val activity = context as FragmentActivity

    // Callback to receive biometric authentication response/result
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        // Fires when the prompt stops on an unrecoverable error; errString is discarded, so the
        // user sees only whatever onFailed leads to.
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence,
        ) {
            super.onAuthenticationError(errorCode, errString)
            // Every error code, including user cancel and the negative button, ends in onFailed.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED -> onFailed()
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onFailed()
                else -> onFailed()
            }
        }

        // authenticate is called without a CryptoObject, so the result only confirms the user and
        // unlocks no key.
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            onSuccess()
        }
    }

    // Create new BiometricPrompt
    val prompt = BiometricPrompt(activity, executor, callback)

    // Authentication dialog box
    // Build customized dialog box
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(stringResource(R.string.biometric_alert_title))
        .setSubtitle(stringResource(R.string.biometric_alert_message))
        .setNegativeButtonText(stringResource(R.string.use_passcode_to_login))
        .build()

    // Launch biometric authentication when this composable is first launched
    LaunchedEffect(true) {
        // Keyed on a constant, so this runs once per entry into composition; recompositions
        // rebuild prompt and callback but do not reopen the dialog, while leaving and re-entering
        // the screen does.
        prompt.authenticate(info)
    }

    // The 100.dp bottom padding lifts the centered icon and text above the true vertical middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.security_fingerprint_icon),
            contentDescription = "",
            modifier = Modifier.size(100.dp),
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = stringResource(id = R.string.biometric_authentication),
            color = colors.primaryTextColor,
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

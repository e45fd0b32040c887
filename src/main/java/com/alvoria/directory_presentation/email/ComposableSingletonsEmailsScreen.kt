package com.alvoria.directory_presentation.email

import androidx.compose.runtime.Composable

/**
 * Held in an object, so all callers share one lambda instance.
 */
internal object ComposableSingletonsEmailsScreenKt {
    // Empty composable content shared by the emails screen.
    val lambda1: @Composable () -> Unit = {}
}

package com.alvoria.admin_presentation.access

import androidx.compose.runtime.Composable

/**
 * An empty composable, so invoking it emits no UI.
 */
internal val lambda1: @Composable () -> Unit = {}

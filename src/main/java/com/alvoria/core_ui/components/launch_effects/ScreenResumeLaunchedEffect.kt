/*
 * Calls onResume on each ON_RESUME of the current lifecycle owner, through an observer registered
 * in a DisposableEffect keyed on that owner.
 */
package com.alvoria.core_ui.components.launch_effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun ScreenResumeLaunchedEffect(
    onResume: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    onResume()
                }

                else -> Unit
            }
        }
        // An owner that is already resumed replays ON_RESUME on registration, so the callback also
        // runs right after entering composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

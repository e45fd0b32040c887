/*
 * Exposes soft-keyboard visibility to composables as Compose state. A layout listener on the view
 * tree refreshes that state, and it stays registered only while the composable is in composition.
 */
@file:JvmName("KeyboardAsStateKt")

package com.alvoria.core_ui.state

import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Tracks whether the soft keyboard (IME) is currently visible.
@Composable
fun keyboardAsState(): State<Boolean> {
    // Starts hidden; rememberSaveable restores the last value until the next layout pass.
    val keyboardState = rememberSaveable { mutableStateOf(false) }

    val view = LocalView.current

    // Keyed on the view, so a new view drops the old listener and registers a new one.
    DisposableEffect(view) {
        val onGlobalListener: OnGlobalLayoutListener =
            OnGlobalLayoutListener {
                // Missing root insets, such as before the view is attached, count as hidden.
                keyboardState.value = ViewCompat.getRootWindowInsets(view)?.isVisible(
                    WindowInsetsCompat.Type.ime(),
                ) ?: false
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    return keyboardState
}

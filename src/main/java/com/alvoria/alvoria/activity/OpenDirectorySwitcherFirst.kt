/*
 * Callable that sets the shared directory-switcher state to true, so Compose readers recompose.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

class OpenDirectorySwitcherFirst(
    private val isDirectorySwitcherOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDirectorySwitcherOpen.value = true
    }
}

/*
 * Callable that sets the shared workspace-switcher state to true for its Compose readers.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

class OpenWorkspaceSwitcher(
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isWorkspaceSwitcherOpen.value = true
    }
}

/*
 * When invoked, clears the shared open flag so the workspace switcher stops showing.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

internal class CloseWorkspaceSwitcher(
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isWorkspaceSwitcherOpen.value = false
    }
}

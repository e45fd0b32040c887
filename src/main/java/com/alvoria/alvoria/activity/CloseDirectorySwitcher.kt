/*
 * When invoked, clears the shared open flag so the directory switcher stops showing.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

internal class CloseDirectorySwitcher(
    private val isDirectorySwitcherOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDirectorySwitcherOpen.value = false
    }
}

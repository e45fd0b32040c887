/*
 * When invoked after a workspace switch, clears the shared flag so the workspace switcher stops
 * showing.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

internal class DismissWorkspaceSwitcher(
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        isWorkspaceSwitcherOpen.value = false
    }
}

/*
 * Dismisses the bottom prompt by first clearing both switcher open flags, then asking the
 * activity's view model to dismiss the prompt itself.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

internal class DismissBottomPromptAction(
    private val activity: MainActivity,
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>,
    private val isDirectorySwitcherOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isWorkspaceSwitcherOpen.value = false
        isDirectorySwitcherOpen.value = false
        activity.viewModel.dismissBottomPrompt()
    }
}

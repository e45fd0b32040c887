/*
 * Hides the software keyboard each time true is emitted. False values, or a null controller, do
 * nothing.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.FlowCollector

private class KeyboardHider(
    private val keyboardController: SoftwareKeyboardController?
) : FlowCollector<Boolean> {

    override suspend fun emit(hideKeyboard: Boolean) {
        if (hideKeyboard) {
            keyboardController?.hide()
        }
    }
}

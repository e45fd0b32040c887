/*
 * Wraps a callback as a function object that simply forwards each call.
 */
package com.alvoria.directory_presentation.directory

private class SwitchDirectoryAction(
    private val onSwitchDirectory: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSwitchDirectory()
    }

}

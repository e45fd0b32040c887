/*
 * Wraps a cancel callback as a function object that forwards each call.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

private class CancelClickAction(
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}

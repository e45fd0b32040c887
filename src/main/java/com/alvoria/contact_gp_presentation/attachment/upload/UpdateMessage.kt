/*
 * Writes every text change straight into the shared message state with no trimming or checks, so
 * blank values are stored as they are.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.runtime.MutableState

/**
 * Update message state
 */
internal class UpdateMessage(
    private val message: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(updatedMessage: String) {
        message.value = updatedMessage
    }
}

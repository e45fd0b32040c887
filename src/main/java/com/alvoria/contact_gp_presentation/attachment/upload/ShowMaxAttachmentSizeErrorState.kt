/*
 * Singleton factory that returns a new Boolean state starting at false on each call, so separate
 * callers do not share one flag.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowMaxAttachmentSizeErrorState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}

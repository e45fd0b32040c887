/*
 * Holds an immutable snapshot of the screen's loading, header, alert and sheet visibility for
 * rendering.
 */
package com.alvoria.contact_gp_presentation.message

import com.alvoria.contact_gp_domain.model.MessageAttachmentType
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Only title, subtitle and isPracticeOnline lack defaults and must be passed. Otherwise the screen
 * starts idle, alert-free, with both sheets hidden and GALLERY selected.
 */
data class MessageGpState(
    val isLoading: Boolean = false,
    val title: String,
    val subtitle: UIText,
    val isPracticeOnline: Boolean,
    val errorAlert: AlertData? = null,
    val displayUploadAttachments: Boolean = false,
    val displayFailedMessageOptions: Boolean = false,
    val selectedAttachmentType: MessageAttachmentType = MessageAttachmentType.GALLERY,
)

/*
 * Pairs a failed message with its display subtitle; data-class equality compares both fields.
 */
package com.alvoria.contact_gp_presentation.failed_messages

import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.core_domain.domain.navigation.UIText

internal data class FailedMessageItem(
    val message: FailedMessage,
    val subtitle: UIText,
)

/*
 * Immutable UI state for the failed-messages screen, with a required title and optional loading,
 * subtitle and error-alert values.
 */
package com.alvoria.contact_gp_presentation.failed_messages

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class FailedMessagesState(
    val isLoading: Boolean = false,
    val title: UIText,
    val subtitle: UIText = UIText.DynamicString(""),
    val errorAlert: AlertData? = null
)

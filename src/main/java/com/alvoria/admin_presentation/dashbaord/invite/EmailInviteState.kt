/*
 * Holds the invite screen's UI state: loading flag, optional error alert, and messages for the
 * email field.
 */
package com.alvoria.admin_presentation.dashbaord.invite

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class EmailInviteState(
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val emailErrors: List<UIText>? = null,
)

/*
 * Holds one immutable snapshot of the change-email screen. Every field has a default, so
 * ChangeEmailState() is the idle starting state. A null alert, error list or adapter means that
 * item is absent.
 */
package com.alvoria.settings_presentation.email

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

data class ChangeEmailState(
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val unaccreditedEmailAlert: PromptData? = null,
    val emailErrors: List<UIText>? = null,
    val emailAutoCompleteAdapter: AutoCompleteAdapter? = null,
)

/*
 * Immutable UI state for the support form: a loading flag, whether name and email fields are
 * shown, per-field validation messages and an optional error alert.
 */
package com.alvoria.support_presentation

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class SupportFormState(
    val isLoading: Boolean = false,
    val showNameAndEmail: Boolean,
    val nameErrors: List<UIText> = emptyList(),
    val emailErrors: List<UIText> = emptyList(),
    val subjectErrors: List<UIText> = emptyList(),
    val messageErrors: List<UIText> = emptyList(),
    val errorAlert: AlertData? = null,
)

/*
 * Immutable snapshot of the create-workspace form: the loading flag, an optional error alert and
 * per-field validation messages, replaced by copy on each change.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.create

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class CreateWorkspaceState(
    val isLoading: Boolean = false,
    val originalName: String,
    val speciality: String = "",
    val errorAlert: AlertData? = null,
    val nameErrors: List<UIText> = emptyList(),
    val descriptionErrors: List<UIText> = emptyList(),
    val specialityErrors: List<UIText> = emptyList()
)

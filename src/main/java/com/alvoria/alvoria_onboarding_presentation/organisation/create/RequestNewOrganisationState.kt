/*
 * Holds the form's immutable UI state, with one error list per field. An empty list means that
 * field has no error, and a null `errorAlert` means no alert is shown.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * With all defaults, this is an idle form: not loading, no field errors and no alert.
 */
data class RequestNewOrganisationState(
    val isLoading: Boolean = false,
    val nameErrors: List<UIText> = emptyList(),
    val postCodeErrors: List<UIText> = emptyList(),
    val typeErrors: List<UIText> = emptyList(),
    val reasonErrors: List<UIText> = emptyList(),
    val errorAlert: AlertData? = null,
)

/*
 * Screen state: a loading flag, one error list per field that is empty when that field is valid,
 * and an alert that is null when none is shown.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.form

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class RequestNewOrganisationState(
    val isLoading: Boolean = false,
    val nameErrors: List<UIText> = emptyList(),
    val postCodeErrors: List<UIText> = emptyList(),
    val typeErrors: List<UIText> = emptyList(),
    val reasonErrors: List<UIText> = emptyList(),
    val errorAlert: AlertData? = null,
)

/*
 * Holds the speciality screen's loading flag and optional error alert, starting in loading.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.speciality

import com.alvoria.core_domain.domain.model.error.AlertData

data class SpecialitySelectState(
    val isLoading: Boolean = true,
    val errorAlert: AlertData? = null,
)

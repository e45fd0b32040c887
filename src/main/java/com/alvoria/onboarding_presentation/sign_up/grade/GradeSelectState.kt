/*
 * Everything the grade screen draws: a loading flag that starts true, the grades list, and an
 * optional error alert.
 */
package com.alvoria.onboarding_presentation.sign_up.grade

import com.alvoria.config_domain.model.UserGrade
import com.alvoria.core_domain.domain.model.error.AlertData

data class GradeSelectState(
    val isLoading: Boolean = true,
    val grades: List<UserGrade> = emptyList(),
    val errorAlert: AlertData? = null,
)

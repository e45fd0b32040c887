/*
 * Immutable snapshot of the patient search screen; every field has a default, so
 * PatientSearchState() describes an empty, idle form with no errors or alert.
 */
package com.alvoria.patient_search_presentation.search

import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Date of birth is held both as display text and as a nullable model, and each input keeps its own
 * error list.
 */
data class PatientSearchState(
    val isLoading: Boolean = false,
    val dateOfBirthDisplay: String = "",
    val dateOfBirth: DateOfBirth? = null,
    val nhsNumber: String = "",
    val nhsNumberErrors: List<UIText> = emptyList(),
    val dateOfBirthErrors: List<UIText> = emptyList(),
    val errorAlert: AlertData? = null
)

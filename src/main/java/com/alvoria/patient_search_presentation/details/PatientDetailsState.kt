/*
 * Immutable snapshot of the patient details screen; its fields are vals, so an update means
 * building a new copy.
 */
package com.alvoria.patient_search_presentation.details

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Only isLoading, numberSelections and errorAlert have defaults, so every other field must be
 * passed when it is built.
 */
data class PatientDetailsState(
    val isLoading: Boolean = false,
    val title: String,
    val name: String,
    val gender: String,
    val dateOfBirth: String,
    val nhsNumber: String,
    val practiceName: UIText,
    val canMessageGp: Boolean,
    val canMessagePatient: Boolean,
    val numberSelections: List<String> = emptyList(),
    val errorAlert: AlertData? = null,
)

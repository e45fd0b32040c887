/*
 * Sealed set of user actions for the patient search screen; input changes carry their new value,
 * while dismissal and search carry none.
 */
package com.alvoria.patient_search_presentation.search

import java.util.Date

sealed class PatientSearchEvent {
    data object OnDismissErrorAlert : PatientSearchEvent()

    data class OnNhsNumberChanged(val nhsNumber: String) : PatientSearchEvent()
    data class OnDateOfBirthSelected(val date: Date) : PatientSearchEvent()

    data object OnSearchClicked : PatientSearchEvent()
}

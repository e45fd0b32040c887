/*
 * One-shot navigation events a directory-modification screen can emit: go back, go to any route
 * value, or open a number for editing.
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications

import com.alvoria.number_domain.model.HospitalNumber

sealed class DirectoryModificationsUiEvent {
    data object NavigateUp : DirectoryModificationsUiEvent()
    data class Navigate(val route: Any) : DirectoryModificationsUiEvent()
    data class EditNumber(val number: HospitalNumber) : DirectoryModificationsUiEvent()
}

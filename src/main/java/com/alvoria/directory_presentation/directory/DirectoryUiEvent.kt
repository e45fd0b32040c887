package com.alvoria.directory_presentation.directory

/**
 * Sealed, so a when over these events must cover every case.
 */
sealed class DirectoryUiEvent {
    /**
     * Fired when the selected hospital changes.
     */
    data object OnHospitalChanged : DirectoryUiEvent()
}

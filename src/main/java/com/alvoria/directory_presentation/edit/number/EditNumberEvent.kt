/*
 * Actions the edit-number screen sends to its view model: submit the form with its field values,
 * dismiss an alert or prompt, or go back.
 */
package com.alvoria.directory_presentation.edit.number

import com.alvoria.number_domain.model.HospitalNumberType

sealed class EditNumberEvent {
    data class OnSaveForm(
        val name: String,
        val value: String,
        val type: HospitalNumberType,
    ) : EditNumberEvent()

    object OnDismissErrorAlert : EditNumberEvent()
    object OnDismissValidationPrompt : EditNumberEvent()
    object OnBackPressed : EditNumberEvent()
}

/*
 * Actions the email form screen sends to its view model: submit name and value, dismiss dialogs,
 * go back.
 */
package com.alvoria.directory_presentation.edit.email

sealed class EditEmailEvent {
    data class OnSaveForm(
        val name: String,
        val value: String,
    ) : EditEmailEvent()

    object OnDismissErrorAlert : EditEmailEvent()

    object OnDismissValidationPrompt : EditEmailEvent()

    object OnBackPressed : EditEmailEvent()
}

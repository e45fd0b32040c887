/*
 * Sealed set of events for editing an excluded number; only the save event carries values, the
 * entered name and number.
 */
package com.alvoria.admin_presentation.exclusion_list.edit

sealed class EditExcludedNumberEvent {

    data class OnSaveSelected(
        val name: String,
        val number: String
    ) : EditExcludedNumberEvent()

    object OnDismissErrorAlert : EditExcludedNumberEvent()

    object OnBackPressed: EditExcludedNumberEvent()
}

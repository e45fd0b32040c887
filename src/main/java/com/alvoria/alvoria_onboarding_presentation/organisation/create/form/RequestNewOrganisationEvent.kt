/*
 * User actions from the organisation request form: submit and edit events each carry all four raw
 * field values, while alert dismissal carries none.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.form

sealed class RequestNewOrganisationEvent {
    data class OnSubmitForm(
        val name: String,
        val postcode: String,
        val type: String,
        val reason: String,
    ) : RequestNewOrganisationEvent()

    data class OnFormUpdated(
        val name: String,
        val postcode: String,
        val type: String,
        val reason: String,
    ) : RequestNewOrganisationEvent()

    data object OnDismissAlert : RequestNewOrganisationEvent()
}

/*
 * Defines the closed set of user actions on the request-new-organisation form. Update and submit
 * both carry the four raw field strings, unvalidated.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create

sealed class RequestNewOrganisationEvent {
    data object OnDismissAlert : RequestNewOrganisationEvent()

    data class OnFormUpdated(
        val name: String,
        val postcode: String,
        val type: String,
        val reason: String,
    ) : RequestNewOrganisationEvent()

    /**
     * Carries the same fields as `OnFormUpdated`, so a handler can validate both events the same
     * way.
     */
    data class OnSubmitForm(
        val name: String,
        val postcode: String,
        val type: String,
        val reason: String,
    ) : RequestNewOrganisationEvent()
}

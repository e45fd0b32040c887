/*
 * Defines the events the organisation selection screen can emit; being sealed, a when expression
 * over them can be exhaustive without an else branch.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select

import com.alvoria.alvoria_onboarding_domain.model.OrganisationSelectType
import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation

sealed class OrganisationSelectEvent {

    data class OnConfirmOrganisation(
        val organisation: AllowedOrganisation,
    ) : OrganisationSelectEvent()

    data object OnRequestNewOrganisation : OrganisationSelectEvent()

    /**
     * Unlike the confirm event, this carries an OrganisationSelectType with the organisation.
     */
    data class OnOrganisationSelected(
        val organisation: AllowedOrganisation,
        val type: OrganisationSelectType,
    ) : OrganisationSelectEvent()

    data object OnDismissErrorAlert : OrganisationSelectEvent()
    data object OnBackPressed : OrganisationSelectEvent()
    data object OnScreenResumed : OrganisationSelectEvent()
}

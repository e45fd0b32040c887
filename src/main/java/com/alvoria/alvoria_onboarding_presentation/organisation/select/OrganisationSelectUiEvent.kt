/*
 * Sealed, so a when over these three events is exhaustive without an else branch.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select

import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation

sealed class OrganisationSelectUiEvent {
    data class OrganisationSelected(
        val organisation: SelectedOrganisation,
    ) : OrganisationSelectUiEvent()

    data class OnSkipWorkspaceSelect(
        val result: OrganisationSelectResult,
    ) : OrganisationSelectUiEvent()

    /**
     * A single object, since this event carries no data.
     */
    data object NavigateUp : OrganisationSelectUiEvent()
}

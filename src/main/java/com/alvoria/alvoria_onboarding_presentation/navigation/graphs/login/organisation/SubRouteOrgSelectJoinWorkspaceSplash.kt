/*
 * Serializable route value carrying the chosen organisation; SelectedOrganisation must itself be
 * serializable or this fails to compile.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

@Serializable data class SubRouteOrgSelectJoinWorkspaceSplash(val selectedOrganisation: SelectedOrganisation)

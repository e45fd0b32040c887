/*
 * Argument-free serializable object; all uses share this single instance and carry no state.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import kotlinx.serialization.Serializable

@Serializable object SubRouteOrgSelectSearchAllOrganisations

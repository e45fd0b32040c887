/*
 * Another argument-free serializable singleton route key, also internal, kept apart from the
 * similarly named request route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrganisationSelectRequestedNewOrganisation

/*
 * Serializable singleton with no arguments, usable as a route key; internal, so visible only
 * within this module.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrganisationSelectRequestNewOrganisation

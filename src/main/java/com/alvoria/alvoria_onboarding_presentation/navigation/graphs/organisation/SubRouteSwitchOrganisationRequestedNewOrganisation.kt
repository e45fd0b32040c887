/*
 * Internal serializable singleton; having no properties, it carries no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchOrganisationRequestedNewOrganisation

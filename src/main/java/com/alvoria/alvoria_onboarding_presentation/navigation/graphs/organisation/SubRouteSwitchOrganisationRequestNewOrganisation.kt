/*
 * Internal serializable object with no fields, so every encoding is identical.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchOrganisationRequestNewOrganisation

/*
 * Stateless serializable singleton route; it carries no arguments, so every reference is one
 * instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import kotlinx.serialization.Serializable

@Serializable object SubRouteOrgSelectRequestNewOrganisation

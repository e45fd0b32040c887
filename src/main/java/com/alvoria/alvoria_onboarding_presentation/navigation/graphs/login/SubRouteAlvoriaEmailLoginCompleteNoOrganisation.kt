/*
 * Stateless serializable singleton; with no fields, every use of it is identical.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaEmailLoginCompleteNoOrganisation

/*
 * Serializable singleton without properties, hidden from other modules by its internal visibility.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteNhsLoginCompleteNoOrganisation

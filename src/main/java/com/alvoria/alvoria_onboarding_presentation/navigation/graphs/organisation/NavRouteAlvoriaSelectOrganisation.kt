/*
 * Serializable route whose integer feature, switch flag and GP contact are all encoded with it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class NavRouteAlvoriaSelectOrganisation(
    val feature: Int,
    val isSwitch: Boolean,
    val gp: GPContact,
)

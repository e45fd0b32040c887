package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

/**
 * Route arguments for type-safe navigation; feature is decoded through AlvoriaFeature.route.
 */
@Serializable
internal data class NavRouteAlvoriaSelectOrganisation(
    val feature: Int,
    val isSwitch: Boolean,
    val gp: GPContact,
)

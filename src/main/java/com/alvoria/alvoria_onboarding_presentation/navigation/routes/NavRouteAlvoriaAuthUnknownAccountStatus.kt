/*
 * Serializable navigation destination whose arguments are a feature number and a GP contact.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class NavRouteAlvoriaAuthUnknownAccountStatus(
    val feature: Int,
    val gp: GPContact,
)

/*
 * Serializable route carrying a feature number and a GPContact, with no conversation URL unlike
 * NavRouteAlvoriaNhsLogin.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class NavRouteCreateAccount(
  val feature: Int,
  val gp: GPContact,
)

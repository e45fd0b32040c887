/*
 * Serializable navigation route whose feature number, GPContact and conversation URL travel with
 * the route as its arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class NavRouteAlvoriaNhsLogin(
  val feature: Int,
  val gp: GPContact,
  val conversationUrl: String,
)

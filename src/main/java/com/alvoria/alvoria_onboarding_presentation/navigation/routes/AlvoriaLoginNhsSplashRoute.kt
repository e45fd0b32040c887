/*
 * Serializable navigation destination whose arguments are a feature number, a GP contact and a
 * conversation URL.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class AlvoriaLoginNhsSplashRoute(
    val feature: Int,
    val gp: GPContact,
    val conversationUrl: String,
)
